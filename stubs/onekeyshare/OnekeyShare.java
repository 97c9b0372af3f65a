// Stand-in for ShareSDK's OnekeyShare (onekeyshare), stand-in, not rebuilt: a sharing service; it takes the share's content and reports that sharing is not available here.
package onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private PlatformActionListener callback;

    /**
     * This method does nothing, and the setters below ignore their arguments, unlike ShareSDK's
     * OnekeyShare, which keeps them as the content of the share it shows.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setPlatform(String platform) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Reports onError on the main thread: there is no sharing service in this build. */
    public void show(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError(new Platform(), 0, new UnsupportedOperationException("sharing is not available"));
            }
        });
    }
}
