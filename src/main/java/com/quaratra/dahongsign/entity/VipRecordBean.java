/*
 * One membership record as public String fields, with start time, end time and price kept as text.
 */
package com.quaratra.dahongsign.entity;

public class VipRecordBean {
    public String id;
    public String userId;
    public String signEnterpriseId;
    public String vipId;
    public String vipName;
    public String vipLevel;
    public String startTime;
    public String endTime;
    public String vipPrice;
}
