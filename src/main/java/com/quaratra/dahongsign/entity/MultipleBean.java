/*
 * Name and id with a check flag for multi-select lists; check is public and mutable.
 */
package com.quaratra.dahongsign.entity;

public class MultipleBean {
    public String name;
    public String id;
    public boolean check;

    public MultipleBean(String name, String id, boolean check) {
        this.name = name;
        this.id = id;
        this.check = check;
    }
}
