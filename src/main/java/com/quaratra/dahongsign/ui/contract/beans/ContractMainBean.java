/*
 * Counts for the contract dashboard. They arrive and stay as strings, so arithmetic needs parsing
 * first. A getter returns null when its field was absent from the reply.
 */
package com.quaratra.dahongsign.ui.contract.beans;

/**
 * Counts of the contract dashboard: to be signed, launched, pending.
 */
public class ContractMainBean {
    private String toBeSigned;
    private String launchNum;
    private String pending;

    public String getToBeSigned() {
        return toBeSigned;
    }

    public String getLaunchNum() {
        return launchNum;
    }

    public String getPending() {
        return pending;
    }
}
