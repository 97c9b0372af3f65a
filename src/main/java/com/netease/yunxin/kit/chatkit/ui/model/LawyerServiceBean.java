/*
 * Carries a service's name, price and type for a chat card. Only name and price have getters, and
 * nothing in the class assigns the fields, so they arrive filled from outside, as by the JSON
 * conversion.
 */
package com.netease.yunxin.kit.chatkit.ui.model;

/**
 * A lawyer's service product as carried in a chat card. It is converted to and from the app's
 * LawyerServiceBean through JSON, so type rides along for the order placed from the card.
 */
public class LawyerServiceBean {
    private String serviceName;
    private String servicePrice;
    private String type;

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePrice() {
        return servicePrice;
    }
}
