package com.quaratra.dahongsign.entity;

/**
 * 描述： 通用且简单的JavaBean
 */
public class SimpleBean {
    /**
     * Compare type as text, since it is stored as a String.
     */
    public String type; //控制类型
}
