/*
 * Holds a customer's name and accid as two public strings.
 */
package com.quaratra.dahongsign.entity;

public class WebContractSe {

    public String customeName;
    public String customeAccid;
}
