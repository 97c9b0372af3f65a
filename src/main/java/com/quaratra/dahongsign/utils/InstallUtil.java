/*
 * Builds, without starting it, a view intent that hands an APK file to the system installer
 * through a content URI from the app's FileProvider.
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Builds the intent that hands a downloaded APK to the system installer.
 */
public class InstallUtil {

    public static Intent startInstallAct(Context context, File apk) {
        // The authority must match the provider declared in the manifest, and the file must lie
        // under a path that provider shares; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.quaratra.dahongsign.file_provider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK lets callers start the
        // intent from a context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
