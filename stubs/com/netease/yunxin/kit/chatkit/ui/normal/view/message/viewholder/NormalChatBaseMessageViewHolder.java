// Stand-in for the NetEase chat UI kit (com.netease.yunxin.kit.chatkit.ui, the classes its fork in src/ lacks), stand-in, not rebuilt.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

/**
 * One row of the message list: the two avatars, the sending mark and the container that a
 * subclass fills with its message view in addViewToMessageContainer().
 */
public class NormalChatBaseMessageViewHolder extends RecyclerView.ViewHolder {
    protected ViewGroup parent;
    protected ChatBaseMessageViewHolderBinding baseViewBinding;
    protected ChatMessageBean currentMessage;
    protected IMessageItemClickListener itemClickListener;

    public NormalChatBaseMessageViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding.getRoot());
        baseViewBinding = binding;
        parent = binding.getRoot();
        addViewToMessageContainer();
    }

    public void addViewToMessageContainer() {
    }

    protected ViewGroup getMessageContainer() {
        return baseViewBinding.messageContainer;
    }

    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        currentMessage = message;
        itemClickListener = ChatKitClient.getChatUIConfig() != null
                && ChatKitClient.getChatUIConfig().messageItemClickListener != null
                ? ChatKitClient.getChatUIConfig().messageItemClickListener : new IMessageItemClickListener() {
        };
        setUserInfo(message);
        onMessageStatus(message);
    }

    protected boolean isSelf(ChatMessageBean message) {
        return TextUtils.equals(message.getMessageData().getMessage().getFromAccount(), IMKitClient.account());
    }

    protected void setUserInfo(ChatMessageBean message) {
        boolean self = isSelf(message);
        baseViewBinding.myAvatar.setVisibility(self ? View.VISIBLE : View.GONE);
        baseViewBinding.otherUserAvatar.setVisibility(self ? View.GONE : View.VISIBLE);
        baseViewBinding.messageContainer.setGravity(self ? Gravity.END : Gravity.START);
    }

    protected void onMessageStatus(ChatMessageBean message) {
        boolean sending = message.getMessageData().getMessage().getStatus() == MsgStatusEnum.sending;
        baseViewBinding.messageSending.setVisibility(sending ? View.VISIBLE : View.GONE);
    }
}
