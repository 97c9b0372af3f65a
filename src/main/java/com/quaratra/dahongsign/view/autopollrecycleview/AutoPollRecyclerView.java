/*
 * Drifts the list a little on every tick through a runnable that posts itself again while running
 * is set. start resets and arms the loop, stop clears the flag and removes any pending post, and
 * detaching from the window stops it.
 */
package com.quaratra.dahongsign.view.autopollrecycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls by itself, slowly and without end, between start and stop.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long DELAY = 16;
    private boolean running;
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Two pixels every 16 ms gives a slow, steady drift, and the task reposts itself
                // only while running holds.
                scrollBy(2, 2);
                postDelayed(this, DELAY);
            }
        }
    };

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first removes any queued task, so calling start twice never runs two loops at
        // once.
        stop();
        running = true;
        postDelayed(pollTask, DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
