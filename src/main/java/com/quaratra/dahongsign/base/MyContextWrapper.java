/*
 * Produces a context whose configuration has fontScale pinned to 1, so sp-sized text renders at
 * its declared size whatever the system setting is.
 */
package com.quaratra.dahongsign.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

/**
 * Wraps a screen's base context so that the system font size does not scale the layouts.
 */
public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context) {
        // Copies the current configuration rather than editing it, so the resources shared with
        // the original context keep their own font scale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = 1;
        return new MyContextWrapper(context.createConfigurationContext(configuration));
    }
}
