/*
 * A selectable person with a name, phone and position.
 */
package com.quaratra.dahongsign.entity;

public class PersonBean {

    public String name;
    public String phone;
    public String position;
    public boolean selected;

    /**
     * Sets all four fields without checks, so null values pass straight through.
     */
    public PersonBean(String name, String phone, String position, boolean selected) {
        this.name = name;
        this.phone = phone;
        this.position = position;
        this.selected = selected;
    }
}
