/*
 * Three StaffBean lists: approval, audit and use.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class SealEditResult {
    public List<StaffBean> approvalList;
    public List<StaffBean> auditList;
    public List<StaffBean> useList;
}
