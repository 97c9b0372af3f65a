// Stand-in for the NetEase chat UI kit (com.netease.yunxin.kit.chatkit.ui, the classes its fork in src/ lacks), stand-in, not rebuilt.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageBottomViewBinding;

/**
 * The input bar: a text field and its send button (the right container).
 */
public class MessageBottomLayout extends FrameLayout {
    private final NormalChatMessageBottomViewBinding binding;
    private OnSendListener onSendListener;

    public interface OnSendListener {
        void onSend(String text);
    }

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = NormalChatMessageBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.chatMessageInputRightContainer.setOnClickListener(v -> send());
        binding.chatMessageInputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND) return false;
            send();
            return true;
        });
    }

    public void setOnSendListener(OnSendListener listener) {
        onSendListener = listener;
    }

    public void clearInput() {
        binding.chatMessageInputEt.setText("");
    }

    private void send() {
        String text = binding.chatMessageInputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(text) && onSendListener != null) {
            onSendListener.onSend(text);
        }
    }
}
