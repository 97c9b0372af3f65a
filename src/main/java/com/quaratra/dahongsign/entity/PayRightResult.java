/*
 * Benefits usable at payment: counts and lists of member rights and coupons, plus a service note.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class PayRightResult {
    public int rightsCanUseNum;//会员可用权益数量
    public int canUseCouponNum;//可用优惠券数量

    public String serviceNote;

    public List<MemberEquityBean> rightsList;//会员服务权益
    public List<CouponBean> couponList;//可用优惠券
}
