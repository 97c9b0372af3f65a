/*
 * An abstract base for one-key login page layouts that keeps the calling activity and the verify
 * helper for its subclasses. init is the factory that chooses the layout.
 */
package com.quaratra.dahongsign.utils.config;

import android.app.Activity;

import com.umeng.umverify.UMVerifyHelper;

/**
 * Base of the one-key login page layouts: holds the calling screen and the verify helper.
 */
public abstract class BaseUIConfig implements AuthPageConfig {

    protected Activity mActivity;
    protected UMVerifyHelper mAuthHelper;

    public BaseUIConfig(Activity activity, UMVerifyHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    /**
     * The app uses the full-screen portrait page.
     */
    public static BaseUIConfig init(Activity activity, UMVerifyHelper authHelper) {
        // Always returns a FullPortConfig, whatever activity is passed in.
        return new FullPortConfig(activity, authHelper);
    }
}
