/*
 * Name and type pair, set by its two-argument constructor.
 */
package com.quaratra.dahongsign.entity;

public class SealManagerBean {
    public String name;
    public String type;

    public SealManagerBean(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
