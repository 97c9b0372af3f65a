/*
 * Mixes display fields with the user's choices. Either chosen item may be null. needPay is a
 * double while servicePrice stays text, so any arithmetic with the price needs parsing first.
 */
package com.quaratra.dahongsign.entity;

/**
 * What the order confirmation shows, and what the user chose there: a member right or a coupon,
 * with needPay the amount still to pay.
 */
public class ConfirmOrderBean {
    public String id;//服务商品id
    public String goodsTypeName;
    public String goodsDesc;
    public String servicePrice;
    public int iconRes;
    public String lawyerName;
    public String lawyerHeaderUrl;
    public int canUseCouponNum;
    public int rightsCanUseNum;
    public double needPay;
    public MemberEquityBean mMemberEquityBean;
    public CouponBean mCouponBean;
}
