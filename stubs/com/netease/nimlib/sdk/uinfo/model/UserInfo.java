// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), stand-in, not rebuilt: it keeps messages in memory on this device.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
