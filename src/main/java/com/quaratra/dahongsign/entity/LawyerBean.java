/*
 * Pairs a user id with a lawyer id, both plain strings.
 */
package com.quaratra.dahongsign.entity;

public class LawyerBean {

    public String userId;
    public String lawyerId;
}
