/*
 * The caller sets name and delete flag in the constructor; both fields stay public and mutable.
 */
package com.quaratra.dahongsign.entity;

/**
 * An attachment name; canDelete is true for files the user uploaded, false for the template's.
 */
public class FuJianBean {
    public String name;
    public boolean canDelete;

    public FuJianBean(String name, boolean canDelete) {
        this.name = name;
        this.canDelete = canDelete;
    }
}
