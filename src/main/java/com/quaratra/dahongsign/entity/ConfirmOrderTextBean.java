/*
 * Two text fields for the order confirmation, as the reply carries them.
 */
package com.quaratra.dahongsign.entity;

public class ConfirmOrderTextBean {
    /**
     * The server spells the key ordreText; its lines are separated by ';'.
     */
    public String ordreText;
    public String orderPhoneText;
}
