package com.quaratra.dahongsign.entity;

import java.io.Serializable;

/**
 * Signed-in user profile, Serializable. Almost every flag is a String; vipType is the only int.
 */
public class UserInfoBean implements Serializable {
    /**
     * insertTime : 2022-06-19 10:22:07
     * accid : 947713
     * isSaleman : 0
     * userName : string
     * lawyerId :
     * aboutUs : string
     * id : 9caf169574fe435ab35d281ff13759fd
     * isOnLine : 1
     * isHide : 0
     * userRealName :
     * userQrCode : string
     * phone : string
     * accidToken : string
     * invitationCode : 9527
     * signInTime : 2022-11-03T13:18:53.242Z
     * userPhone : string
     * signNum : string
     * userHeadimg : string
     * isLawyer : 0
     * lawyerStatus : string
     */

    public String insertTime;
    public String accid;
    public String isSaleman;
    public String userName;
    public String lawyerId;
    public String aboutUs;
    public String id;
    public String isOnLine;
    public String isHide;
    public String userRealName;
    public String userQrCode;
    public String phone;
    public String accidToken;
    public String invitationCode;
    public String invitationId;
    public String signInTime;
    public String userPhone;
    public String signNum;
    public String userHeadimg;
    public String isLawyer;
    public String lawyerStatus;
    public String isRealname;//是否实名
    public String idNumber;//身份证号  实名认证时返回、正常登陆时返回
    /**
     * isLock is a String, so compare it as text.
     */
    public String isLock;//是否锁定签章管理  0：不是 1：是 （true=签章管理手势解锁验证，false=签章管理指纹解锁验证）

    /**
     * //用户身份   0 普通用户 2 只是VIP  1 VIP+法务
     */
    public int vipType;
    public String yunxinServeOpen; //判断客服系统是否开启
    /**
     * seeVipV2 holds the word false or true as a String, not a boolean.
     */
    public String seeVipV2; // 是否展示VIP模块： false是不展示； true是展示

}
