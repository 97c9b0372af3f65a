// Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry here: one page of a guide: a layout and its enter and exit animations.
package com.app.hubert.guide.model;

import android.view.animation.Animation;

public class GuidePage {
    private int layoutRes;
    private Animation enterAnimation;
    private Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public GuidePage setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public Animation getEnterAnimation() {
        return enterAnimation;
    }

    public Animation getExitAnimation() {
        return exitAnimation;
    }
}
