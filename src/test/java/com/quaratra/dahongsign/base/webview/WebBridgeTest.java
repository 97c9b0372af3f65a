/*
 * Opens the app's web screen through IntentUtils from a plain host activity. It takes the object
 * registered as the "android" JavaScript interface from the shadow WebView and calls its methods
 * directly, as the page would. Results are read from what those calls trigger: the next started
 * intent, LiveDataBus channels observed beforehand, toasts, dialogs, requests to the mock server,
 * and whether the screen finishes. Each test sets up the login, storage and replies it needs
 * before opening the page.
 */
package com.quaratra.dahongsign.base.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.Toasts;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.EnterpriseCertificationBean;
import com.quaratra.dahongsign.entity.NewShareBean;
import com.quaratra.dahongsign.entity.NewTemplateBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** S7: the H5 screen loads a page of the app's server, and each group of bridge calls the page makes does its work. */
public class WebBridgeTest extends AppTest {

    /**
     * The screen opened most recently; started reads intents from it, and the tests check whether
     * it finishes.
     */
    private CommonWebViewActivity page;
    private Activity caller;

    /** The screen the page is opened from. */
    private Activity main() {
        // Built once per test instance, and JUnit creates a new instance for every test, so all
        // pages of one test open from the same host and nextStarted finds them there.
        if (caller == null) caller = Robolectric.buildActivity(Activity.class).setup().get();
        return caller;
    }

    /** ShareUtils keeps the share dialog of the last test's screen: each test starts with none. */
    @Before
    public void forgetShareDialog() throws ReflectiveOperationException {
        Field instance = ShareUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Opens the page the way the app's screens do (IntentUtils), and returns the bridge the screen gave it. */
    private AndroidInterface open(String url) {
        // A relative URL is completed with the server base by the screen, as the first test checks
        // against URLBaseHeader plus the path.
        IntentUtils.IntentToCommonWebView(main(), true, false, R.color.CE8_3C_3C2, true, url);
        return openStarted();
    }

    private AndroidInterface openStarted() {
        Intent intent = nextStarted(main());
        Class<? extends CommonWebViewActivity> screen =
                intent.getComponent().getClassName().endsWith("FaceWebActivity") ? FaceWebActivity.class : CommonWebViewActivity.class;
        page = Robolectric.buildActivity(screen, intent).setup().get();
        // The cast expects the object added under "android" to be an AndroidInterface, and the
        // WebView is found by searching the screen's decor view.
        return (AndroidInterface) Shadows.shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("android");
    }

    private static WebView webView(View view) {
        // Depth-first search that returns the first WebView found, or null when the tree has none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Storage granted, as the permission dialogs would grant it, with the external storage volume mounted. */
    private static void storageGranted() {
        grantAll();
        // The path registered is the one grantAll just set, so downloads go into the cache folder
        // that the test reads.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
    }

    private static <T> List<T> observe(String channel, Class<T> type) {
        List<T> values = new ArrayList<>();
        // observeForever needs no lifecycle owner, so values arrive without an active screen; the
        // next test's @Before drops these observers together with the bus channels.
        LiveDataBus.get().with(channel, type).observeForever(values::add);
        return values;
    }

    private Intent started() {
        // Idling first lets posted work run before the intent is read; null means the page started
        // nothing.
        ShadowLooper.idleMainLooper();
        return nextStarted(page);
    }

    @Test
    public void pageLoadsFromTheServerAndFinishedTasksRefreshTheNativeLists() {
        loggedIn();
        List<String> refresh = observe("refresh", String.class);
        AndroidInterface bridge = open("/contract/index.html#/sign?id=c9");
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals(URLBuilder.URLBaseHeader + "/contract/index.html#/sign?id=c9", Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(URLBuilder.URLBaseHeader.startsWith("http://127.0.0.1:"));

        // A finished signing opens the result screen with the contract id, posts "100" on the
        // refresh channel and finishes the page. Each later call therefore opens a fresh page
        // first.
        bridge.signingCompleted("{\"signContractId\":\"c9\"}");
        Intent over = started();
        assertEquals("com.quaratra.dahongsign.ui.sign.InitiateSigningOverActivity", over.getComponent().getClassName());
        assertEquals("c9", over.getStringExtra("signContractId"));
        assertEquals("100", refresh.get(refresh.size() - 1));
        assertTrue(page.isFinishing());

        open("/copilot/index.html#/fill").fillContractSuccess("c10");
        Intent filled = started();
        assertEquals("com.quaratra.dahongsign.ui.sign.WriteContractOverActivity", filled.getComponent().getClassName());
        assertEquals("c10", filled.getStringExtra("signContractId"));
        assertTrue(page.isFinishing());

        open("/copilot/index.html#/enterprise").enterpriseCompleted("{\"type\":\"1\"}");
        assertEquals("com.quaratra.dahongsign.ui.sign.OnlineSignActivity", started().getComponent().getClassName());
        assertTrue(page.isFinishing());

        open("/copilot/index.html#/join").sendParam("0");
        // sendParam with "0" shows the toast saying the join request went to the administrator,
        // and closes the page.
        assertEquals("申请成功！已向管理员发送请求， 管理员通过后您将自动加入该公司", Toasts.last());
        assertTrue(page.isFinishing());
    }

    @Test
    public void faceCheckMarksRealNameAndEnterpriseCheckOpensFaceRecognition() {
        loggedIn();
        storageGranted();
        // Starting from not verified shows that faceCompleted itself sets the real-name flag.
        UserUtils.getInstance().saveIsRealName("0");
        List<String> realName = observe("real_name_success", String.class);
        open("/copilot/index.html#/face").faceCompleted("0");
        Intent over = started();
        assertEquals("com.quaratra.dahongsign.ui.my.VerifyOverActivity", over.getComponent().getClassName());
        assertEquals(1, realName.size());
        assertTrue(UserUtils.getInstance().isRealName());
        assertTrue(page.isFinishing());

        // The enterprise details arrive as JSON and go on to the face screen as a serializable
        // bean under the "ser" extra.
        open("/copilot/index.html#/enterprise-cert").sendParams("{\"idcard\":\"110101199001011234\",\"legalPerson\":\"张三\",\"enterpriseId\":\"e1\"}");
        Intent face = started();
        assertEquals("com.quaratra.dahongsign.ui.my.FaceRecognitionActivity", face.getComponent().getClassName());
        assertEquals("e1", ((EnterpriseCertificationBean) face.getSerializableExtra("ser")).enterpriseId);
    }

    @Test
    public void signatureAndTemplateResultsGoBackToTheNativeScreens() {
        loggedIn();
        List<String> drawn = observe("hand_draw_url", String.class);
        List<NewTemplateBean> models = observe("new_model", NewTemplateBean.class);
        open("/copilot/index.html#/signature").addSignatureSuccess("http://files/sign.png");
        // Idling delivers the bus value before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("http://files/sign.png", drawn.get(0));
        assertTrue(page.isFinishing());

        open("/copilot/index.html#/model").editSignUserModel("{\"type\":\"fillModel\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("fillModel", models.get(0).type);
        assertTrue(page.isFinishing());
    }

    @Test
    public void contractDownloadIsSavedUnderHSignAndTheFolderOpens() throws Exception {
        loggedIn();
        storageGranted();
        // The mock server answers this path with the file's content, so the download stores real
        // bytes.
        replies.put("/files/c1.pdf", "%PDF-1.4 contract");
        AndroidInterface bridge = open("/copilot/index.html#/contract-detail");
        bridge.downloadInfoNew("{\"contractFile\":\"" + URLBuilder.getUrl("/files/c1.pdf")
                + "\",\"contractName\":\"租赁合同\",\"operationName\":\"已签署\"}");
        // The saved name joins contractName and operationName, and the file goes into the HSign
        // folder under the storage that grantAll pointed at the cache.
        File file = new File(com.blankj.utilcode.util.PathUtils.getExternalStoragePath() + "/HSign/", "租赁合同已签署.pdf");
        // The download runs on OkHttp's threads, so the looper is polled until the completion
        // toast shows before the file is read.
        waitFor(() -> "文件下载完成".equals(Toasts.last()));
        assertEquals("%PDF-1.4 contract", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // After saving, the bridge starts a GET_CONTENT picker and the page stays open.
        assertEquals(Intent.ACTION_GET_CONTENT, started().getAction());
        assertFalse(page.isFinishing());
    }

    @Test
    public void downloadsRefuseANameOutsideTheFolderAndALinkThatIsNotHttp() {
        loggedIn();
        storageGranted();
        AndroidInterface bridge = open("/copilot/index.html#/contract-detail");
        // A name containing ../ that would leave the folder is refused with a toast that names it.
        bridge.downloadCaFile("{\"contractFile\":\"" + URLBuilder.getUrl("/files/c1.pdf") + "\",\"contractName\":\"../../evil.pdf\"}");
        assertEquals("非法文件名：../../evil.pdf", Toasts.last());
        bridge.downloadInfoNew("{\"contractFile\":\"file:///data/c1.pdf\",\"contractName\":\"合同\",\"operationName\":\"\"}");
        assertEquals("非法链接：file:///data/c1.pdf", Toasts.last());
        bridge.saveImage("");
        assertEquals("图片地址不能为空", Toasts.last());
        // No request under /files/ reached the server, so all three refusals happened before any
        // download began.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().startsWith("/files/")));
        assertFalse(page.isFinishing());
    }

    @Test
    public void shareCallsShowTheShareDialog() {
        loggedIn();
        replies.put("/app/signUsers/userShare", "{\"code\":\"200\",\"result\":{\"img\":\"\",\"title\":\"邀请好友\",\"content\":\"c\",\"url\":\"/invite\",\"miniUrl\":\"pages/invite\"}}");
        open("/copilot/index.html#/invite").invitationUsers("");
        // request waits for the call and for OkHttp to go idle; then waitFor runs the looper until
        // the dialog is showing.
        request("/app/signUsers/userShare");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.grid_view));
        ShadowDialog.getLatestDialog().dismiss();

        NewShareBean bean = new NewShareBean();
        bean.title = "合同模板";
        bean.url = "/template";
        // Opened through IntentToCommonShare, the page carries a share bean, so handleShare shows
        // the dialog at once, with no waiting.
        IntentUtils.IntentToCommonShare(main(), true, false, R.color.white, true, true, "/template/index.html", bean);
        AndroidInterface bridge = openStarted();
        bridge.handleShare();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertNotNull(share.findViewById(R.id.grid_view));
    }

    @Test
    public void lawyerCallsOpenTheLawyerScreensAndRefuseChattingWithOneself() {
        loggedIn();
        // This accid matches the customeAccid sent later, which is what gets the chat refused.
        UserUtils.getInstance().saveAccid("me");
        AndroidInterface bridge = open("/copilot/index.html#/lawyer");
        bridge.homepageUsers("l1");
        Intent detail = started();
        assertEquals("com.quaratra.dahongsign.ui.lawyer.LawyerDetailActivity", detail.getComponent().getClassName());
        assertEquals("l1", detail.getStringExtra("lawyerId"));

        bridge.editLawyer("{\"lawyerId\":\"l2\"}");
        Intent edit = started();
        assertEquals("com.quaratra.dahongsign.ui.my.LawyerSubmitInfoActivity", edit.getComponent().getClassName());
        assertEquals("l2", edit.getStringExtra("lawyerId"));

        // A customeAccid equal to the user's own accid gives the toast refusing the chat partner
        // and leaves the page open.
        bridge.contactse("{\"customeAccid\":\"me\",\"customeName\":\"我\"}");
        assertEquals("无法聊天的对象", Toasts.last());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aPageSendsOnlyALoggedOutUserToLogIn() {
        // Consent is given but no uid is stored, so the user counts as logged out.
        UserUtils.getInstance().saveIsFirstProtocol(false);
        AndroidInterface bridge = open("/copilot/index.html#/mine");
        bridge.jumpAppLogin();
        // The login start comes through posted work, so the test polls until one is recorded; peek
        // leaves it in place for started to read.
        waitFor(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("com.quaratra.dahongsign.ui.login.LoginActivity", started().getComponent().getClassName());

        loggedIn();
        bridge.jumpAppLogin();
        // Once the user is logged in, the same call starts nothing, so started returns null.
        assertEquals(null, started());
    }

    @Test
    public void phoneCallAsksThenDialsAndPurchaseOpensThePriceList() {
        loggedIn();
        AndroidInterface bridge = open("/copilot/index.html#/service");
        // An empty number is refused with a toast. A real number is first shown in a confirmation
        // dialog, and only its OK button starts the dial intent.
        bridge.callPhonese("");
        assertEquals("电话号码不能为空", Toasts.last());
        bridge.callPhonese("4001234567");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("4001234567", ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        ask.findViewById(R.id.dialog_ok).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        // submitsignatures opens the price list with the enterprise id it was given.
        bridge.submitsignatures("e1");
        Intent price = started();
        assertEquals("com.quaratra.dahongsign.ui.my.PriceListActivity", price.getComponent().getClassName());
        assertEquals("e1", price.getStringExtra("enterpriseId"));
    }
}
