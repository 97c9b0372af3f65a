// Stand-in for the NetEase chat UI kit (com.netease.yunxin.kit.chatkit.ui, the classes its fork in src/ lacks), stand-in, not rebuilt.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of a conversation: a custom message by the view holder registered for its attachment
 * type (ChatKitClient.addCustomViewHolder), any other message as text.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<NormalChatBaseMessageViewHolder> {
    private static final int TEXT = 1;
    private final List<ChatMessageBean> messages = new ArrayList<>();

    public void append(ChatMessageBean message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    public int indexOf(ChatMessageBean message) {
        String uuid = message.getMessageData().getMessage().getUuid();
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(uuid, messages.get(i).getMessageData().getMessage().getUuid())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        Object attachment = messages.get(position).getMessageData().getMessage().getAttachment();
        if (attachment instanceof CustomAttachment) {
            int type = ((CustomAttachment) attachment).getType();
            if (ChatKitClient.getCustomViewHolder(type) != null) {
                return type;
            }
        }
        return TEXT;
    }

    @NonNull
    @Override
    public NormalChatBaseMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChatBaseMessageViewHolderBinding binding =
                ChatBaseMessageViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if (viewType == TEXT) {
            return new TextViewHolder(binding, viewType);
        }
        try {
            return ChatKitClient.getCustomViewHolder(viewType)
                    .getConstructor(ChatBaseMessageViewHolderBinding.class, int.class).newInstance(binding, viewType);
        } catch (Exception e) {
            throw new IllegalStateException("view holder of type " + viewType, e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NormalChatBaseMessageViewHolder holder, int position) {
        holder.bindData(messages.get(position), position > 0 ? messages.get(position - 1) : null);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalChatBaseMessageViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.contains("messageStatus")) {
            holder.onMessageStatus(messages.get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * A text message, a tip (centred, no avatar), or a custom message no view holder is registered for.
     */
    static class TextViewHolder extends NormalChatBaseMessageViewHolder {
        private TextView textView;

        TextViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
            super(binding, viewType);
        }

        @Override
        public void addViewToMessageContainer() {
            textView = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            getMessageContainer().addView(textView);
        }

        @Override
        public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
            super.bindData(message, lastMessage);
            IMMessage imMessage = message.getMessageData().getMessage();
            String text = imMessage.getContent();
            if (imMessage.getAttachment() instanceof CustomAttachment
                    && ((CustomAttachment) imMessage.getAttachment()).getContent() != null) {
                text = ((CustomAttachment) imMessage.getAttachment()).getContent();
            }
            textView.setText(text);
            if (imMessage.getMsgType() == MsgTypeEnum.tip) {
                baseViewBinding.myAvatar.setVisibility(View.GONE);
                baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
                baseViewBinding.messageContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setBackground(null);
                textView.setTextColor(Color.GRAY);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                return;
            }
            MessageProperties properties = ChatKitClient.getChatUIConfig() == null
                    ? null : ChatKitClient.getChatUIConfig().messageProperties;
            if (properties == null) {
                properties = new MessageProperties();
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            if (isSelf(message)) {
                textView.setTextColor(properties.getSendMessageTextColor());
                textView.setBackground(bubble(0xFFEA0014));
            } else {
                textView.setTextColor(properties.getMessageTextColor());
                Drawable.ConstantState state = properties.receiveMessageBg == null ? null : properties.receiveMessageBg.getConstantState();
                textView.setBackground(state != null ? state.newDrawable() : bubble(0xFFF2F2F2));
            }
        }

        private Drawable bubble(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics()));
            return drawable;
        }
    }
}
