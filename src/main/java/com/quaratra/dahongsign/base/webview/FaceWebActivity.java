package com.quaratra.dahongsign.base.webview;

/**
 * The H5 page screen, face verification pages included; it takes the same extras as
 * CommonWebViewActivity.
 */
public class FaceWebActivity extends CommonWebViewActivity {
}
