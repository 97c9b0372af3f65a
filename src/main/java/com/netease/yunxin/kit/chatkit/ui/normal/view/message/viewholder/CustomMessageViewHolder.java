/*
 * Draws two kinds of custom chat card from one holder, chosen by a numeric type in the message's
 * raw attachment JSON. Type 1002 shows an order to sign for, and 1003 shows an unpaid service
 * order with a pay button. bindData parses the type into mType and the "info" object, runs the
 * base bind, then uses Gson to turn "info" into a bean kept in a field. addViewToMessageContainer
 * inflates only the layout matching mType, and bindData writes into that same binding, so both
 * must see the same type.
 */
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.CustomChatConformAcceptViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.CustomChatOrderViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.LawyerServiceBean;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OrderBean;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

import org.json.JSONObject;

/***
 * 自定义消息：确认签收、待支付订单
 *
 */
public class CustomMessageViewHolder extends NormalChatBaseMessageViewHolder {

    private static final String TAG = "ChatStickerViewHolder";

    // 1002：确认签收，1003：待支付订单
    private int mType;
    /**
     * Only the binding for mType's case is inflated; the other stays null.
     */
    private CustomChatConformAcceptViewHolderBinding mConformAcceptViewHolderBinding;
    private CustomChatOrderViewHolderBinding mChatOrderViewHolderBinding;
    /**
     * These fields hold the last parsed beans. The click listeners read them at tap time, so a tap
     * reports the bean from the latest bind.
     */
    private LawyerServiceBean lawyerServiceBean = null;
    private OrderBean orderBean = null;

    public CustomMessageViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        // An mType other than 1002 or 1003 adds no view to the container.
        switch (mType) {
            case 1002:
                mConformAcceptViewHolderBinding = CustomChatConformAcceptViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
                break;
            case 1003:
                mChatOrderViewHolderBinding = CustomChatOrderViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
                break;
        }

    }


    @Override
    public void bindData(ChatMessageBean currentMessage, ChatMessageBean preMessage) {

        // Expected shape is an object whose "data" holds an int "type" and an "info" object. For
        // example, {"data":{"type":1003,"info":{...}}} sets mType to 1003 and keeps the info
        // object.
        String attachStr = currentMessage.getMessageData().getMessage().getAttachStr();
        JSONObject dataObj = null;
        try {
            JSONObject object = new JSONObject(attachStr);
            dataObj = object.getJSONObject("data");
            // mType is written before "info" is read. A payload with a type but no info therefore
            // keeps the new type while dataObj ends up null. A failure before this line keeps the
            // previous mType.
            mType = dataObj.getInt("type");

            dataObj = dataObj.getJSONObject("info");
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, such as malformed JSON or a missing key, nulls dataObj. The
            // method then returns after the base bind without touching the card.
            dataObj = null;
        }
        // The base bind runs whether or not parsing succeeded.
        super.bindData(currentMessage, preMessage);

        this.currentMessage = currentMessage;

        if (dataObj == null) {
            return;
        }

        // Types other than 1002 and 1003 match no case and leave the custom views as they were.
        switch (mType) {
            case 1002:
                try {
                    // orderBean is reset before each parse, so a Gson failure leaves it null
                    // instead of keeping the bean from the previous bind.
                    orderBean = null;
                    orderBean = new Gson().fromJson(dataObj.toString(), OrderBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(orderBean != null){
                    // This title differs from the one ConfirmAcceptViewHolder sets on the same
                    // layout.
                    mConformAcceptViewHolderBinding.tvTitle.setText("请确认签收");
                    mConformAcceptViewHolderBinding.tvProductName.setText(orderBean.productName);
                    mConformAcceptViewHolderBinding.tvPrice.setText(orderBean.productPrice);
                    mConformAcceptViewHolderBinding.tvTime.setText("/" + orderBean.fwTime);
                    String productType = orderBean.productType;
                    // Same icon mapping as the other confirm card: only "0", "1", "4" and "5"
                    // change the icon.
                    if (TextUtils.equals("0", productType)) {
                        mConformAcceptViewHolderBinding.ivIcon.setImageResource(R.mipmap.lawyer_order_type_0);
                    } else if (TextUtils.equals("1", productType)) {
                        mConformAcceptViewHolderBinding.ivIcon.setImageResource(R.mipmap.lawyer_order_type_1);
                    } else if (TextUtils.equals("4", productType)) {
                        mConformAcceptViewHolderBinding.ivIcon.setImageResource(R.mipmap.lawyer_order_type_4);
                    } else if (TextUtils.equals("5", productType)) {
                        mConformAcceptViewHolderBinding.ivIcon.setImageResource(R.mipmap.lawyer_order_type_5);
                    }
                    if (TextUtils.equals(currentMessage.getMessageData().getFromUser().getAccount(), IMKitClient.account())) {
                        //自己发的，不显示确认签收
                        mConformAcceptViewHolderBinding.tvAccept.setVisibility(View.GONE);
                    } else {
                        //别人发的，显示确认签收
                        mConformAcceptViewHolderBinding.tvAccept.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without a parsed order the sign button is hidden, but the text views keep
                    // their earlier values.
                    mConformAcceptViewHolderBinding.tvAccept.setVisibility(View.GONE);
                }

                mConformAcceptViewHolderBinding.tvAccept.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Reads the orderBean field when tapped, so it passes the order from this
                        // holder's most recent 1002 bind.
                        itemClickListener.onConfirmAcceptClick(v, getLayoutPosition(), orderBean);
                    }
                });

                break;
            case 1003:

                try {
                    // Reset like orderBean, so a failed parse does not keep the previous bean.
                    lawyerServiceBean = null;
                    lawyerServiceBean = new Gson().fromJson(dataObj.toString(), LawyerServiceBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (lawyerServiceBean != null) {
                    // The service name and price go straight into the views, so a price of 199
                    // shows as "￥199".
                    mChatOrderViewHolderBinding.tvProductName.setText(lawyerServiceBean.getServiceName());
                    mChatOrderViewHolderBinding.tvPrice.setText("￥" + lawyerServiceBean.getServicePrice());

                    // The pay listener is replaced only when a bean was parsed. When parsing fails
                    // the button is set to GONE instead, so the older listener receives no taps.
                    mChatOrderViewHolderBinding.tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onPayClick(v, getLayoutPosition(), lawyerServiceBean);
                        }
                    });
                    // The pay button is hidden on the logged-in account's own orders and shown on
                    // orders sent by others.
                    if (TextUtils.equals(currentMessage.getMessageData().getFromUser().getAccount(), IMKitClient.account())) {
                        mChatOrderViewHolderBinding.tvPay.setVisibility(View.GONE);
                    } else {
                        mChatOrderViewHolderBinding.tvPay.setVisibility(View.VISIBLE);
                    }
                } else {
                    mChatOrderViewHolderBinding.tvPay.setVisibility(View.GONE);
                }
                break;
        }
    }
}
