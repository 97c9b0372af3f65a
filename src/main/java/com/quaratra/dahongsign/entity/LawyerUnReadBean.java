/*
 * Four int unread counts: orders, comments, custom letters and attention.
 */
package com.quaratra.dahongsign.entity;

public class LawyerUnReadBean {

    /**
     * orderCount : 0
     * commentCount : 0
     */

    public int orderCount;
    public int commentCount;
    public int customizedLetterCount;
    public int attentionCount;
}
