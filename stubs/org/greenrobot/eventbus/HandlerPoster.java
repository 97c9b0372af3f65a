// Stand-in for the Android part of EventBus (the served org.greenrobot:eventbus 3.3.1 aar is empty): hands MAIN-mode events to the main looper.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public class HandlerPoster implements Poster {
    private final EventBus eventBus;
    private final Handler handler;

    public HandlerPoster(EventBus eventBus, Looper looper) {
        this.eventBus = eventBus;
        this.handler = new Handler(looper);
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        handler.post(() -> eventBus.invokeSubscriber(pendingPost));
    }
}
