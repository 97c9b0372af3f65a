// Stand-in for the NetEase chat UI kit (com.netease.yunxin.kit.chatkit.ui, the classes its fork in src/ lacks), stand-in, not rebuilt.
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatMessageAdapter;

/**
 * The message list of a conversation.
 */
public class ChatMessageListView extends RecyclerView {
    private final ChatMessageAdapter adapter = new ChatMessageAdapter();

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void appendMessage(ChatMessageBean message) {
        if (adapter.indexOf(message) < 0) {
            adapter.append(message);
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void updateMessage(ChatMessageBean message, Object payload) {
        int position = adapter.indexOf(message);
        if (position >= 0) {
            adapter.notifyItemChanged(position, payload);
        }
    }
}
