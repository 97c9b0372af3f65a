package com.quaratra.dahongsign.entity;

/**
 * Seal use request. auditStatus is a String code from 0 to 3, where 3 covers both withdrawn and
 * rejected; auditStateTxt holds its text.
 */
public class SealRequestBean {
    /**
     * signContractName : string 合同名称
     * insertTime : 2022-07-27 13:00:29 申请时间
     * auditStateTxt : string 审核状态
     * requestUserName : string 申请人
     * id : string id
     * contractId : string 合同id
     * enterpriseId : string 企业id
     * enterpriseSealId : string 企业用印id
     * userId : string 用户id
     * auditUserName : string 审核人名称
     * enterpriseName : string 企业名称
     * auditTime : string 审核时间
     * auditStatus : 0 审核状态 0 未审核 1 审核通过 2 待印用 3 撤销/拒绝
     * sealName : string 公章名称
     */

    public String signContractName;
    public String insertTime;
    public String auditStateTxt;
    public String requestUserName;
    public String id;
    public String contractId;
    public String enterpriseId;
    public String enterpriseSealId;
    public String userId;
    public String auditUserName;
    public String enterpriseName;
    public String auditTime;
    public String auditStatus;
    public String sealName;
}
