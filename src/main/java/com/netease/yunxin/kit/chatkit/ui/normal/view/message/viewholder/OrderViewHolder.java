/*
 * Draws an order card in a chat message, showing a lawyer service's name and price. The pay button
 * sends the service to the item click listener, and it is shown only when the current account did
 * not send the message. bindData runs the base binding, reads the attachment, fills the text,
 * wires the click, then sets the button's visibility.
 */
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.custom.OrderAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.CustomChatOrderViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.LawyerServiceBean;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

public class OrderViewHolder extends NormalChatBaseMessageViewHolder {
    private final static String TAG = "OrderViewHolder";

    private CustomChatOrderViewHolderBinding binding;

    public OrderViewHolder(ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
        super(baseViewBinding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        binding = CustomChatOrderViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean currentMessage, ChatMessageBean preMessage) {
        super.bindData(currentMessage, preMessage);
        this.currentMessage = currentMessage;
        // The cast throws ClassCastException if this holder is bound to a message carrying any
        // other attachment type.
        OrderAttachment attachment = (OrderAttachment) currentMessage.getMessageData().getMessage().getAttachment();
        if (attachment == null) {
            return;
        }
        LawyerServiceBean lawyerServiceBean = attachment.getCustomData();
        binding.tvProductName.setText(lawyerServiceBean.getServiceName());
        // The price is prefixed with the yen sign by concatenation, so a price of 99 shows as
        // "￥99".
        binding.tvPrice.setText("￥" + lawyerServiceBean.getServicePrice());
        // The listener holds this bind's LawyerServiceBean; getLayoutPosition is read at click
        // time.
        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onPayClick(v, getLayoutPosition(), lawyerServiceBean);
            }
        });

        // the sender of the order does not get a pay button
        if (TextUtils.equals(currentMessage.getMessageData().getFromUser().getAccount(), IMKitClient.account())) {
            // Both branches set visibility, so a reused holder never keeps the previous message's
            // button state.
            binding.tvPay.setVisibility(View.GONE);
        } else {
            binding.tvPay.setVisibility(View.VISIBLE);
        }

    }
}
