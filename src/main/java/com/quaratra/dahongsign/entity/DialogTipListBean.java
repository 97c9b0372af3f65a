/*
 * One tip entry: a title and its content text.
 */
package com.quaratra.dahongsign.entity;

public class DialogTipListBean {
    public String title;
    public String content;
}
