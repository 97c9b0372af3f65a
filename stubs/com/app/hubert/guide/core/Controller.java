// Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry here: lays the guide's pages one at a time over the activity's content; a tap goes to the next page.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder builder;
    private final SharedPreferences preferences;
    private FrameLayout layer;
    private int current;

    Controller(Builder builder) {
        this.builder = builder;
        preferences = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    /** Shows the first page, unless the label has been shown before and alwaysShow is off. */
    void show() {
        if (builder.guidePages.isEmpty()) return;
        if (!builder.alwaysShow && preferences.getBoolean(builder.label, false)) return;
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        content.post(() -> {
            if (builder.activity.isFinishing() || layer != null) return;
            // The layer takes every touch, so a tap anywhere on a page goes on to the next one.
            layer = new FrameLayout(builder.activity) {
                @Override
                public boolean onInterceptTouchEvent(MotionEvent ev) {
                    return true;
                }
            };
            layer.setClickable(true);
            layer.setOnClickListener(v -> next());
            content.addView(layer, new ViewGroup.LayoutParams(-1, -1));
            preferences.edit().putBoolean(builder.label, true).apply();
            if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(this);
            showPage(0);
        });
    }

    private void showPage(int index) {
        current = index;
        GuidePage page = builder.guidePages.get(index);
        layer.removeAllViews();
        View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), layer, false);
        layer.addView(view);
        if (page.getEnterAnimation() != null) view.startAnimation(page.getEnterAnimation());
        if (builder.onPageChangedListener != null) builder.onPageChangedListener.onPageChanged(index);
    }

    private void next() {
        Animation exit = builder.guidePages.get(current).getExitAnimation();
        if (exit == null || layer.getChildCount() == 0) {
            advance();
            return;
        }
        layer.setOnClickListener(null);
        exit.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                exit.setAnimationListener(null);
                layer.setOnClickListener(v -> next());
                advance();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        layer.getChildAt(0).startAnimation(exit);
    }

    private void advance() {
        if (current + 1 < builder.guidePages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    private void remove() {
        if (layer == null) return;
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }
}
