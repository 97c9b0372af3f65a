/*
 * Holds a user's membership summary in public fields, plus a list of VipVersionsBean entries that
 * each nest their own rights classifications.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class VipInfoBean {

    //用户是否为会员
    public String isVip;
    //用户的名字
    public String userName;
    public String userHeadimg;
    //用户的企业的名字
    public String enterpriseName;
    //签署数量
    public String signNum;
    //会员ID
    public String vipId;
    //会员到期时间
    public String vipEndTime;
    //会员类型
    public int vipType;
    //会员开始时间
    public String vipStartTime;
    public List<VipVersionsBean> vipVersions;

}
