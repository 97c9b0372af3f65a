package com.quaratra.dahongsign.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Lawyer onboarding application, Serializable. state is the int status, and status is a separate
 * String field.
 */
public class SettleInfoBean implements Serializable {

    public String lawyerHeadimg;//律师头像
    public String realName;//真实姓名
    public String status;
    public String educationalBackground;//1-大专，2-本科，3-硕士，4-博士
    public String frontIdCard;
    public String employmentYear;
    public String backIdCard;
    public String idNumber;//身份证号
    public String reservePhone;//预留手机号
    public int state;//状态
    public String resume;//履历
    public String insertTime;
    public String address;//联系地址
    public String lawyerId;//律师id
    public String contactPhone;//联系人手机号,业务代表手机号
    public String employmentCertificates;//从业证书
    public String lawFirm;//律所名称
    public String lawyerCertificates;//律师资格证
    public String bankIdnumber;//银行卡号
    public String bankName;//银行名称
    public String lawEnterpriseId;//律所id
    public String resultTxt;//详情内容
    public String failReason;//审核失败的原因
    public List<CaseTypeNameBean> caseTypeName;//擅长类型


    public String lawyerName;//律师姓名
    /**
     * lawyerIntroduce is an Object, so check its type before use.
     */
    public Object lawyerIntroduce;//律师介绍



    /**
     * Static, so it can be built without an outer instance.
     */
    public static class CaseTypeNameBean implements Serializable {


        /**
         * case_type_name : 审计
         * caseTypeId : 0
         */

        public String case_type_name;//擅长类型
        public String caseTypeId;//擅长类型id
    }
}
