/*
 * Plain data holder for one seal-use approval row: every field is a public string filled from
 * outside, except recordId, which is private and can only be read through getRecordId.
 */
package com.quaratra.dahongsign.ui.contract.beans;

/**
 * One seal-use approval row (用印审批).
 */
public class YYSPBean {
    private String recordId;
    public String sealAuditState;
    public String sealAuditStateTxt;
    public String promoterName;
    public String contractName;
    public String promoterEnterprise;
    public String sealName;
    public String initiateTime;
    public String approvalTime;
    public String launchWay;
    public String contractId;
    public String processId;

    public String getRecordId() {
        return recordId;
    }
}
