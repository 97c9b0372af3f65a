// Stand-in for the NetEase chat UI kit (com.netease.yunxin.kit.chatkit.ui, the classes its fork in src/ lacks), stand-in, not rebuilt.
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachParser;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import java.util.HashMap;
import java.util.Map;

public class ChatKitClient {
    private static ChatUIConfig chatUIConfig;
    private static final Map<Integer, Class<? extends NormalChatBaseMessageViewHolder>> viewHolders = new HashMap<>();

    public static void setChatUIConfig(ChatUIConfig config) {
        chatUIConfig = config;
    }

    public static ChatUIConfig getChatUIConfig() {
        return chatUIConfig;
    }

    public static void addCustomAttach(int type, Class<? extends CustomAttachment> attachment) {
        CustomAttachParser.addCustomAttach(type, attachment);
    }

    public static void addCustomViewHolder(int type, Class<? extends NormalChatBaseMessageViewHolder> viewHolder) {
        viewHolders.put(type, viewHolder);
    }

    public static Class<? extends NormalChatBaseMessageViewHolder> getCustomViewHolder(int type) {
        return viewHolders.get(type);
    }
}
