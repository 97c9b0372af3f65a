/*
 * Carries a contact's name and phone. The two-argument constructor leaves enterpriseName null, so
 * readers must handle a contact with no enterprise.
 */
package com.quaratra.dahongsign.entity;

/**
 * A picked contact, posted on EventBus to fill the signatory form.
 */
public class ContactBean {
    public String name;
    public String phone;
    public String enterpriseName;

    public ContactBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public ContactBean(String name, String phone, String enterpriseName) {
        this.name = name;
        this.phone = phone;
        this.enterpriseName = enterpriseName;
    }
}
