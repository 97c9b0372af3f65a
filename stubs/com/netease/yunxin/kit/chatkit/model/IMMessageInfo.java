// Stand-in for the NetEase chat kit core (com.netease.yunxin.kit.chatkit), stand-in, not rebuilt: runs on the in-memory IM SDK stand-in.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public class IMMessageInfo {
    private final IMMessage message;

    public IMMessageInfo(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    public UserInfo getFromUser() {
        return new UserInfo(message.getFromAccount(), null, null);
    }
}
