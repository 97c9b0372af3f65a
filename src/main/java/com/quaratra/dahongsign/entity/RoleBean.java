/*
 * Role record with key, name, sort, status, permissions and audit fields, all strings.
 */
package com.quaratra.dahongsign.entity;

public class RoleBean {
    public String createBy;
    public String delFlag;
    public String dataScope;
    public String roleSort;
    public String status;
    public String roleName;
    public String permissions;
    public String createTime;
    public String updateTime;
    public String roleKey;
    public String menuCheckStrictly;
    public String roleId;
    public String enterpriseId;
    public String deptCheckStrictly;
    public String remark;
    public String updateBy;
    /**
     * The only boolean field; it defaults to false until set.
     */
    public boolean check;
}
