/*
 * Follower fields as text; isExamine is compared as a string.
 */
package com.quaratra.dahongsign.entity;

/**
 * A follower of a lawyer; isExamine "0" marks a new one.
 */
public class FansBean {
    public String userName;
    public String userHeadImg;
    public String insertTime;
    public String isExamine;
}
