/*
 * Pairs a payment method name with an int res value.
 */
package com.quaratra.dahongsign.entity;

public class PayMethodBean {
    public int res;
    public String name;
}
