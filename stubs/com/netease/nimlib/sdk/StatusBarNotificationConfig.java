// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), stand-in, not rebuilt: it keeps messages in memory on this device.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public StatusBarNotificationFilter notificationFilter;
    public Class<?> notificationEntrance;
    public int notificationSmallIconId;
    public int notificationColor;
    public NotificationFoldStyle notificationFoldStyle;
    public boolean downTimeEnableNotification;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean showBadge;
}
