/*
 * Bridges a web page to native screens: each @JavascriptInterface method is called from page
 * script, usually parses a JSON string with Gson, then posts a LiveDataBus event, starts another
 * activity through IntentUtils and often finishes the host activity. Page calls arrive on a
 * WebView background thread, so jumpAppLogin posts to the main-looper Handler and the permission
 * flows use runOnUiThread before calling PermissionX. Every download follows one path: a
 * permission request, an OkGo FileCallback writing under external storage, a media scan and, for
 * contract files, opening the folder. The host must be a FragmentActivity for PermissionX and a
 * BaseActivity for the progress dialog, and the permission arrays are widened in place on API 30
 * and later.
 */
package com.quaratra.dahongsign.base.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.PaymentDialog;
import com.quaratra.dahongsign.entity.DownloadContractBean;
import com.quaratra.dahongsign.entity.EnterpriseCertificationBean;
import com.quaratra.dahongsign.entity.LawyerBean;
import com.quaratra.dahongsign.entity.NewShareBean;
import com.quaratra.dahongsign.entity.NewTemplateBean;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.entity.SignBean;
import com.quaratra.dahongsign.entity.SimpleBean;
import com.quaratra.dahongsign.entity.WebContractSe;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.listener.OnShareClickListener;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.ui.my.FaceRecognitionActivity;
import com.quaratra.dahongsign.ui.my.LawyerSubmitInfoActivity;
import com.quaratra.dahongsign.ui.my.PriceListActivity;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.quaratra.dahongsign.utils.UserUtils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 跟js交互
 */
public class AndroidInterface {
    private static final String TAG = "AndroidInterface";
    private String title;
    private String titlColor;
    private String initWebView;
    private String url;
    private OnShareClickListener onShareClickListener;
    private String mShareContent;
    private String mShareUrl;
    private String mShareTitle;
    private AgentWeb agent;
    private Activity context;
    private String hospitalId;
    private String ImgUrl;
    /**
     * Handler bound to the main looper; page callbacks run on a WebView background thread, so work
     * that needs the UI thread, such as starting the login screen in jumpAppLogin, is posted here.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    /**
     * Storage permissions requested before any download. The download entry points replace this
     * array in place with a three-entry version on API 30 and later, so the widened list stays for
     * the life of this object.
     */
    protected String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Permissions for face recognition in sendParams; replaced in place with a four-entry array on
     * API 30 and later, in the order write, camera, read, manage.
     */
    protected String[] facePermissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Builds a bridge without an AgentWeb or share listener; handleShare then does nothing because
     * the listener stays null.
     */
    public AndroidInterface(Activity context) {
        this.context = context;
    }

    /**
     * Same as the one-argument form plus the AgentWeb; share requests still do nothing without a
     * listener.
     */
    public AndroidInterface(AgentWeb agent, Activity context) {
        this.agent = agent;
        this.context = context;
    }

    /**
     * Full form: the listener receives the empty-string callback from handleShare whenever the
     * page asks to share.
     */
    public AndroidInterface(AgentWeb agent, Activity context, OnShareClickListener onShareClickListener) {
        this.agent = agent;
        this.context = context;
        this.onShareClickListener = onShareClickListener;
    }


    /**
     * 检查高德地图客户端是否安装
     */
    private void checkGaodeMap(double latitude, double longitude, String title) {
        // Searches the installed-package list for the map app. If it is found, a view-map URI is
        // built from the title and coordinates and parsed with Intent.getIntent, which throws
        // URISyntaxException on a malformed string; that case is only logged. Otherwise the user
        // is told the app is missing and sent to the store page for the package.
        if (isInstallApk(context, "com.autonavi.minimap")) {
            try {
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname" +"&poiname=" + title + "&lat=" + latitude + "&lon=" + longitude + "&dev=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showShort("您尚未安装高德地图");
            // The market: scheme hands the package id to whichever store app handles that scheme.
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    //判断app是否安装
    public static boolean isInstallApk(Context context, String packName) {
        // Linear scan comparing each package name exactly; returns true on the first match and
        // false for an empty list. On Android 11 and later the list holds only packages visible to
        // this app under the package visibility rules, so a package outside them reads as not
        // installed.
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(packName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set through setOnPayListener to receive a pay type and its payload.
     */
    OnPayListener onPayListener;

    /**
     * Shows login only when no user is logged in; both the check and the navigation run on the
     * main thread through deliver, so calls made while logged in change nothing.
     */
    @JavascriptInterface
    public void jumpAppLogin() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.loginActivity(context);
                }
            }
        });
    }

    /**
     * Opens a new in-app web view only for non-empty strings starting with http, which covers
     * https too; anything else is ignored without feedback. The link passes through
     * URLBuilder.getUrl before it is opened.
     */
    @JavascriptInterface
    public void sendLink(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            if (uri.startsWith("http")) {
                IntentUtils.IntentToCommonWebView(context, true, false, R.color.CE8_3C_3C2, false, URLBuilder.getUrl(uri));
            }
        }
    }

    /**
     * Posts "1" on the refresh channel before finishing, so observers of that key hear about the
     * saved seal even though this screen closes.
     */
    @JavascriptInterface
    public void saveSealSuccess() {
        LiveDataBus.get().with("refresh", String.class).postValue("1");
        context.finish();
    }

    /**
     * Same effect as saveSealSuccess; the result string is only logged.
     */
    @JavascriptInterface
    public void creationCompleted(String result) {
        LogUtils.e("creationCompleted:" + result);
        LiveDataBus.get().with("refresh", String.class).postValue("1");
        context.finish();
    }

    /**
     * Closes the screen without posting any event.
     */
    @JavascriptInterface
    public void applySealSuccess() {
        LogUtils.e("applySealSuccess:");
        context.finish();
    }

    /**
     * Opens the list screen with two empty strings and 2 as arguments, then closes this one; the
     * new activity is started before finish so it is what the user sees next.
     */
    @JavascriptInterface
    public void onApplySealAction() {
        LogUtils.e("onApplySealAction:");
        IntentUtils.YYSPListActivity(context, "", "", 2);
        context.finish();
    }


    /**
     * Posts 0 on the Integer pageN channel, then closes; enterpriseCompleted posts the same value
     * for type "2", while launchContractSuccess posts 1.
     */
    @JavascriptInterface
    public void useReceiveCoupon() {
        LogUtils.e("useReceiveCoupon:");
        LiveDataBus.get().with("pageN", Integer.class).postValue(0);
        context.finish();
    }

    /**
     * Posts "1" on enter_real_service and leaves the screen open, unlike most callbacks here; the
     * argument is only logged.
     */
    @JavascriptInterface
    public void enterRealService(String a) {
        LogUtils.e("enterRealService:" + a);
        LiveDataBus.get().with("enter_real_service", String.class).postValue("1");
    }


    /**
     * Only the exact string "0" counts as success: it stores the real-name flag as "1", posts "1"
     * on refresh, close and real_name_success, opens the result screen and finishes. Any other
     * value, including null, just finishes without touching stored state.
     */
    @JavascriptInterface
    public void faceCompleted(String a) {
        LogUtils.e("faceCompleted:" + a);
        if (TextUtils.equals("0", a)) {
            UserUtils.getInstance().saveIsRealName("1");
            LiveDataBus.get().with("refresh", String.class).postValue("1");
            LiveDataBus.get().with("close", String.class).postValue("1");
            LiveDataBus.get().with("real_name_success", String.class).postValue("1");
            IntentUtils.overActivity(context, "", 0);
            context.finish();
        } else {
            context.finish();
        }

    }

    /**
     * Posts refresh "1" and closes; the argument is only logged.
     */
    @JavascriptInterface
    public void interactiveImage(String a) {
        LogUtils.e("interactiveImage:" + a);
        LiveDataBus.get().with("refresh", String.class).postValue("1");
        context.finish();
    }

    /**
     * Passes the drawn signature URL unchanged on hand_draw_url, even when null or empty, then
     * closes.
     */
    @JavascriptInterface
    public void addSignatureSuccess(String url) {
        LogUtils.e("addSignatureSuccess:" + url);
        LiveDataBus.get().with("hand_draw_url", String.class).postValue(url);
        context.finish();
    }

    /**
     * Parses an object such as {"type":"1"}. Type "1" opens the online signing screen, "2" posts 0
     * on pageN, and any other type or a parse failure does nothing; finish sits after the try
     * block, so the screen closes in every case.
     */
    @JavascriptInterface
    public void enterpriseCompleted(String json) {
        //{"type":"1"}
        try {
            SimpleBean simpleBean = GsonUtils.fromJson(json, SimpleBean.class);
            if (simpleBean != null) {
                if (TextUtils.equals("1", simpleBean.type)) {
                    IntentUtils.OnlineSignActivity(context, "", null);
                } else if (TextUtils.equals("2", simpleBean.type)) {
                    LiveDataBus.get().with("pageN", Integer.class).postValue(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.finish();

    }

    /**
     * Posts "100" on refresh, then opens the given URL in a new web view without URLBuilder and
     * closes this one.
     */
    @JavascriptInterface
    public void replaceAndViewProcessInfo(String url) {
        LogUtils.e("replaceAndViewProcessInfo:" + url);
        LiveDataBus.get().with("refresh", String.class).postValue("100");
        IntentUtils.IntentToCommonWebView(context, true, false, R.color.CE8_3C_3C2, true, url);
        context.finish();
    }

    /**
     * When the JSON parses, the signing result screen opens for its signContractId. Parse errors
     * are swallowed, and refresh "100" plus finish run regardless, so a bad payload still closes
     * the screen.
     */
    @JavascriptInterface
    public void signingCompleted(String json) {
        //{"signContractId":"..."}
        LogUtils.e("signingCompleted:");
        if (!TextUtils.isEmpty(json)) {
            try {
                SignBean data = new Gson().fromJson(json, SignBean.class);
                if (data != null) {
                    IntentUtils.initiateSigningOverActivity(context, data.signContractId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LiveDataBus.get().with("refresh", String.class).postValue("100");
        context.finish();
    }


    /**
     * A non-empty URL opens the fill result screen with the success text; refresh "100" and finish
     * follow whether or not the URL was present.
     */
    @JavascriptInterface
    public void fillContractSuccess(String url) {
        LogUtils.e("fillContractSuccess:" + url);
        if (!TextUtils.isEmpty(url)) {
            IntentUtils.WriteContractOverActivity(context, url, "填写成功");
        }
        LiveDataBus.get().with("refresh", String.class).postValue("100");
        context.finish();
    }

    //发起填写
    @JavascriptInterface
    public void fillLaunchContractSuccess(String url) {
        // Same as fillContractSuccess except for the result text passed to the screen.
        LogUtils.e("fillLaunchContractSuccess:" + url);
        if (!TextUtils.isEmpty(url)) {
            IntentUtils.WriteContractOverActivity(context, url, "发起填写成功");
        }
        LiveDataBus.get().with("refresh", String.class).postValue("100");
        context.finish();
    }


    /**
     * Argument-free variant sharing the name of signingCompleted(String): posts refresh "100" and
     * closes without opening a result screen.
     */
    @JavascriptInterface
    public void signingCompleted() {
        LogUtils.e("signingCompleted:");
        LiveDataBus.get().with("refresh", String.class).postValue("100");
        context.finish();
    }

    /**
     * Posts 1 on pageN without closing; data is only logged.
     */
    @JavascriptInterface
    public void launchContractSuccess(String data) {
        LogUtils.e("launchContractSuccess:");
        LiveDataBus.get().with("pageN", Integer.class).postValue(1);
    }

    /**
     * Parses a contact from JSON and opens a chat. Comparing against the logged-in accid blocks
     * chatting with oneself; a null customeAccid matches only when the stored accid is also null,
     * since TextUtils.equals treats two nulls as equal. A missing name becomes a placeholder and
     * the avatar is always the empty string.
     */
    @JavascriptInterface
    public void contactse(String data) {
        LogUtils.e("contactse:" + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                WebContractSe contractSe = new Gson().fromJson(data, WebContractSe.class);
                if (contractSe != null) {
                    String accid = UserUtils.getInstance().getAccid();
                    if (TextUtils.equals(accid, contractSe.customeAccid)) {
                        ToastUtils.showShort("无法聊天的对象");
                        return;
                    }
                    String image = "";
                    String accId = contractSe.customeAccid;
                    String customeName = contractSe.customeName;
                    if (TextUtils.isEmpty(customeName)) customeName = "姓名为空";
                    UserInfo userInfo = new UserInfo(accId, customeName, image);
                    IntentUtils.LawyerOnlineActivity(context, userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the lawyer info form with lawyerId as an extra; a parse failure shows the exception
     * message in a toast as well as printing the stack trace.
     */
    @JavascriptInterface
    public void editLawyer(String data) {
        LogUtils.e("editLawyer:" + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                LawyerBean lawyerBean = new Gson().fromJson(data, LawyerBean.class);
                if (lawyerBean != null) {
                    Intent intent = new Intent(context, LawyerSubmitInfoActivity.class);
                    intent.putExtra("lawyerId", lawyerBean.lawyerId);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                ToastUtils.showShort(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Only logs the content; no dialog or dialer is opened here, unlike callPhonese.
     */
    @JavascriptInterface
    public void callPhone(String content) {
        LogUtils.e("callPhone:" + content);
    }

    /**
     * Rejects an empty number with a toast, otherwise asks for confirmation first. ACTION_DIAL
     * only opens the dialer with the number filled in, so no call permission is needed and the
     * user still places the call.
     */
    @JavascriptInterface
    public void callPhonese(String content) {
        LogUtils.e("callPhonese:" + content);
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("电话号码不能为空");
            return;
        }

        CommonDialog commonDialog = new CommonDialog(context, "拨打客服热线", content, "确定");
        commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                //跳转到拨打电话
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // content is appended to tel: exactly as received; for example 123 becomes
                // tel:123.
                intent.setData(Uri.parse("tel:" + content));
                context.startActivity(intent);
            }

            @Override
            public void onNo() {
            }
        });
        commonDialog.show();
    }

    /**
     * Like signingCompleted(String) but without the refresh event: a parsed signContractId opens
     * the signing result screen, and the screen closes even if parsing fails.
     */
    @JavascriptInterface
    public void skipSignatures(String data) {
        LogUtils.e("skipSignature:" + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                SignBean signBean = new Gson().fromJson(data, SignBean.class);
                if (signBean != null) {
                    IntentUtils.initiateSigningOverActivity(context, signBean.signContractId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        context.finish();
    }

    /**
     * A non-empty payload is handed to IntentUtils.PriceListActivity; an empty or null one opens
     * the price list with no extras. This screen is not finished.
     */
    @JavascriptInterface
    public void submitsignatures(String data) {
        LogUtils.e("submitSignature:" + data);
        if (!TextUtils.isEmpty(data)) {
            IntentUtils.PriceListActivity(context, data);
        } else {
            context.startActivity(new Intent(context, PriceListActivity.class));
        }
    }

    /**
     * 打开律师详情
     * lawerId
     */
    @JavascriptInterface
    public void homepageUsers(String lawerId) {
        // Opens the lawyer detail for a non-empty id and leaves this screen open; an empty id only
        // shows a toast.
        LogUtils.e("homepageUsers:" + lawerId);
        if (!TextUtils.isEmpty(lawerId)) {
            IntentUtils.lawyerDetailActivity(context, lawerId);
        } else {
            ToastUtils.showShort("传递内容为空");
        }
    }

    /**
     * "0" shows the long success toast; every result, whatever its value, closes the screen.
     */
    @JavascriptInterface
    public void sendParam(String result) {
        LogUtils.e("sendParam:" + result);
        if (TextUtils.equals("0", result)) {
            ToastUtils.showLong("申请成功！已向管理员发送请求， 管理员通过后您将自动加入该公司");
        }
        context.finish();
    }

    /**
     * Shows the payment chooser and turns the chosen position into the pay type string, so
     * position 0 becomes "0", the only type postData acts on after the server accepts the order.
     */
    private void showPaymentDialog(String orderNum) {
        PaymentDialog mPaymentDialog = new PaymentDialog(context);
        mPaymentDialog.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onItemClick(int pos) {
                postData(String.valueOf(pos), orderNum);
            }
        });
        mPaymentDialog.show();
    }

    /**
     * Sends the pay type and order number with the fixed "1" and empty arguments to payStarCoin.
     * Only a body code of "200" with a result is treated as success; other codes toast the server
     * message, and a missing result toasts a payment failure.
     */
    private void postData(final String orderPayType, String orderNum) {
        HttpUtils.payStarCoin(orderPayType, orderNum, "1", "", new JsonCallback<BaseEntity<PayInfoEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayInfoEntity>> response) {
                BaseEntity<PayInfoEntity> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    PayInfoEntity result = body.getResult();
                    if (result != null) {
                        //支付订单号
                        result.getOrderNum();
                        PaymentDateEntity payData = result.paymentDate;
                        if ("0".equals(orderPayType) && payData != null && payData.getExpend() != null) {
                            payData.getId();
                            String qrcode_url = payData.getExpend().getQrcode_url();

                            String alipayqr = "alipays://platformapi/startapp?saId=10000007&qrcode=";
                            try {
                                qrcode_url = alipayqr + URLEncoder.encode(qrcode_url,"UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(qrcode_url);
                            intent.setData(content_url);
                            context.startActivity(intent);

                        }

                    } else {
                        ToastUtils.showShort("支付参数异常，支付失败");
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<PayInfoEntity>> response) {
                super.onError(response);
                // Runs the base JsonCallback error handling first, then toasts the message of the
                // exception carried by the failed response.
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    /**
     * Callback shape for payment requests: a pay type and its payload string.
     */
    public interface OnPayListener {
        void onPay(String payType, String payObj);
    }

    /**
     * Forwards the page's share request to the listener with an empty string; with the one- or
     * two-argument constructors there is no listener and nothing happens.
     */
    @JavascriptInterface
    public void handleShare() {
        LogUtils.e("handleShare:");
        if (onShareClickListener != null)
            onShareClickListener.onShareClick("");
    }

    /**
     * Parses a template payload and routes on type: saveModel posts "1" on save_model and closes,
     * fillModel posts the whole parsed bean on new_model and closes. Any other type leaves the
     * screen open with no event, and a null parse result shows the error toast.
     */
    @JavascriptInterface
    public void editSignUserModel(String json) {
        LogUtils.e("editSignUserModel:" + json);
        NewTemplateBean newTemplateBean = null;
        try {
            newTemplateBean = GsonUtils.fromJson(json, NewTemplateBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(newTemplateBean!=null){
            if(TextUtils.equals("saveModel", newTemplateBean.type)){
                //{"type":"saveModel"}
                LiveDataBus.get().with("save_model", String.class).postValue("1");
                context.finish();
            }else if(TextUtils.equals("fillModel", newTemplateBean.type)){
                LiveDataBus.get().with("new_model", NewTemplateBean.class).postValue(newTemplateBean);
                context.finish();
            }
        }else {
            ToastUtils.showShort("数据有误，请联系管理员");
        }

    }

    /**
     * Rejects an empty URL with a toast and otherwise enters the permission-gated downloadImage;
     * downloadContractStandard follows the same path.
     */
    @JavascriptInterface
    public void saveImage(String url) {
        LogUtils.e("saveImage:" + url);
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("图片地址不能为空");
            return;
        }
        downloadImage(url);
    }

    /**
     * Same flow as saveImage, so the file is saved with a .jpg name whatever the link points to.
     */
    @JavascriptInterface
    public void downloadContractStandard(String url) {
        LogUtils.e("downloadContractStandard:" + url);
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("图片地址不能为空");
            return;
        }
        downloadImage(url);
    }

    /**
     * On API 30 and later widens needPermissions to include MANAGE_EXTERNAL_STORAGE before
     * requesting. The PermissionX request is built on the UI thread and calls downloadImageUrl
     * only when every listed permission is granted; any denial ends in a toast. context must be a
     * FragmentActivity or the cast throws ClassCastException.
     */
    private void downloadImage(final String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            needPermissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // explainReasonBeforeRequest shows the reason dialog before the system prompt, and
                // the settings dialog appears only for permissions the user has blocked from being
                // asked again.
                PermissionX.init((FragmentActivity) context)
                        .permissions(needPermissions)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason(new ExplainReasonCallback() {
                            @Override
                            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                                scope.showRequestReasonDialog(deniedList,
                                        StringUtils.getString(R.string.storge_permission),
                                        "确定",
                                        "取消");
                            }
                        }).onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList,
                                "您可以到设置-应用管理-权限设置界面打开相关权限",
                                "确定",
                                "取消");
                    }
                })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                if (allGranted) {
                                    downloadImageUrl(url);
                                } else {
                                    ToastUtils.showShort("您拒绝了权限，无法下载文件urlb");
                                }
                            }
                        });
            }
        });

    }



    /**
     * Downloads only http-prefixed URLs into the external storage root, naming the file by the
     * current millisecond count plus .jpg, such as 1234567890123.jpg. The host must be a
     * BaseActivity: its progress dialog is shown before the request and dismissed in both
     * onSuccess and onError.
     */
    private void downloadImageUrl(String url) {
        if (url.startsWith("http")) {
            String name = System.currentTimeMillis() + ".jpg";
            final String path = PathUtils.getExternalStoragePath();
            // file points at the same location FileCallback writes to, path plus name, so the
            // media scan below finds the downloaded image.
            final File file = new File(path, name);
            BaseActivity finalActivity = (BaseActivity) context;
            finalActivity.showMyDialog();
            OkGo.<File>get(url)
                    .execute(new FileCallback(path, name) {

                        @Override
                        public void onSuccess(Response<File> response) {
                            finalActivity.dismissMyDialog();
                            // From API 19 the file itself is scanned and the uri from the
                            // completed scan is rebroadcast as a scanner request; older releases
                            // instead get a mount broadcast for the parent folder.
                            if (Build.VERSION.SDK_INT >= 19) {
                                MediaScannerConnection.scanFile(
                                        context,
                                        new String[]{file.getAbsolutePath()},
                                        null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                intent.setData(uri);
                                                context.sendBroadcast(intent);
                                            }
                                        }
                                );
                            } else {
                                try {
                                    String folder = file.getParent();
                                    File pirFile = new File(folder);
                                    // 告诉系统的媒体识别加载
                                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(pirFile.getAbsoluteFile())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            ToastUtils.showShort("保存成功");
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            // The fraction runs from 0 to 1 and is only printed; calling super
                            // keeps the base callback's progress handling.
                            float fraction = progress.fraction;
                            System.out.println("====================" + fraction);
                            super.downloadProgress(progress);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            // Runs the base FileCallback error handling, then dismisses the
                            // progress dialog so it does not stay up after a failed request.
                            super.onError(response);
                            finalActivity.dismissMyDialog();
                        }
                    });
        } else {
            // Non-http strings, such as a file: or data: URL, are refused and the link is shown in
            // the toast.
            ToastUtils.showShort("非法链接：" + url);
        }
    }

    /**
     * Parses contractFile and contractName, then runs the same permission flow as downloadImage
     * before calling downloadCa. A null or unparsable payload makes the call do nothing; here the
     * SDK check runs inside the UI-thread runnable rather than before it.
     */
    @JavascriptInterface
    public void downloadCaFile(String json) {
        LogUtils.e("downloadCaFile:" + json);
        DownloadContractBean downloadContractBean = null;
        try {
            downloadContractBean = GsonUtils.fromJson(json, DownloadContractBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(downloadContractBean!=null){
            DownloadContractBean finalDownloadContractBean = downloadContractBean;
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        needPermissions = new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE};
                    }
                    PermissionX.init((FragmentActivity) context)
                            .permissions(needPermissions)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason(new ExplainReasonCallback() {
                                @Override
                                public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                                    scope.showRequestReasonDialog(deniedList,
                                            StringUtils.getString(R.string.storge_permission),
                                            "确定",
                                            "取消");
                                }
                            }).onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                            scope.showForwardToSettingsDialog(deniedList,
                                    "您可以到设置-应用管理-权限设置界面打开相关权限",
                                    "确定",
                                    "取消");
                        }
                    })
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                    if (allGranted) {
                                        downloadCa(finalDownloadContractBean);
                                    } else {
                                        ToastUtils.showShort("您拒绝了权限，无法下载文件");
                                    }
                                }
                            });
                }
            });
        }

    }

    /**
     * Identical to downloadCaFile except that approval leads to downloadFile, which composes the
     * saved name from several fields.
     */
    @JavascriptInterface
    public void downloadInfoNew(String json) {
        LogUtils.e("downloadInfo:" + json);
        DownloadContractBean downloadContractBean = null;
        try {
            downloadContractBean = GsonUtils.fromJson(json, DownloadContractBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(downloadContractBean!=null){
            DownloadContractBean finalDownloadContractBean = downloadContractBean;
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        needPermissions = new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE};
                    }
                    PermissionX.init((FragmentActivity) context)
                            .permissions(needPermissions)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason(new ExplainReasonCallback() {
                                @Override
                                public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                                    scope.showRequestReasonDialog(deniedList,
                                            StringUtils.getString(R.string.storge_permission),
                                            "确定",
                                            "取消");
                                }
                            }).onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                            scope.showForwardToSettingsDialog(deniedList,
                                    "您可以到设置-应用管理-权限设置界面打开相关权限",
                                    "确定",
                                    "取消");
                        }
                    })
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                    if (allGranted) {
                                        downloadFile(finalDownloadContractBean);
                                    } else {
                                        ToastUtils.showShort("您拒绝了权限，无法下载文件");
                                    }
                                }
                            });
                }
            });
        }

    }

    /**
     * Parses certification data, then requests camera and storage permissions on the UI thread
     * with the camera-specific reason text. Only when all are granted does goFace start face
     * recognition; a null parse result shows the empty-content toast.
     */
    @JavascriptInterface
    public void sendParams(String json) {
        LogUtils.e("sendParams:" + json);
        EnterpriseCertificationBean enterpriseCertificationBean = null;
        try {
            enterpriseCertificationBean = new Gson().fromJson(json, EnterpriseCertificationBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(enterpriseCertificationBean!=null){
            EnterpriseCertificationBean finalEnterpriseCertificationBean = enterpriseCertificationBean;
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        facePermissions = new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE};
                    }

                    PermissionX.init((FragmentActivity) context)
                            .permissions(facePermissions)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason(new ExplainReasonCallback() {
                                @Override
                                public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                                    scope.showRequestReasonDialog(deniedList,
                                            StringUtils.getString(R.string.storge_camera_permission),
                                            "确定",
                                            "取消");
                                }
                            }).onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                            scope.showForwardToSettingsDialog(deniedList,
                                    "您可以到设置-应用管理-权限设置界面打开相关权限",
                                    "确定",
                                    "取消");
                        }
                    })
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                    if (allGranted) {
                                        goFace(finalEnterpriseCertificationBean);
                                    } else {
                                        ToastUtils.showShort("您拒绝了权限，无法开启人脸识别");
                                    }
                                }
                            });
                }
            });
        }else {
            ToastUtils.showShort("传递内容为空");
        }

    }

    /**
     * Passes the bean as the "ser" extra; putExtra accepts it because EnterpriseCertificationBean
     * is Serializable or Parcelable, and FaceRecognitionActivity has to read it back under that
     * key.
     */
    private void goFace(EnterpriseCertificationBean ser) {
        Intent intent = new Intent(context, FaceRecognitionActivity.class);
        intent.putExtra("ser", ser);
        context.startActivity(intent);
    }



    /**
     * 下载盖章文件
     *
     * @param data
     */
    private void downloadCa(DownloadContractBean data) {

        // Saves into the HSign folder of external storage using contractName exactly as sent. Only
        // non-empty http-prefixed links are fetched, and the folder check runs before the dialog
        // is shown, so a rejected name leaves no dialog to dismiss.
        String contractFile = data.contractFile;
        String contractName = data.contractName;
        if (!TextUtils.isEmpty(contractFile) && contractFile.startsWith("http")) {
            final String path = PathUtils.getExternalStoragePath() + "/HSign/";
            final File file = new File(path, contractName);
            // isInsideFolder compares canonical paths: a name like a.pdf resolves to
            // .../HSign/a.pdf and passes, while ../a.pdf resolves into the parent folder and is
            // refused.
            if (!isInsideFolder(new File(path), file)) {
                ToastUtils.showShort("非法文件名：" + contractName);
                return;
            }
            BaseActivity finalActivity = (BaseActivity) context;
            finalActivity.showMyDialog();
            OkGo.<File>get(contractFile)
                    .execute(new FileCallback(path, contractName) {
                        @Override
                        public void onSuccess(Response<File> response) {
                            finalActivity.dismissMyDialog();
                            if (Build.VERSION.SDK_INT >= 19) {
                                MediaScannerConnection.scanFile(
                                        context,
                                        new String[]{file.getAbsolutePath()},
                                        null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                intent.setData(uri);
                                                context.sendBroadcast(intent);
                                            }
                                        }
                                );
                            } else {
                                try {
                                    String folder = file.getParent();
                                    File pirFile = new File(folder);
                                    // 告诉系统的媒体识别加载
                                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(pirFile.getAbsoluteFile())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            ToastUtils.showShort("文件下载完成");
                            // After the toast, the system document picker opens at the HSign
                            // folder through openFolder.
                            openFolder(context, path);
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            float fraction = progress.fraction;
                            System.out.println("====================" + fraction);
                            super.downloadProgress(progress);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            finalActivity.dismissMyDialog();
                        }
                    });
        } else {
            ToastUtils.showShort("非法链接：" + contractFile);
        }
    }


    /**
     * Builds the saved name as contractName + operationName + whatever MyCommonUtil.getSuffix
     * returns for the link; for example "Lease", "Signed" and ".pdf" give LeaseSigned.pdf. From
     * there it matches downloadCa: http check, folder check, dialog, download, media scan and
     * opening the folder.
     */
    private void downloadFile(DownloadContractBean data) {
        String contractFile = data.contractFile;
        String contractSuffix = MyCommonUtil.getSuffix(contractFile);
        String contractName = data.contractName+data.operationName + contractSuffix;
        if (!TextUtils.isEmpty(contractFile) && contractFile.startsWith("http")) {
            contractFile.split("/");
            final String path = PathUtils.getExternalStoragePath() + "/HSign/";
            final File file = new File(path, contractName);
            if (!isInsideFolder(new File(path), file)) {
                ToastUtils.showShort("非法文件名：" + contractName);
                return;
            }
            BaseActivity finalActivity = (BaseActivity) context;
            finalActivity.showMyDialog();
            OkGo.<File>get(contractFile)
                    .execute(new FileCallback(path, contractName) {
                        @Override
                        public void onSuccess(Response<File> response) {
                            finalActivity.dismissMyDialog();
                            if (Build.VERSION.SDK_INT >= 19) {
                                MediaScannerConnection.scanFile(
                                        context,
                                        new String[]{file.getAbsolutePath()},
                                        null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                intent.setData(uri);
                                                context.sendBroadcast(intent);
                                            }
                                        }
                                );
                            } else {
                                try {
                                    String folder = file.getParent();
                                    File pirFile = new File(folder);
                                    // 告诉系统的媒体识别加载
                                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(pirFile.getAbsoluteFile())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            ToastUtils.showShort("文件下载完成");
                            openFolder(context, path);
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            float fraction = progress.fraction;
                            System.out.println("====================" + fraction);
                            super.downloadProgress(progress);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            finalActivity.dismissMyDialog();
                        }
                    });
        } else {
            ToastUtils.showShort("非法链接：" + contractFile);
        }
    }

    /**
     * Canonicalising both sides resolves .. segments; the appended separator keeps a sibling
     * folder from matching by prefix, so with folder /x/HSign the file /x/HSign2/a fails because
     * /x/HSign2/a does not start with /x/HSign/. Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Wraps the path in a content uri from FileProvider under the fixed authority and opens a
     * picker with it. getUriForFile throws IllegalArgumentException when the file is not under a
     * path configured for that provider.
     */
    private void openPath(String path) {
        File fileAll = new File(path);
        final String auth = "com.quaratra.dahongsign.file_provider";
        Intent intent5 = new Intent(Intent.ACTION_GET_CONTENT);
        Uri uri5 = FileProvider.getUriForFile(context, auth, fileAll);
        intent5.setDataAndType(uri5, "*/*");
        context.startActivity(intent5);
    }

    /**
     * Turns an absolute folder path into a starting location for the document picker. The 19
     * characters of /storage/emulated/0 are dropped and every slash becomes %2f, so
     * /storage/emulated/0/HSign/ turns into %2fHSign%2f and the uri ends in primary:%2fHSign%2f.
     * Other paths keep their full text and are encoded the same way. EXTRA_INITIAL_URI is only a
     * hint, read from API 26 on.
     */
    public void openFolder(Context context, String folderPath) {
        // 将路径转换为外部存储文档的初始目录 Uri
        if (folderPath.startsWith("/storage/emulated/0")) {
            folderPath = folderPath.substring(19).replace("/", "%2f");
        } else {
            folderPath = folderPath.replace("/", "%2f");
        }
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + folderPath);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        context.startActivity(intent);
    }

    /**
     * 立即查看
     *
     * @param data
     */
    @JavascriptInterface
    public void lijiLooke(String data) {
        // Opens the received string directly as a web view URL, without the http check or
        // URLBuilder that sendLink applies, and closes this screen; empty input only shows a
        // toast.
        LogUtils.e("lijiLooke:" + data);
        if (!TextUtils.isEmpty(data)) {
            IntentUtils.IntentToCommonWebView(context, true, false, R.color.CE8_3C_3C2, true, data);
            context.finish();
        } else {
            ToastUtils.showShort("传递内容为空");
        }
    }

    @JavascriptInterface
    public void invitationUsers(String data) {
        // The payload is only logged; the shared content always comes from the server through
        // getShare.
        LogUtils.e("invitationUsers:" + data);
        getShare();
    }

    /**
     * 获取分享信息
     */
    public void getShare() {
        // Fetches invite share content and opens the share dialog only when the HTTP response is
        // successful, the body code is "200" and a result exists; any other outcome in onSuccess
        // shows nothing. The landing URL goes through URLBuilder.getUrl, while miniUrl is passed
        // on as received.
        HttpUtils.userInviteShare(new JsonCallback<BaseEntity<NewShareBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<NewShareBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<NewShareBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        NewShareBean share = body.getResult();
                        if (share != null) {
                            String banner = share.img;
                            String title = share.title;
                            String desc = share.content;
                            String toUrl = share.url;
                            String mShareUrl1 = share.miniUrl;
                            ShareUtils.getInstance().setContext(context).
                                    setMiniProgramContent(banner, title, desc, URLBuilder.getUrl(toUrl), mShareUrl1)
                                    .getSherDialog();
                        }
                    }
                }
            }
        });
    }
}
