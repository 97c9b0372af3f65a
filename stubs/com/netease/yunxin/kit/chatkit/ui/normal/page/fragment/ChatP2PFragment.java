// Stand-in for the NetEase chat UI kit (com.netease.yunxin.kit.chatkit.ui, the classes its fork in src/ lacks), stand-in, not rebuilt.
package com.netease.yunxin.kit.chatkit.ui.normal.page.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatViewBinding;
import com.netease.yunxin.kit.chatkit.ui.listener.OnProductClickListener;
import com.netease.yunxin.kit.chatkit.ui.listener.OnReceiveMessageListener;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.LawyerServiceBean;
import com.netease.yunxin.kit.chatkit.ui.page.adapter.ChatBuyAdapter;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation with the user under the "chat_account" argument: its messages, the product bar
 * and the input bar. A message from the other side is reported to the OnReceiveMessageListener as
 * "1006" (evaluate card) or "1" (anything else).
 */
public class ChatP2PFragment extends Fragment {
    public ChatView chatView;
    private NormalChatViewBinding binding;
    private UserInfo userInfo;
    private OnReceiveMessageListener onReceiveMessageListener;
    private boolean canChat = true;
    private OnProductClickListener inputListener;
    private OnProductClickListener productListener;
    private List<LawyerServiceBean> products = new ArrayList<>();

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (!showMessage(message) || onReceiveMessageListener == null) continue;
                boolean evaluate = message.getAttachment() instanceof CustomAttachment
                        && ((CustomAttachment) message.getAttachment()).getType() == 1006;
                onReceiveMessageListener.onReceiveMessage(evaluate ? "1006" : "1");
            }
        }
    };

    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            showMessage(message);
        }
    };

    public static class ChatView {
        private final ChatMessageListView messageListView;

        ChatView(ChatMessageListView messageListView) {
            this.messageListView = messageListView;
        }

        public ChatMessageListView getMessageListView() {
            return messageListView;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NormalChatViewBinding.inflate(inflater, container, false);
        chatView = new ChatView(binding.messageView);
        userInfo = (UserInfo) requireArguments().getSerializable("chat_account");
        boolean showTitleBar = ChatKitClient.getChatUIConfig() == null || ChatKitClient.getChatUIConfig().messageProperties == null
                || ChatKitClient.getChatUIConfig().messageProperties.showTitleBar;
        binding.chatViewTitleLayout.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        binding.chatViewTitle.setTitle(userInfo.getName());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.inputView.setOnSendListener(text -> {
            if (!canChat && inputListener != null) {
                inputListener.onSendClick(text);
                return;
            }
            binding.inputView.clearInput();
            if (productListener != null) {
                productListener.onSendClick(text);
            } else {
                send(text);
            }
        });
        NIMClient.getService(MsgService.class).queryMessageList(userInfo.getAccount(), SessionTypeEnum.P2P, 0, 100)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        for (IMMessage message : messages) {
                            showMessage(message);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
        showInputStatus();
        showProducts();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(userInfo.getAccount(), SessionTypeEnum.P2P);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.P2P);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        binding = null;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    /**
     * While canChat is false the send button hands its text to listener.onSendClick instead of sending.
     */
    public void changeInputStatus(boolean canChat, OnProductClickListener listener) {
        this.canChat = canChat;
        inputListener = listener;
        showInputStatus();
    }

    /**
     * Fills the product bar from a JSON list of LawyerServiceBean; a tap calls listener.onClick.
     */
    public void updateProduct(String productJson, OnProductClickListener listener) {
        productListener = listener;
        List<LawyerServiceBean> list = null;
        try {
            list = new Gson().fromJson(productJson, new TypeToken<List<LawyerServiceBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        products = list == null ? new ArrayList<>() : list;
        showProducts();
    }

    public void send(String content) {
        ChatRepo.sendMessage(MessageBuilder.createTextMessage(userInfo.getAccount(), SessionTypeEnum.P2P, content), false, null);
    }

    private boolean showMessage(IMMessage message) {
        if (binding == null || !TextUtils.equals(userInfo.getAccount(), message.getSessionId())) {
            return false;
        }
        binding.messageView.appendMessage(new ChatMessageBean(new IMMessageInfo(message)));
        return true;
    }

    private void showInputStatus() {
        if (binding != null) {
            binding.tvInputTip.setVisibility(canChat ? View.GONE : View.VISIBLE);
        }
    }

    private void showProducts() {
        if (binding == null) {
            return;
        }
        binding.llBuy.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
        ChatBuyAdapter adapter = new ChatBuyAdapter(products);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (productListener != null) {
                    productListener.onClick(products.get(position), position);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }
}
