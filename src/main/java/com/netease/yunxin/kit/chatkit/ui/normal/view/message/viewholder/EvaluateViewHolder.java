/*
 * Draws an evaluation card inside a chat message, with two rating bars and a submit button, and
 * passes the chosen ratings to the list's item click listener. The base holder calls
 * addViewToMessageContainer to inflate the card. After that, both bindData and onMessageStatus go
 * through loadData, so a status update repaints the card just as a full bind does. loadData stores
 * the message, picks the enabled or disabled look from the message's local extension, then seeds
 * the bars from the attached OrderBean and wires the button.
 */
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.custom.EvaluateAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.CustomChatEvaluateViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OrderBean;

import java.util.Map;

public class EvaluateViewHolder extends NormalChatBaseMessageViewHolder {
    private final static String TAG = "ConfirmAcceptViewHolder";

    /**
     * Set only in addViewToMessageContainer; loadData writes to it, so the base class must inflate
     * before any bind.
     */
    private CustomChatEvaluateViewHolderBinding binding;

    public EvaluateViewHolder(ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
        super(baseViewBinding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        // Passing true attaches the card to the base layout's message container right away.
        binding = CustomChatEvaluateViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
    }

    @Override
    protected void onMessageStatus(ChatMessageBean currentMessage) {
        super.onMessageStatus(currentMessage);
        // Reloading here lets a change in the local "status" entry switch the card to its
        // evaluated look without a full rebind.
        loadData(currentMessage);
    }

    private void loadData(ChatMessageBean currentMessage) {
        this.currentMessage = currentMessage;
        // The cast throws ClassCastException if this holder is bound to a message carrying any
        // other attachment type; a null attachment returns before any view is changed.
        EvaluateAttachment attachment = (EvaluateAttachment) currentMessage.getMessageData().getMessage().getAttachment();
        if (attachment == null) {
            return;
        }
        Map<String, Object> localExtension = currentMessage.getMessageData().getMessage().getLocalExtension();
        // Both branches set enabled state, text and colors explicitly, because a recycled holder
        // keeps the previous message's look.
        // status "5" marks the message as already evaluated
        if (localExtension != null && TextUtils.equals("5", (String) localExtension.get("status"))) {
            binding.tvPay.setEnabled(false);
            binding.tvPay.setText("已评价");
            binding.tvPay.setBackgroundResource(R.drawable.bg_shape_bfbfbf_white_corner90);
            binding.tvPay.setTextColor(parent.getContext().getResources().getColor(R.color.color_bfbfbf));
            binding.rbProfessionalism.setEnabled(false);
            binding.rbServiceAttitude.setEnabled(false);
        } else {
            binding.tvPay.setEnabled(true);
            binding.tvPay.setText("提交");
            binding.rbProfessionalism.setEnabled(true);
            binding.rbServiceAttitude.setEnabled(true);
            binding.tvPay.setBackgroundResource(R.drawable.bg_shape_ea0014_white_corner90);
            binding.tvPay.setTextColor(parent.getContext().getResources().getColor(R.color.color_ea0014));
        }
        OrderBean orderBean = attachment.getCustomData();
        // An order that did not parse leaves nothing to rate, so the submit button is hidden.
        if (orderBean == null) {
            binding.tvPay.setVisibility(View.GONE);
            return;
        }
        binding.tvPay.setVisibility(View.VISIBLE);
        // unset ratings default to 3
        int professionalismRating = orderBean.professionalismRating;
        // A stored 0 is treated as unset, so a bean with professionalismRating 0 and
        // serviceAttitudeRating 5 shows 3 and 5 stars.
        if (professionalismRating == 0) {
            professionalismRating = 3;
        }
        int serviceAttitudeRating = orderBean.serviceAttitudeRating;
        if (serviceAttitudeRating == 0) {
            serviceAttitudeRating = 3;
        }
        binding.rbServiceAttitude.setRating(serviceAttitudeRating);
        binding.rbProfessionalism.setRating(professionalismRating);
        // A new listener replaces the old one on every load, so it always holds this bind's
        // OrderBean and message.
        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float s = binding.rbServiceAttitude.getRating();
                float p = binding.rbProfessionalism.getRating();
                // The float ratings are cast to int, which truncates: a bar at 4.5 writes 4 into
                // the bean returned by getCustomData.
                orderBean.serviceAttitudeRating = (int) s;
                orderBean.professionalismRating = (int) p;
                // getLayoutPosition is read at click time, so it reflects the item's position
                // then, not at bind.
                itemClickListener.onEvaluateClick(v, getLayoutPosition(), orderBean, currentMessage);
            }
        });
    }

    @Override
    public void bindData(ChatMessageBean currentMessage, ChatMessageBean preMessage) {
        // Base binding runs first so the shared layout is set before the card content is filled.
        super.bindData(currentMessage, preMessage);
        loadData(currentMessage);
    }
}
