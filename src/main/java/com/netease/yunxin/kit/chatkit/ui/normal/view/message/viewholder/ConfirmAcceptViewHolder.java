/*
 * Shows an order awaiting acceptance as a chat card. bindData reads an OrderBean from the
 * message's ConfirmAcceptAttachment and fills the product name, price, service time and a type
 * icon into the layout that addViewToMessageContainer inflated. The accept button is shown only on
 * cards sent by an account other than the logged-in one. Tapping it forwards the view, the adapter
 * position and the bound order to the base class's item click listener.
 */
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.custom.ConfirmAcceptAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.CustomChatConformAcceptViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OrderBean;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

/***
 * 确认收货
 *
 */
public class ConfirmAcceptViewHolder extends NormalChatBaseMessageViewHolder {

    private static final String TAG = "ConfirmAcceptViewHolder";

    private CustomChatConformAcceptViewHolderBinding binding;

    public ConfirmAcceptViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        // Sets the binding field that bindData writes into, inflated directly into the base
        // message container.
        binding = CustomChatConformAcceptViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }


    @Override
    public void bindData(ChatMessageBean currentMessage, ChatMessageBean preMessage) {
        super.bindData(currentMessage, preMessage);

        this.currentMessage = currentMessage;


        // Assumes a ConfirmAcceptAttachment, so any other type throws ClassCastException. A null
        // attachment ends the bind after the base part has run.
        ConfirmAcceptAttachment attachment = (ConfirmAcceptAttachment) (currentMessage.getMessageData().getMessage().getAttachment());
        if (attachment == null) {
            return;
        }

        // When customData is null, the texts keep whatever an earlier bind set on this holder and
        // the accept button is hidden.
        OrderBean orderBean = attachment.getCustomData();

        if (orderBean != null) {
            binding.tvTitle.setText("待验收");
            binding.tvProductName.setText(orderBean.productName);
            binding.tvPrice.setText(orderBean.productPrice);
            // Prefixes the service time with a slash, so an fwTime of "30" shows as "/30".
            binding.tvTime.setText("/" + orderBean.fwTime);
            String productType = orderBean.productType;
            // Only product types "0", "1", "4" and "5" set an icon. Any other value, null
            // included, leaves whatever image an earlier bind put on this holder.
            if (TextUtils.equals("0", productType)) {
                binding.ivIcon.setImageResource(R.mipmap.lawyer_order_type_0);
            } else if (TextUtils.equals("1", productType)) {
                binding.ivIcon.setImageResource(R.mipmap.lawyer_order_type_1);
            } else if (TextUtils.equals("4", productType)) {
                binding.ivIcon.setImageResource(R.mipmap.lawyer_order_type_4);
            } else if (TextUtils.equals("5", productType)) {
                binding.ivIcon.setImageResource(R.mipmap.lawyer_order_type_5);
            }
            // Compares the sender's account with the logged-in IM account. TextUtils.equals treats
            // two nulls as equal.
            if (TextUtils.equals(currentMessage.getMessageData().getFromUser().getAccount(), IMKitClient.account())) {
                //自己发的，不显示确认签收
                binding.tvAccept.setVisibility(View.GONE);
            } else {
                //别人发的，显示确认签收
                binding.tvAccept.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvAccept.setVisibility(View.GONE);
        }

        // The listener is set on every bind that passes the null-attachment check. It captures the
        // local orderBean, so a click reports the order bound at that moment. That order is null
        // only when customData was missing, and in that case the button is hidden.
        binding.tvAccept.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                itemClickListener.onConfirmAcceptClick(v,getLayoutPosition(),orderBean);
            }
        });
    }
}
