// Stand-in for the NetEase chat UI kit (com.netease.yunxin.kit.chatkit.ui, the classes its fork in src/ lacks), stand-in, not rebuilt.
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class MessageProperties {
    public Drawable receiveMessageBg;
    public boolean showTitleBar = true;
    private int timeTextColor;
    private int messageTextColor = Color.BLACK;
    private int sendMessageTextColor = Color.WHITE;

    public void setTimeTextColor(int color) {
        timeTextColor = color;
    }

    public void setMessageTextColor(int color) {
        messageTextColor = color;
    }

    public int getMessageTextColor() {
        return messageTextColor;
    }

    public void setSendMessageTextColor(int color) {
        sendMessageTextColor = color;
    }

    public int getSendMessageTextColor() {
        return sendMessageTextColor;
    }
}
