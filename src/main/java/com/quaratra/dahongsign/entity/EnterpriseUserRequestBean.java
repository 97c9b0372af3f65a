/*
 * state holds the code and stateTxt its label; both are strings, so state is compared as text.
 */
package com.quaratra.dahongsign.entity;

/**
 * One application to join an enterprise (UserApplyListActivity).
 */
public class EnterpriseUserRequestBean {
    public String id;
    public String userName;
    public String userPhone;
    public String insertTime;
    public String state;//0 待处理 1 已同意 2 已拒绝
    public String stateTxt;
}
