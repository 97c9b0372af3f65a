/*
 * Plain public-field data holder with a type code, three text keys, a consulting time and a price
 * string.
 */
package com.netease.yunxin.kit.chatkit.ui.model.custom;

/**
 * 一案一咨询显示信息
 */

public class OneForOneBean {

    public int type;
    public String key1;
    public String key2;
    public String key3;
    public int consultingTime;
    public String consultingPrice;


}
