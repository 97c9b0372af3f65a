// Stand-in for the NetEase chat UI kit (com.netease.yunxin.kit.chatkit.ui, the classes its fork in src/ lacks), stand-in, not rebuilt.
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;

public class ChatUIConfig {
    public MessageProperties messageProperties;
    public IMessageItemClickListener messageItemClickListener;
}
