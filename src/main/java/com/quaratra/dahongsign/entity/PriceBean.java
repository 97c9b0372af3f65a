package com.quaratra.dahongsign.entity;

/**
 * One VIP price option. Prices, sort and expirationDate are Strings, so parse sort before ordering
 * numerically.
 */
public class PriceBean {
    /**
     * originalPrice : 0
     * isHide : 0
     * payPrice : 0
     * insertTime : 2022-06-13 10:27:37
     * id : b6e51a15074045bc95b7695f6523c8b0
     * vipName : 黄金会员（10000次签署）
     * sort : 2
     * expirationDate : 0
     * moneyName : 时间期限（小于1年）
     * moneyType : 1
     */

    public String originalPrice;
    public String isHide;
    public String payPrice;
    public String insertTime;
    public String id;
    public String vipName;
    public String sort;
    public String expirationDate;
    public String moneyName;
    public String moneyType;
}
