// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), stand-in, not rebuilt: it keeps messages in memory on this device.
package com.netease.nimlib.sdk.msg.model;

/** A conversation of this device: the other side's account, its last message and what is unread in it. */
public class RecentContact {
    private final String contactId;
    private final String content;
    private final int unreadCount;

    public RecentContact(String contactId, String content, int unreadCount) {
        this.contactId = contactId;
        this.content = content;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContent() {
        return content;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
