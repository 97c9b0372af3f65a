/*
 * Renders a custom chat notice for a lawyer change by inflating its own layout into the base
 * message container. On each bind it hides the sender avatar and sending indicator, then turns the
 * attachment's consulting time into a tip sentence. The binding field is set in
 * addViewToMessageContainer and read by bindData.
 */
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.custom.ChangeLawyerAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.CustomChatChangeLawyerViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OneForOneBean;

/***
 * 更换律师提示
 *
 */
public class ChangeLawyerViewHolder extends NormalChatBaseMessageViewHolder {

    private static final String TAG = "ConfirmAcceptViewHolder";

    private CustomChatChangeLawyerViewHolderBinding binding;

    public ChangeLawyerViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        // Inflates straight into the message container with attachToRoot true; binding stays null
        // until this runs.
        binding = CustomChatChangeLawyerViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    protected void setUserInfo(ChatMessageBean messageInfo) {
        super.setUserInfo(messageInfo);
    }


    @Override
    public void bindData(ChatMessageBean currentMessage, ChatMessageBean preMessage) {
        super.bindData(currentMessage, preMessage);

        // INVISIBLE keeps the avatar's space in the row, while GONE collapses the sending
        // indicator entirely.
        baseViewBinding.myAvatar.setVisibility(View.INVISIBLE);
        baseViewBinding.messageSending.setVisibility(View.GONE);
        this.currentMessage = currentMessage;


        // Any other attachment type makes this cast throw ClassCastException.
        ChangeLawyerAttachment attachment = (ChangeLawyerAttachment) (currentMessage.getMessageData().getMessage().getAttachment());
        if (attachment == null) {
            return;
        }

        OneForOneBean customData = attachment.getCustomData();

        if (customData != null) {
            // Integer division turns minutes into whole hours and drops the remainder: 1440 gives
            // 24, while 90 gives 1.
            binding.tvTip.setText("律师开始服务后" + customData.consultingTime / 60 + "小时内可无限追问");
        }

    }
}
