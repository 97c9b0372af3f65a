/*
 * Wraps a single signed contract id.
 */
package com.quaratra.dahongsign.entity;

public class SignBean {
    public String signContractId;
}
