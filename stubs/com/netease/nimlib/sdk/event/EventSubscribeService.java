// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), stand-in, not rebuilt: it keeps messages in memory on this device.
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.event.model.EventSubscribeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * No presence server here: no publisher has a current event.
 */
public class EventSubscribeService {
    public InvocationFuture<List<EventSubscribeResult>> querySubscribeEvent(EventSubscribeRequest request) {
        // The request is ignored, so any type or publishers give an empty list.
        return new InvocationFuture<>(new ArrayList<>());
    }
}
