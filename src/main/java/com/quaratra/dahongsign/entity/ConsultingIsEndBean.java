/*
 * Plain data holder with a public int isEnd and a String ischarge.
 */
package com.quaratra.dahongsign.entity;

public class ConsultingIsEndBean {
    public int isEnd;
    public String ischarge;//是否计费
}
