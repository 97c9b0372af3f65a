// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), stand-in, not rebuilt: it keeps messages in memory on this device.
package com.netease.nimlib.sdk.msg;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message store of this device. A message sent or saved here is seen by the open conversation;
 * receive() is the way in for a message from the other side (the IM cloud is not here).
 */
public class MsgService {
    /**
     * The store lives in static fields, so every MsgService instance and receive() share it, and
     * it is gone when the process ends, unlike the SDK, which keeps messages in a local database.
     */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    private static final List<IMMessage> messages = new ArrayList<>();
    private static final Map<String, Integer> unread = new HashMap<>();
    private static String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private static MsgAttachmentParser attachmentParser;

    /**
     * Delivers a message from the other side of its session: it arrives as the cloud would hand it
     * over, its attachment parsed again from its JSON by the registered parser.
     */
    public static void receive(IMMessage message) {
        message.setFromAccount(message.getSessionId());
        message.setStatus(MsgStatusEnum.success);
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null && attachmentParser != null) {
            message.setAttachment(attachmentParser.parse(attachment.toJson(false)));
        }
        messages.add(message);
        boolean counts = message.getConfig() == null || message.getConfig().enableUnreadCount;
        if (counts && !TextUtils.equals(chattingAccount, message.getSessionId())) {
            Integer count = unread.get(message.getSessionId());
            unread.put(message.getSessionId(), count == null ? 1 : count + 1);
        }
        List<IMMessage> list = Collections.singletonList(message);
        for (Observer<List<IMMessage>> observer : new ArrayList<>(MsgServiceObserve.receiveObservers)) {
            observer.onEvent(list);
        }
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /**
     * Every send succeeds at once and never leaves the device: resend is ignored and the message
     * is stored with status success, while the SDK sends through its server and can report
     * failure.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        save(message, true);
        return new InvocationFuture<>(null);
    }

    /**
     * sessionType is ignored; messages match on session id alone.
     */
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType,
                                                              long offset, int limit) {
        List<IMMessage> session = new ArrayList<>();
        for (IMMessage message : messages) {
            if (TextUtils.equals(account, message.getSessionId())) {
                session.add(message);
            }
        }
        int end = (int) Math.max(0, session.size() - offset);
        return new InvocationFuture<>(new ArrayList<>(session.subList(Math.max(0, end - limit), end)));
    }

    public IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(account, messages.get(i).getSessionId())) {
                return messages.get(i);
            }
        }
        return null;
    }

    public InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount) {
        message.setFromAccount(fromAccount);
        save(message, true);
        return new InvocationFuture<>(null);
    }

    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        save(message, notify);
        return new InvocationFuture<>(null);
    }

    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        message.setTime(time);
        return saveMessageToLocal(message, notify);
    }

    public void updateIMMessage(IMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getUuid(), message.getUuid())) {
                messages.set(i, message);
            }
        }
    }

    /** The conversations, the latest first, each with its last message and unread count. */
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> contacts = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            String account = messages.get(i).getSessionId();
            if (!seen.contains(account)) {
                seen.add(account);
                Integer count = unread.get(account);
                contacts.add(new RecentContact(account, messages.get(i).getContent(), count == null ? 0 : count));
            }
        }
        return contacts;
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (int count : unread.values()) {
            total += count;
        }
        return total;
    }

    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        unread.remove(account);
    }

    private static void save(IMMessage message, boolean notify) {
        message.setStatus(MsgStatusEnum.success);
        if (!messages.contains(message)) {
            messages.add(message);
        }
        if (notify) {
            for (Observer<IMMessage> observer : new ArrayList<>(MsgServiceObserve.statusObservers)) {
                observer.onEvent(message);
            }
        }
    }
}
