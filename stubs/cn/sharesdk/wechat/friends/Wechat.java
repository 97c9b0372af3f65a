// Stand-in for ShareSDK (cn.sharesdk), stand-in, not rebuilt: a sharing service; the name of the WeChat friends platform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
