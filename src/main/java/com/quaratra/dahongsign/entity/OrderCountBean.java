/*
 * Four int order counts, each 0 until set.
 */
package com.quaratra.dahongsign.entity;

public class OrderCountBean {
    public int countAll;
    public int countDai;
    public int countInService;
    public int countCompleted;
}
