/*
 * Pairs a label with a state code; the no-argument constructor leaves both null.
 */
package com.quaratra.dahongsign.entity;

public class ContractStateBean {
    public String stateTxt;
    public String state;

    public ContractStateBean() {
    }

    public ContractStateBean(String stateTxt, String state) {
        this.stateTxt = stateTxt;
        this.state = state;
    }
}
