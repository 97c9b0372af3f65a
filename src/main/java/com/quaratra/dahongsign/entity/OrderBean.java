/*
 * Serializable record of one service order, covering contact details, pricing, state, service
 * times, appeal fields and the customer's identity. Most values are strings. The exceptions are
 * serviceNum and browseNum, which are ints, and orderPayNum, which is typed Object.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;

public class OrderBean implements Serializable {

    public String id;
    public String orderNum;
    public String userId;
    public String lawyerId;
    public String contactsName;
    public String contactsPhone;
    public String contactsSex;
    public String caseTypeId;
    public String productName;
    public String sketch;
    public String productPrice;

    public String productSum;
    public String vipOrder;
    public String estimatedMoney;
    public String payType;
    public String lawFirm;
    public String orderState;
    public String payTime;
    public String productType;
    public String productTypeName;
    public String serviceProductId;
    public String startServiceTime;
    public String insertTime;
    public String isHide;
    public String endServiceTime;
    public String openServiceTime;
    public String lawyerName;
    public String signLawyer;
    public String contractFile;
    public String confirmTime;
    /**
     * Declared as Object, so callers must check its runtime type before they cast it.
     */
    public Object orderPayNum;
    public String customizedRequirements;
    public String appealName;
    public String appealReason;
    public String appealTime;
    public String appealPlatformReply;
    public String appealPlatformTime;
    public String appealImg;
    public String comment;
    public String fwTime;
    /**
     * 极速服务时长 （耗时--单独字段，24 36  72小时）
     */
    public int serviceNum;
    /**
     * 服务时长 （耗时--单独字段，24 36  72小时）
     */
    public String serviceTime;
    /**
     * 浏览人数
     */
    public int browseNum;

    /**
     * 价格类型备注
     */
    public String productTypeExplain;

    /**
     * The customer's accid, image, name and phone, kept beside the contact fields above.
     */
    public String customeAccid;
    public String customeImg;
    public String customeName;
    public String customePhone;
}
