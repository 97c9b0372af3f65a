package com.quaratra.dahongsign.entity;

/**
 * Law firm record. The two notes list each field's meaning, including the codes used by
 * enterpriseState, bankAcctType, isLedger and isHide. Every field is a String.
 */
public class LawFirmBean {

    /**
     * adminUserName : string 法定代表人姓名
     * address : string 成立地址
     * businessLicense : string 营业执照URL
     * businessScope : string 经营范围
     * cardName : string 办证人姓名
     * cardOther : string 办证人另一面
     * cardPositive : string 办证人正面
     * code : string 律所编码
     * creditCode : string 统一社会信用代码
     * emplyeeList : string 员工list
     * emplyeeNum : string 律所员工数
     * enterpriseName : string 律所名
     */

    public String adminUserName;
    public String address;
    public String businessLicense;
    public String businessScope;
    public String cardName;
    public String cardOther;
    public String cardPositive;
    public String code;
    public String creditCode;
    public String emplyeeList;
    public String emplyeeNum;
    public String enterpriseName;


    /**
     *  enterpriseState : string 公司分类 1：律所 2：银行 3：保险
     *  bank : string 开户行
     *  id : string 主键id
     *  insertTime : string 插入时间
     *  bankCard : string 银行账号
     *  bankCode : string 银行代码
     *  bankAcctType : string 是否是对公账户（45：对公，517：对私）
     *  userId : string 提交用户
     *  memberId : string 会员id
     *  signNum : string 剩余签署数
     *  amount : string 金额
     *  orderNo : string 订单号
     *  authFile : string 授权委托书
     *  isLedger : string 是否台账   0：否 1：是
     *  isHide : string 是否隐藏  0：隐藏，1：不隐藏
     *  areaCode : string 归属地编号
     *  provCode : string 归属地大区编号
     *  legalPerson : string 法人
     *  legalCertIdExpires : string
     *  legalPhone : string 法人手机号
     *  legalIdNumber : string
     *  msg : string 状态
     *  socialCreditCodeExpires : string 社会组织结构代码有效期
     */

    public String enterpriseState;
    public String bank;
    public String id;
    public String insertTime;
    public String bankCard;
    public String bankCode;
    /**
     * bankAcctType is a code string, not a boolean: 45 marks a corporate account and 517 a private
     * one.
     */
    public String bankAcctType;
    public String userId;
    public String memberId;
    public String signNum;
    public String amount;
    public String orderNo;
    public String authFile;
    public String isLedger;
    /**
     * Mind the values: 0 hides the record and 1 shows it.
     */
    public String isHide;
    public String areaCode;
    public String provCode;
    public String legalPerson;
    public String legalCertIdExpires;
    public String legalPhone;
    public String legalIdNumber;
    public String msg;
    public String socialCreditCodeExpires;
}
