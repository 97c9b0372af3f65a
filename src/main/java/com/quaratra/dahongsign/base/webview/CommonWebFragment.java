/*
 * Hosts an AgentWeb page inside a fragment, and the arguments bundle decides the loaded URL,
 * toolbar buttons and colors, share content and whether the JavaScript bridge is added. The
 * lifecycle order matters: init subscribes to LiveDataBus events, initView styles the toolbar from
 * the arguments, and onViewCreated builds AgentWeb, loads the URL and registers this fragment as
 * the file compress engine. A payment started from the page stores payOrderNum and paymentId
 * through the bridge, and the next onResume queries the result once and then clears both. The back
 * button walks web history first, then applies a once-per-day contract quit prompt kept in the
 * "contract" SPUtils store. Image uploads from the file chooser are compressed on a background
 * thread before they are handed back to the page.
 */
package com.quaratra.dahongsign.base.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.ContractQuitDialog;
import com.quaratra.dahongsign.entity.NewShareBean;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.listener.OnShareClickListener;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.filechooser.FileCompressor;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import top.zibin.luban.Luban;

/**
 * 功能:WebView使用
 */
public class CommonWebFragment extends BaseFragment implements FragmentKeyDown, FileCompressor.FileCompressEngine {
    public final static String TAG = "CommonWebFragment";
    protected AgentWeb mAgentWeb;
    /**
     * Keys read from getArguments(): SER holds a serializable NewShareBean for the share sheet,
     * ISSHARE shows the more button and IS_JSINTERACTION adds the "android" JavaScript object.
     */
    public final static String SER = "ser";
    public final static String ISSHARE = "ISSHARE";
    public final static String IS_JSINTERACTION = "ISJSINTERACTION";
    public static int BG_TRANSPARENT;
    public static int BG_WHTIE = 1;
    public static int BG_PRIMARY = 2;
    /**
     * URL_KEY is the page address, which is expanded by URLBuilder before loading. IS_SHOWFINISH
     * and IS_SHOWCONCEL toggle the back and close icons, and BG_TYPE selects the toolbar color.
     */
    public final static String URL_KEY = "url_key";
    public final static String IS_SHOWFINISH = "ISSHOWFINISH";
    public final static String IS_SHOWCONCEL = "ISSHOWCONCEL";
    public final static String BG_TYPE = "BGTYPE";
    Toolbar toolbar;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.iv_back)
    ImageView mBackImageView;
    @BindView(R.id.iv_finish)
    ImageView mBackFinish;
    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.view_line)
    View mLineView;
    @BindView(R.id.toolbar_title)
    TextView mTitleTextView;
    @BindView(R.id.iv_more)
    ImageView mMoreImageView;
    /**
     * Filled by the bridge's onPay callback and cleared after any payResultQuery response, so a
     * non-empty paymentId means a payment result has not been checked yet.
     */
    String payOrderNum;
    String paymentId;
    /**
     * Today's date as "yyyy_MM_dd", set in initView and compared with the stored "day" value to
     * limit the contract dialog to one showing per day.
     */
    private String mNowString;

    /**
     * A null bundle leaves the arguments unset, but the other methods call getArguments() without
     * a check, so callers are expected to pass a bundle.
     */
    public static CommonWebFragment getInstance(Bundle bundle) {
        CommonWebFragment webFragment = new CommonWebFragment();
        if (bundle != null)
            webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    public void init() {
        super.init();
        // Observing with this fragment as lifecycle owner ties both subscriptions to the
        // fragment's lifecycle. Any "web_refresh" post reloads the current page, and the posted
        // string is ignored.
        LiveDataBus.get().with("web_refresh", String.class).observe(this,new Observer<String>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable String s) {
                if (mAgentWeb != null){
                    mAgentWeb.getWebCreator().getWebView().reload();
                }
            }
        });

        // A "face_enterprise" post calls the page's JavaScript getResult function with "1",
        // whatever string was posted.
        LiveDataBus.get().with("face_enterprise", String.class).observe(this,new Observer<String>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable String s) {
                mAgentWeb.getJsAccessEntrace().quickCallJs("getResult","1");
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_finish, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                getActivity().finish();
                break;
            case R.id.iv_back:
                // back() returns true when AgentWeb has consumed the press, for example by going
                // back in web history. Only a press with nothing left to consume reaches the exit
                // logic.
                if (!mAgentWeb.back()) {
                    SPUtils spUtils = SPUtils.getInstance("contract");
                    String day = spUtils.getString("day");
                    String urlKye = getArguments().getString(URL_KEY);
                    // On the contract page, the activity closes at once if today was already
                    // stored as "day". Otherwise the dialog appears when the stored "count" is 3
                    // or more; for example, count 3 with a different stored day shows the dialog,
                    // while count 2 just finishes.
                    if (!TextUtils.isEmpty(urlKye)&&urlKye.contains("/contract/index.html")){

                        if (TextUtils.equals(mNowString,day)){
                            getActivity().finish();
                        }else {
                            if (spUtils.getInt("count")>=3){
                                showContractDialog();
                            }else {
                                getActivity().finish();
                            }
                        }
                        // Return so the general finish below is not reached a second time.
                        return;
                    }
                    getActivity().finish();
                }
                break;
            case R.id.iv_more:
                getNewShare();
                break;
        }
    }

    /**
     * Both choices save today under "day", so later back presses that same day finish directly
     * instead of prompting again. Only onOk opens the appointment screen before finishing.
     */
    private void showContractDialog() {
        ContractQuitDialog contractQuitDialog = new ContractQuitDialog(getActivity());
        contractQuitDialog.setOnClickListener(new ContractQuitDialog.OnClickListener() {
            @Override
            public void onOk() {
                SPUtils.getInstance("contract").put("day", mNowString);
                IntentUtils.appointmentCaseActivity(getActivity());
                getActivity().finish();
            }

            @Override
            public void onNo() {
                SPUtils.getInstance("contract").put("day", mNowString);
                getActivity().finish();
            }
        });
        contractQuitDialog.show();

    }

    //字符截取
    public static String subString(String str, String strStart, String strEnd) {
        int strStartIndex = str.indexOf(strStart);
        int strEndIndex = str.indexOf(strEnd);
        if (strStartIndex < 0) {
            return "字符串 :---->" + str + "<---- 中不存在 " + strStart + ", 无法截取目标字符串";
        }
        if (strEndIndex < 0) {
            return "字符串 :---->" + str + "<---- 中不存在 " + strEnd + ", 无法截取目标字符串";
        }
        String result = str.substring(strStartIndex, strEndIndex).substring(strStart.length());
        return result;
    }

    /**
     * Reads the share bean from the SER argument. A missing bean does nothing, and any exception,
     * such as a wrong serialized type, is printed and swallowed.
     */
    public void getNewShare() {
        try {
            NewShareBean mNewShareInfo = (NewShareBean) getArguments().getSerializable(SER);
            if (mNewShareInfo != null)
                showShare(mNewShareInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the shared ShareUtils singleton with the activity as context and the bean's
     * image, title, content, expanded URL and mini-program path, then shows its dialog. onDestroy
     * dismisses that dialog.
     */
    private void showShare(NewShareBean newShareBean) {
        //初始化分享内容
        ShareUtils
                .getInstance()
                .setContext(getActivity())
                .setMiniProgramContent(newShareBean.img, newShareBean.title,
                        newShareBean.content,
                        URLBuilder.getUrl(newShareBean.url), newShareBean.miniSharePath)
                .getSherDialog();
    }

    @Override
    public void initView() {
        super.initView();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd");
        mNowString = TimeUtils.getNowString(simpleDateFormat);

        toolbar = findView(R.id.include_toolbar);
        if (getArguments().getBoolean(IS_SHOWFINISH)) {
            mBackImageView.setVisibility(View.VISIBLE);
            mLineView.setVisibility(View.VISIBLE);
        } else {
            mBackImageView.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
        }

        // This block runs after the IS_SHOWFINISH one, so mLineView's final visibility follows
        // IS_SHOWCONCEL alone.
        if (getArguments().getBoolean(IS_SHOWCONCEL)) {
            mBackFinish.setVisibility(View.VISIBLE);
            mLineView.setVisibility(View.VISIBLE);
        } else {
            mBackFinish.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
        }
        /**设置分享按钮*/
        if (getArguments().getBoolean(ISSHARE)){
            mMoreImageView.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the button's layout space in the toolbar.
            mMoreImageView.setVisibility(View.INVISIBLE);
        }
        /**设置背景颜色*/
        if (getArguments().getInt(BG_TYPE) > -1) {
            vHead.setBackgroundColor(getArguments().getInt(BG_TYPE));
            toolbar.setBackgroundColor(getArguments().getInt(BG_TYPE));
        }

        // BG_TYPE holds either a color resource id or 3. White gets a dark back arrow, black title
        // and visible header, CE8_3C_3C2 hides the header, and 3 uses FF552E with a visible
        // header. Any other value keeps the raw color set above.
        switch (getArguments().getInt(BG_TYPE)) {
            case R.color.white:
                toolbar.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                mBackImageView.setImageDrawable(getContext().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));
                mTitleTextView.setTextColor(getContext().getResources().getColor(R.color.black));
                vHead.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                vHead.setVisibility(View.VISIBLE);
                break;
            case R.color.CE8_3C_3C2:
                vHead.setBackgroundColor(getContext().getResources().getColor(R.color.CE8_3C_3C2));
                toolbar.setBackgroundColor(getContext().getResources().getColor(R.color.CE8_3C_3C2));
                vHead.setVisibility(View.GONE);
                break;
            case 3:
                vHead.setBackgroundColor(getContext().getResources().getColor(R.color.FF552E));
                toolbar.setBackgroundColor(getContext().getResources().getColor(R.color.FF552E));
                vHead.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment's root view must be a LinearLayout; AgentWeb is appended to it at index -1
        // with MATCH_PARENT size and a default progress indicator of height 3. The chrome client
        // comes from the host activity cast to CommonWebViewActivity, so the fragment only works
        // inside that activity. The URL is passed through getUrl and then addTimeTemp before
        // loading.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) view, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(((CommonWebViewActivity) getActivity()).getWebViewClient())
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController(getActivity()))
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(URLBuilder.addTimeTemp(URLBuilder.getUrl(getArguments().getString(URL_KEY))));

        // The page's share request routes to getNewShare, and the onPay callback stores the ids
        // that onResume later uses to check the payment.
        if (mAgentWeb != null && getArguments().getBoolean(IS_JSINTERACTION)) {
            AndroidInterface androidInterface = new AndroidInterface(mAgentWeb, getActivity(), new OnShareClickListener() {
                @Override
                public void onShareClick(String value) {
                    getNewShare();
                }
            });
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", androidInterface);

            mAgentWeb.clearWebCache();

            androidInterface.setOnPayListener(new AndroidInterface.OnPayListener() {
                @Override
                public void onPay(String payOrderNum1, String paymentId1) {

                    payOrderNum = payOrderNum1;
                    paymentId = paymentId1;
                }
            });
        }
        // Registers this fragment with the FileCompressor singleton so chooser results pass
        // through compressFile.
        FileCompressor.getInstance().registerFileCompressEngine(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after returning from a payment flow while the ids set by onPay are still present.
        if(!TextUtils.isEmpty(paymentId)){
            payResultQuery();
        }
    }

    private void payResultQuery() {
        // Success requires an HTTP success, code "200" and status "1"; only then is the page
        // reloaded and the purchase success screen opened with payOrderNum. Both ids are cleared
        // on every success or error response, so each payment is queried once.
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if(response.isSuccessful()){
                    BaseEntity<PayResult> baseEntity = response.body();
                    if (TextUtils.equals("200",baseEntity.getCode())){
                        PayResult result = baseEntity.getResult();
                        if (result != null && TextUtils.equals("1",result.getStatusInt())){
                            mAgentWeb.getWebCreator().getWebView().reload();
                            IntentUtils.purchaseSucceededActivity(getActivity(),"","","",payOrderNum);
                        }
                    }
                }
                payOrderNum = null;
                paymentId = null;
            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);
                paymentId = null;
                payOrderNum = null;
            }
        });
    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        // Start times in milliseconds keyed by URL, written in onPageStarted and read in
        // onPageFinished to log load duration.
        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "view:" + new Gson().toJson(view.getHitTestResult()));
            Log.i(TAG, "mWebViewClient shouldOverrideUrlLoading:" + url);

            // 拦截优酷 app 的 intent 跳转
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(TAG, "mUrl:" + url + " onPageStarted  target:" + getArguments().getString(URL_KEY));
            timer.put(url, System.currentTimeMillis());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();
            // The raw title is shown only when handleH5Title yields non-empty text for it.
            if (!TextUtils.isEmpty(MyCommonUtil.handleH5Title(title))) {
                mTitleTextView.setText(title);
            }
            // For example, a start of 1000 ms and a finish at 1450 ms logs "used time:450"; URLs
            // without a recorded start are skipped.
            if (timer.get(url) != null) {
                long overTime = System.currentTimeMillis();
                Long startTime = timer.get(url);
                Log.i(TAG, "  page mUrl:" + url + "  used time:" + (overTime - startTime));
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {

        //AgentWeb 在触发某些敏感的 Action 时候会回调该方法， 比如拍照，定位
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            // Returning false lets AgentWeb go on with its normal permission request for actions
            // such as camera or location.
            Log.i(TAG, "mUrl:" + url + "  permission:" + permissions.toString() + " action:" + action);
            //return false 则继续执行
            return false;
        }
    };

    protected MiddlewareWebClientBase getMiddlewareWebClient() {
        return new MiddlewareWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "MiddlewareWebClientBase#shouldOverrideUrlLoading url:" + url);

                // Both overloads log the URL and return whatever the parent middleware decides.
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e(TAG, "MiddlewareWebClientBase#shouldOverrideUrlLoading request url:" + request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }
        };

    }

    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            // WBH5FaceVerifySDK is applied first, then AgentWeb's defaults, which may override
            // overlapping settings. The two explicit settings come last, so caching stays off and
            // media can start without a user gesture.
            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                WBH5FaceVerifySDK.getInstance().setWebViewSettings(webView,getActivity());
                IAgentWebSettings agentWebSettings = super.toSetting(webView);
                agentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                agentWebSettings.getWebSettings().setMediaPlaybackRequiresUserGesture(false);
                return agentWebSettings;
            }
        };
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_agentweb;
    }

    /**
     * Returns AgentWeb's verdict, true when it handled the key, for example by going back in web
     * history.
     */
    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        return mAgentWeb.handleKeyEvent(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareUtils.getInstance().dismissDialog2();
    }


    @Override
    public void compressFile(String fptr, Uri[] uris, ValueCallback<Uri[]> valueCallback) {
        Log.e(TAG, "compressFile type:" + fptr);
        // The "system" type, empty input or failed path conversion all return the original URIs
        // unchanged, and the callback is still always invoked.
        if ("system".equals(fptr)) {
            valueCallback.onReceiveValue(uris);
            return;
        }

        if (uris == null || uris.length == 0) {
            valueCallback.onReceiveValue(uris);
            return;
        }

        String[] paths = AgentWebUtils.uriToPath(getActivity(), uris);
        if (paths == null || paths.length == 0) {
            valueCallback.onReceiveValue(uris);
            return;
        }

        // Compression runs on AsyncTask's pool, and results are posted back on the UI thread. Each
        // output index matches its input index, so paths is expected to be as long as uris.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                Uri[] compressUris = new Uri[paths.length];
                for (int i = 0; i < paths.length; i++) {
                    String path = paths[i];
                    String extension = getExtensionByFilePath(path);
                    MimeTypeMap typeMap = MimeTypeMap.getSingleton();
                    String mime = typeMap.getMimeTypeFromExtension(extension);
                    // Only files whose extension maps to an image MIME type are compressed; Luban
                    // leaves files under 100 KB uncompressed and writes its output into AgentWeb's
                    // file directory.
                    if (!TextUtils.isEmpty(mime) && mime.startsWith("image")) {
                        File originalFile = new File(path);
                        File targetFile = Luban.with(MyApplication.getContext())
                                .ignoreBy(100)
                                .setTargetDir(AgentWebUtils.getAgentWebFilePath(MyApplication.getContext()))
                                .get(path);
                        Log.e(TAG, "原文件大小：" + byte2FitMemorySize(originalFile.length()));
                        Log.e(TAG, "压缩后文件大小：" + byte2FitMemorySize(targetFile.length()));
                        compressUris[i] = AgentWebUtils.getUriFromFile(MyApplication.getContext(), targetFile);
                    } else {
                        compressUris[i] = uris[i];
                    }
                }

                AgentWebUtils.runInUiThread(() -> {
                    valueCallback.onReceiveValue(compressUris);
                });
            } catch (IOException e) {
                e.printStackTrace();
                AgentWebUtils.runInUiThread(() -> {
                    valueCallback.onReceiveValue(uris);
                });
            }
        });
    }


    /**
     * Takes the text after the last dot anywhere in the path, so "/dir.v2/file" gives "v2/file"
     * and a name starting with its only dot gives "".
     */
    private String getExtensionByFilePath(String filePath) {
        String extension = "";
        int i = filePath.lastIndexOf('.');
        if (i > 0) {
            extension = filePath.substring(i + 1);
        }
        System.out.println("File extension is : " + extension);
        return extension;
    }


    /**
     * byte(字节)根据长度转成B、KB、MB、GB
     */
    private static String byte2FitMemorySize(final long bytes) {
        if (bytes < 0) {
            return "shouldn't be less than zero!";
        } else if (bytes < 1024) {
            return String.format(Locale.getDefault(), "%.1fB", (double) bytes);
        } else if (bytes < 1048576) {
            return String.format(Locale.getDefault(), "%.1fKB", (double) bytes / 1024);
        } else if (bytes < 1073741824) {
            return String.format(Locale.getDefault(), "%.1fMB", (double) bytes / 1048576);
        } else {
            return String.format(Locale.getDefault(), "%.1fGB", (double) bytes / 1073741824);
        }
    }
}
