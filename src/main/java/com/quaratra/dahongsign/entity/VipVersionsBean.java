/*
 * Describes one membership plan version: prices, percentages, validity and display flags, mostly
 * as strings, plus its rights classifications.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class VipVersionsBean {
    public String id;
    public String insertTime;
    public int type;
    public String lawPercent;
    public String platformPercent;
    public String originalPrice;//原价
    public String promotionPrice;//优惠价
    public String describes;
    public String validityType;
    public String isSelling;
    public String sort;
    public String validityDay;
    public String isHide;
    public String applyEnterprise;

    /**
     * Rights grouped by classification, and each group holds its own item list.
     */
    public List<VipRightsClassifyBean> vipRightsClassify;


}
