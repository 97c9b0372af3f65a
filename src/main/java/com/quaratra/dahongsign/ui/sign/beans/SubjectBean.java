package com.quaratra.dahongsign.ui.sign.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//电子合同 我的主体 bean 电子合同下面添加联系人的 我的联系人下面的的

//如果是个人版本的 ， 主体为空，

public class SubjectBean  implements Serializable {

    /**
     * Selection state kept on the item itself. It starts false for every new instance.
     */
    public boolean isCheck = false;

    public String id;//企业主体ID
    public String sujectName;//主体名称
    public String sujectType;//主体类型：1 企业 2 个人
    public String isAdmin;//是否管理员：0 否 1是 当主体名称为空时 表示在企业版下为个人版本

    //当主体名称为空时   接口中接收的是企业ID为null
    public String enterpriseId;//企业ID
    public String headImg;//头像
    public String isVip;//是否VIP：0 否 1是
    public String vipType;//VIP类型：1 月度 2 年度 3 限免
    public String vipEndTime;//vip结束时间
    public String signNum;//　签约数量
    public String vipName;//vip名称
    public String vipDiscount;//vip折扣
    public String defaultSubject;//默认主体 是否默认主体 0否 1是


    /**
     * Gson reads this from either countNum or toSignNum in the JSON and always writes it out as
     * countNum.
     */
    @SerializedName(value = "countNum", alternate = {"toSignNum"})
    public String  toSignNum;
}
