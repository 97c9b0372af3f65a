/*
 * Every coupon field is text, deductionAmount and canUse included, so amounts must be parsed
 * before any sum and flags compared as strings.
 */
package com.quaratra.dahongsign.entity;

/**
 * A coupon. id is the user's coupon id; canUse "1" means it can be used.
 */
public class CouponBean {
    public String id;
    public String activityId;
    public String couponId;
    public String couponClassifyId;
    public String couponClassifyName;
    public String deductionAmount;
    public String userCouponDes;
    public String validityDes;
    public String validityEndTime;
    public String userCouponStateName;
    public String activityStrategyDes;
    public String canUse;
}
