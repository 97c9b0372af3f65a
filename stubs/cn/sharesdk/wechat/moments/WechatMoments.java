// Stand-in for ShareSDK (cn.sharesdk), stand-in, not rebuilt: a sharing service; the name of the WeChat Moments platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
