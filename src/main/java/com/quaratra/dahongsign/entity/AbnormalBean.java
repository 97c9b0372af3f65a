/*
 * Plain data holder with a single public, mutable field and no behaviour.
 */
package com.quaratra.dahongsign.entity;

/**
 * One appeal reason from getUserAbnormal; AbnormalDialog lists title and hands it back.
 */
public class AbnormalBean {
    public String title;
}
