/*
 * Unread count as an int, with a time string.
 */
package com.quaratra.dahongsign.entity;

public class UnReadBean {
    /**
     * unReadnum : 1
     * stringTime :
     */

    public int unReadnum;
    public String stringTime;
}
