/*
 * Enterprise id, name and its admin's name, all as text.
 */
package com.quaratra.dahongsign.entity;

/**
 * An enterprise the user can ask to join.
 */
public class EnterpriseJoinedBean {
    public String id;
    public String enterpriseName;
    public String adminUserName;
}
