/*
 * Data for an invite: a salesman flag, a name and two strings.
 */
package com.quaratra.dahongsign.entity;

public class InviteBean {
    public boolean isSalesman;
    public String name;
    public String qrcode;
    public String userHeading;
}
