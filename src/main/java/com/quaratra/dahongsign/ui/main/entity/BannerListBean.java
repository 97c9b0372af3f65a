/*
 * Banner and popup-ad record made of public fields. popupType is the only int, so it reads 0
 * (shown every time) when unset. The string fields read null when unset.
 */
package com.quaratra.dahongsign.ui.main.entity;

public class BannerListBean {
    public String bannerUrl;//地址
    public String id;
    public String insertTime;//创建时间
    public String jumpType;//跳转类型
    public String miniSharePath;
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareImg;
    public String showImg;//展示图片
    public String sort;
    public String state;
    public String hide;
    public String toId;//跳转对应id，根据跳转类型改变
    /**
     * 首页弹窗广告
     */
    public String popupImg;//弹窗图片地址
    public int popupType;//弹窗次数 0：每次都显示 1：只显示一次
}
