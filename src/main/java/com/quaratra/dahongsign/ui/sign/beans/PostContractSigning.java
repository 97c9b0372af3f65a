/*
 * Mutable payload for a contract signing: ids, file and image URLs, names, timing fields and its
 * remark entries. openSignLevel is the only int field. Fields are public, with no checks.
 */
package com.quaratra.dahongsign.ui.sign.beans;

import java.util.List;

public class PostContractSigning {

    public String id;
    public String contractId;
    public String contractModelId;
    public String renewalRemindTime;
    public int openSignLevel;
    public String signEndTime;
    public String contractImg;//合同图片url
    public String signEnterpriseId;//签约公司专有预留号码 可空
    public String contractName;//签约合同名称
    public String userId;//用户id
    public String archivedTypeId;//归档id
    public String launchType;//发起方式 1发起签约2发起取证
    public String contractFileName;//合同文件名称
    public String enclosure;//附件url
    public String enclosureName;//附件名称
    public String contractFile;
    public String baseContractImg ;
    public String baseContractFile ;
    public List<SignRemarkValueBean> contractSigningRemarks;

}
