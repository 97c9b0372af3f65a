/*
 * Holds one public int, num, which reads 0 until assigned.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

public class OnlineMatchingBean {
    public int num;
}
