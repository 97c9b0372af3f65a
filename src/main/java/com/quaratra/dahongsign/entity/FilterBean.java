/*
 * Display name and id pair, both set at construction.
 */
package com.quaratra.dahongsign.entity;

public class FilterBean {
    public String name;
    public String id;

    public FilterBean(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
