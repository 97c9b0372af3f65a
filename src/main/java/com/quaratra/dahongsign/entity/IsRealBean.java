/*
 * Real-name status as an int code, with its display text and a head image.
 */
package com.quaratra.dahongsign.entity;

public class IsRealBean {
    public int isReal;
    public String isRealTxt;
    public String headImg;
}
