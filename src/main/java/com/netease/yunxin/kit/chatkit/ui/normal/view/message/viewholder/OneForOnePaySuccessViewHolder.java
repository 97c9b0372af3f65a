/*
 * Draws a payment-success notice for a one-for-one service in a chat message, showing two text
 * fields from the attached ServiceNote. bindData runs the base binding, then hides both avatars
 * and the sending indicator so the notice stands apart from normal chat bubbles. This card has no
 * click handling.
 */
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.custom.OneForOnePaySuccessAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.CustomChatOneForOnePaySuccessViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.custom.ServiceNote;

public class OneForOnePaySuccessViewHolder extends NormalChatBaseMessageViewHolder {
    private final static String TAG = "OneForOnePaySuccessViewHolder";

    private CustomChatOneForOnePaySuccessViewHolderBinding binding;

    public OneForOnePaySuccessViewHolder(ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
        super(baseViewBinding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        binding = CustomChatOneForOnePaySuccessViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    /**
     * Only delegates to the base class; this override adds nothing.
     */
    @Override
    protected void setUserInfo(ChatMessageBean currentMessage) {
        super.setUserInfo(currentMessage);
    }

    @Override
    public void bindData(ChatMessageBean currentMessage, ChatMessageBean preMessage) {
        super.bindData(currentMessage, preMessage);

        baseViewBinding.myAvatar.setVisibility(View.INVISIBLE);
        baseViewBinding.messageSending.setVisibility(View.GONE);
        // Hiding both avatars with INVISIBLE keeps their space on each side of the row.
        baseViewBinding.otherUserAvatar.setVisibility(View.INVISIBLE);
        this.currentMessage = currentMessage;
        OneForOnePaySuccessAttachment attachment = (OneForOnePaySuccessAttachment) currentMessage.getMessageData().getMessage().getAttachment();
        if (attachment == null) {
            return;
        }

        ServiceNote oneForOnePaySuccessBean = attachment.getCustomData();
        // tv1 and tv2 are written only when a ServiceNote was parsed.
        if (oneForOnePaySuccessBean != null) {
            binding.tv1.setText(oneForOnePaySuccessBean.key1);
            binding.tv2.setText(oneForOnePaySuccessBean.key2);
        }
    }
}
