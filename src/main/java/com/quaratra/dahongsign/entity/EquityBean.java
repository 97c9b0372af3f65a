/*
 * A name and message pair, as plain text.
 */
package com.quaratra.dahongsign.entity;

public class EquityBean {
    public String name;
    public String msg;
}
