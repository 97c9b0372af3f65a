/*
 * Serializable staff member with user fields, type text, an int real-name status, a select flag,
 * and department, permission and role ids.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;

public class StaffBean implements Serializable {
    public String userHeadImg;
    public String userName;
    public String userId;
    public String userPhone;
    public String type;
    public String typeTxt;
    public String enterpriseUserId;
    public int isRealName;
    public boolean select;

    public String jurisdictionId;//部门id
    public String roleKeys;//权限
    public String roleIds;//角色
}
