/*
 * Groups what a draft reopens with: the contract record, the signatories, the cc recipients, the
 * sign positions and the remark values. Any list stays null if it is never set.
 */
package com.quaratra.dahongsign.entity;

import com.quaratra.dahongsign.ui.sign.beans.SignRemarkValueBean;
import com.quaratra.dahongsign.ui.sign.beans.SingInfoBean;

import java.util.List;

/**
 * A saved draft: the contract, its signatories with their sign positions (infoList), and the cc
 * list.
 */
public class DraftsDetailBean {
    public ContractSigningBean contractSigning;
    public List<SignatoriesBean> signatories;
    public List<CcSignatoriesBean> ccSignatories;
    public List<SingInfoBean> infoList;
    public List<SignRemarkValueBean> remarksValues;

    /**
     * The contract itself: the current file and image next to base* copies, attachments as
     * comma-joined strings, and openSignLevel as an int.
     */
    public static class ContractSigningBean {
        public String id;
        public String contractModelId;
        public String archivedTypeId;
        public String contractName;
        public String contractFileName;
        public String contractFile;
        public String contractImg;
        public String baseContractFile;
        public String baseContractImg;
        /**
         * Split both fields on commas; the n-th name goes with the n-th address.
         */
        public String enclosure;//附件地址，逗号分隔
        public String enclosureName;//附件名称，逗号分隔
        public String signEndTime;
        public String renewalRemindTime;
        public String signEnterpriseId;
        public int openSignLevel;
    }

    /**
     * One signatory, with its mode, contact details and isReal as text and signLevel as an int.
     */
    public static class SignatoriesBean {
        public String id;
        public String signMode;
        public String signModeName;
        public String signUserPhone;
        public String signUserName;
        public String signEnterpriseName;
        public String headImg;
        public String isReal;
        public int signType;//0 个人 1 企业
        public int signLevel;
    }

    /**
     * A cc recipient: the signatory fields without id, mode or level.
     */
    public static class CcSignatoriesBean {
        public String signUserPhone;
        public String signUserName;
        public String signEnterpriseName;
        public String headImg;
        public String isReal;
        public int signType;
    }
}
