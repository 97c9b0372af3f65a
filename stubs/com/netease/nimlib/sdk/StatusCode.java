// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), stand-in, not rebuilt: it keeps messages in memory on this device.
package com.netease.nimlib.sdk;

/**
 * Only four states here; the SDK also has states such as connecting and network broken.
 */
public enum StatusCode {
    UNLOGIN(1, "未登录"),
    LOGINED(2, "已登录"),
    KICKOUT(3, "被其他端踢出"),
    KICK_BY_OTHER_CLIENT(4, "被同时在线的其他端踢出");

    private final int value;
    private final String desc;

    StatusCode(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
