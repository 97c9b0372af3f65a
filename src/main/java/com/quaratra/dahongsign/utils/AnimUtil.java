/*
 * Animates a view's height open or shut over 300 ms by writing each frame's height into its layout
 * params. Both methods measure the view first to get its full height, then interpolate between
 * zero and that height with a fast-out linear-in curve.
 */
package com.quaratra.dahongsign.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public class AnimUtil {
    public static void expand(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int viewHeight = view.getMeasuredHeight();

        // Starting at height 0 before making the view visible keeps it from showing at full size
        // on the first frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Halfway through, a measured 200 px view gets height 100; the last frame switches
                // to WRAP_CONTENT so later content changes still resize it.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (viewHeight * interpolatedTime);
                view.requestLayout();
            }
        };

        a.setDuration(300);
        a.setInterpolator(new FastOutLinearInInterpolator());
        view.startAnimation(a);
    }

    public static void collapse(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int viewHeight = view.getMeasuredHeight();

        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height shrinks from full toward zero, e.g. 200 px at 0.25 becomes 150; on the
                // final frame the view is hidden with GONE instead of being set to 0.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = viewHeight - (int) (viewHeight * interpolatedTime);
                    view.requestLayout();
                }
            }


        };
        a.setDuration(300);
        a.setInterpolator(new FastOutLinearInInterpolator());
        view.startAnimation(a);
    }
}
