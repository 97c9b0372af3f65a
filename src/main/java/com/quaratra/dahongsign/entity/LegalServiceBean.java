/*
 * Full record of one legal service order: order, price and payment fields, service times, appeal
 * details, the lawyer's contact fields, a nested CommentBean and a nested LawyerIntroBean for the
 * signing lawyer. Every scalar value is a string, so callers must parse prices, times and states
 * themselves.
 */
package com.quaratra.dahongsign.entity;

import com.quaratra.dahongsign.ui.lawyer.beans.CommentBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;

public class LegalServiceBean {
    public String id;
    public String orderNum;
    public String userId;
    public String lawyerId;
    public String caseTypeId;
    public String productName;
    public String sketch;
    public String productPrice;
    public String productSum;
    public String vipOrder;
    public String couponOrder;
    public String originalMoney;
    public String discountMoney;
    public String payType;
    public String orderState;
    public String payTime;
    public String productType;
    public String productTypeName;
    public String serviceProductId;
    public String insertTime;
    public String isHide;
    public String endServiceTime;
    public String openServiceTime;
    public String contractFile;
    public String confirmTime;
    public String orderTypeName;
    public String orderPayNum;
    public String fwTime;
    public String productTypeExplain;
    public String customizedRequirements;
    public String appealName;
    public String appealReason;
    public String appealTime;
    public String appealImg;
    public String appealPlatformReply;
    public String appealPlatformTime;


    /**
     * The assigned lawyer's contact fields, flattened onto the order.
     */
    public String lawyerPhone;
    public String lawyerHeadimg;
    public String lawyerUserId;
    public String accid;
    public String lawFirm;
    public String accidToken;

    public String lawyerName;
    public String appealAbnormal;
    public String changeLawyerOrder;
    /**
     * Object fields default to null in Java, so they stay null unless the response fills them.
     */
    public CommentBean comment;

    public LawyerIntroBean signLawyer;
}
