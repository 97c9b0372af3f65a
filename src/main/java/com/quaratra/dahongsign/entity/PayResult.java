/*
 * Order status as text; statusInt is compared as a string.
 */
package com.quaratra.dahongsign.entity;

/**
 * State of an order; statusInt "1" means paid.
 */
public class PayResult {
    private String statusInt;

    public String getStatusInt() {
        return statusInt;
    }
}
