package com.quaratra.dahongsign.entity;

import java.io.Serializable;

/**
 * Serializable detail of a custom letter order. Every field is a String, even orderState, orderId
 * and orderResource, whose samples are numbers.
 */
public class LawyerLetterCustomDetailBean implements Serializable {


    /**
     * orderFileName : string
     * contactsSexTxt : string（1 大红 2 大红）
     * insertTime : 2022-03-29T11:37:29.770Z
     * orderFile : string
     * orderState : 1
     * orderStateTxt : string
     * productName : string
     * orderId : 1001002
     * customePhone : 1001002
     * customeName : string
     * orderResource : 1
     * orderNum : string 订单编号
     * customizedRequirements : string 定制需求
     */

    public String orderFileName;
    public String contactsSexTxt;
    public String insertTime;
    public String orderFile;
    public String orderState;
    public String orderStateTxt;
    public String productName;
    public String orderId;
    public String customePhone;
    public String customeName;
    public String orderResource;
    public String orderNum;
    public String customizedRequirements;
}
