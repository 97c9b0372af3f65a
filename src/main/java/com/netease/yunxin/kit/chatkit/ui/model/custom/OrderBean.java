/*
 * Mutable record with no behavior, grouping an order's ratings, parties, product, payment,
 * timestamps, state, appeal and messaging fields, all read and written directly.
 */
package com.netease.yunxin.kit.chatkit.ui.model.custom;

public class OrderBean {

    /**
     * Ratings are plain ints; this class applies no range check.
     */
    public int professionalismRating;
    public int serviceAttitudeRating;
    public String id;
    public String userId;
    public String lawyerId;
    public String customeName;
    public String customePhone;
    public String customeImg;
    public String comment;
    public String orderId;
    public String orderNum;
    /**
     * Declared as Object, unlike its string neighbors, so any value type can be stored.
     */
    public Object orderPayNum;
    public String productName;
    public String productType;
    public String productPrice;
    public String productSum;
    public String insertTime;
    /**
     * Times are kept as strings; no format or parsing is enforced here.
     */
    public String payTime;
    public String fwTime;
    public String confirmTime;
    public String payType;
    public String orderState;
    public String contractFile;
    public int browseNum;
    public String serviceProductId;
    public String sketch;
    public String isHide;
    public String appealName;
    public String appealReason;
    public String appealImg;
    public String appealTime;
    public String appealPlatformReply;
    public String appealPlatformTime;
    public int msgStatus;
    public String lawyerName;
    public String customeAccid;
    public int serviceNum;
    public String caseTypeId;
    public String customizedRequirements;
    public String signLawyer;
    public String lawFirm;
}
