// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), stand-in, not rebuilt: it keeps messages in memory on this device.
package com.netease.nimlib.sdk.event.model;

import java.util.List;

public class EventSubscribeRequest {
    private int eventType;
    private long expiry;
    private boolean syncCurrentValue;
    private List<String> publishers;

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public void setSyncCurrentValue(boolean syncCurrentValue) {
        this.syncCurrentValue = syncCurrentValue;
    }

    public void setPublishers(List<String> publishers) {
        this.publishers = publishers;
    }
}
