/*
 * Ids and display names for a department, its parent and its leader, kept side by side.
 */
package com.quaratra.dahongsign.entity;

/**
 * One department as EditDepartmentActivity edits it.
 */
public class DepartmentDetailBean {
    public String id;
    public String deptName;
    public String parentId;
    public String parentName;
    public String leaderUserId;
    public String leaderName;
}
