/*
 * Plain public fields; count is 0 until it is set.
 */
package com.quaratra.dahongsign.entity;

/**
 * A comment filter tab: type is sent as the filter, count is shown after the name.
 */
public class CommentTypeBean {
    public String name;
    public String type;
    public int count;
}
