/*
 * Tells whether some installed app can open the payment scheme URI, so a flow can check before
 * handing over to it.
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Whether an app that the payment flows hand over to is installed.
 */
public class IsInstallApp {

    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // Only intent resolution happens here and nothing is launched. A null result means no
        // activity matches the URI.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
