/*
 * Draws a one-for-one consultation card in a chat message, showing service time, price and three
 * text fields, with a pay button that hands the parsed bean to the item click listener. bindData
 * runs the base binding, then hides this side's avatar and sending indicator, and then fills the
 * card from the message attachment.
 */
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.custom.OneForOneOnlineAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.CustomChatOneForOneViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OneForOneBean;

public class OneForOneOnlineViewHolder extends NormalChatBaseMessageViewHolder {
    private final static String TAG = "ConfirmAcceptViewHolder";

    private CustomChatOneForOneViewHolderBinding binding;

    public OneForOneOnlineViewHolder(ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
        super(baseViewBinding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        binding = CustomChatOneForOneViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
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

        // INVISIBLE keeps the avatar's space in the row, while GONE removes the sending
        // indicator's space entirely.
        baseViewBinding.myAvatar.setVisibility(View.INVISIBLE);
        baseViewBinding.messageSending.setVisibility(View.GONE);
        this.currentMessage = currentMessage;
        OneForOneOnlineAttachment attachment = (OneForOneOnlineAttachment) currentMessage.getMessageData().getMessage().getAttachment();
        // With no attachment the method returns before the card text is written and before the
        // click listener is set.
        if (attachment == null) {
            return;
        }

        OneForOneBean oneForOneBean = attachment.getCustomData();
        if (oneForOneBean != null) {
            // The time figure is consultingTime divided by 60 and the price is appended as-is;
            // both are joined to fixed labels by string concatenation.
            binding.tvServeTime.setText("服务时长：" + oneForOneBean.consultingTime / 60 + "小时");
            binding.tvServeMoney.setText("服务金额：￥" + oneForOneBean.consultingPrice);
            binding.tv1.setText(oneForOneBean.key1);
            binding.tv2.setText(oneForOneBean.key2);
            binding.tv3.setText(oneForOneBean.key3);
        }

        // The listener is attached whether or not getCustomData returned a bean, so
        // onOneForOneClick can receive null.
        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onOneForOneClick(v, getLayoutPosition(), oneForOneBean);
            }
        });
    }
}
