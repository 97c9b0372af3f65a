/*
 * Checks that invite-friends and the share dialog reach the WeChat SDK. watchWeChat wraps the SDK
 * object the main screen set up in a dynamic proxy. The proxy forwards every call, records each
 * sendReq request and its answer, and can claim WeChat is installed. Two pieces of static state
 * are reset around each test: ShareUtils' cached dialog before it, and the application's SDK
 * object after it. The order matters: main() must run before watchWeChat, because the proxy wraps
 * whatever SDK object exists at that moment. tap picks a share target by grid position, where 0
 * sends a mini-program card to chats and 1 sends a web link to moments.
 */
package com.quaratra.dahongsign.shre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.Toasts;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.base.webview.CommonWebViewActivity;
import com.quaratra.dahongsign.entity.NewShareBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.ui.my.MineFragment;
import com.quaratra.dahongsign.ui.sign.WriteContractOverActivity;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** S8: invite friends and the share dialog reach the WeChat SDK. */
public class ShareTest extends AppTest {

    /**
     * sent and answers grow together. Index i of each holds the i-th sendReq request and what the
     * real SDK returned for it.
     */
    private final List<BaseReq> sent = new ArrayList<>();
    private final List<Object> answers = new ArrayList<>();

    /**
     * Watches the WeChat SDK object the main screen set up: what the app hands to sendReq and what the SDK
     * answers. With weChatInstalled the SDK is told WeChat is there (it isn't, on this machine).
     */
    private void watchWeChat(boolean weChatInstalled) {
        // The real object is captured before it is replaced, so the proxy forwards to it and not
        // to itself.
        IWXAPI sdk = MyApplication.mWxApi;
        MyApplication.getInstance().setmWxApi((IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // Only this query is faked. All other calls, including sendReq, still go to
                    // the real SDK.
                    if (weChatInstalled && method.getName().equals("isWXAppInstalled")) return true;
                    // Forwarding first means the recorded answer is the real SDK's return value.
                    Object answer = method.invoke(sdk, args);
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                        answers.add(answer);
                    }
                    return answer;
                }));
    }

    /** ShareUtils keeps the share dialog of the last test's screen: each test starts with none. */
    @Before
    public void forgetShareDialog() throws ReflectiveOperationException {
        // The static field is reached by reflection and cleared. ShareUtils then builds a dialog
        // for this test's screen instead of reusing one tied to an earlier activity.
        Field instance = ShareUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void forgetWeChat() {
        // Dropping the proxy stops a later screen from recording into this test's lists.
        MyApplication.getInstance().setmWxApi(null);
    }

    private static MainActivity main() {
        // Logs in and supplies empty lists for the two tab requests before launching, so the main
        // screen can load without missing replies.
        loggedIn();
        replies.putIfAbsent("/app/index/encyclopediasList", "{\"code\":\"200\",\"result\":{\"records\":[]}}");
        replies.putIfAbsent("/app/lawyerNew/choicenessSignLawyer", "{\"code\":\"200\",\"result\":{\"records\":[]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the tabs' first loads and their views settle before a test looks up
        // fragments.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void inviteFriendsFromMineSendsTheMiniProgramCardToWeChat() {
        replies.put("/app/signUsers/getUserInfo", "{\"code\":\"200\",\"result\":{\"userPhone\":\"13800000000\",\"userRealName\":\"王五\",\"userQrCode\":\"\"}}");
        replies.put("/app/signUsers/userShare", "{\"code\":\"200\",\"result\":{\"img\":\"\",\"title\":\"邀请你使用签约\",\"content\":\"注册即送\","
                + "\"url\":\"https://h5.example/invite?c=9\",\"miniUrl\":\"pages/invite/invite?c=9\"}}");
        MainActivity main = main();
        // Watching starts after main(), because the main screen is what put the SDK object in
        // place.
        watchWeChat(false);
        // The user info has to arrive so the invite dialog has a name and phone to show.
        request("/app/signUsers/getUserInfo");
        ShadowLooper.idleMainLooper();
        Fragment mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
        mine.getView().findViewById(R.id.ll_yaoqing).performClick();
        // reduce((a, b) -> b) keeps the last matching shown dialog, which is the newest invite
        // dialog.
        Dialog invite = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.ll_wechat) != null).reduce((a, b) -> b).get();
        assertTrue(invite.isShowing());

        invite.findViewById(R.id.ll_wechat).performClick();
        request("/app/signUsers/userShare");
        // Sharing waits on the userShare reply, so the request reaches the SDK asynchronously.
        waitFor(() -> !sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        WXMiniProgramObject card = (WXMiniProgramObject) req.message.mediaObject;
        assertEquals("pages/invite/invite?c=9", card.path);
        assertEquals("https://h5.example/invite?c=9", card.webpageUrl);
        assertEquals("邀请你使用签约", req.message.title);
        // WXSceneSession means the card goes to a chat.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(false, answers.get(0)); // the SDK refuses it: WeChat isn't installed here
        assertFalse(invite.isShowing());
    }

    @Test
    public void inviteFriendsFromMineSavesThePosterToTheGallery() {
        grantAll();
        // An external storage directory is registered and marked mounted, so the poster can be
        // written under DCIM.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        replies.put("/app/signUsers/getUserInfo", "{\"code\":\"200\",\"result\":{\"userPhone\":\"13800000000\",\"userRealName\":\"王五\",\"userQrCode\":\"\"}}");
        MainActivity main = main();
        request("/app/signUsers/getUserInfo");
        ShadowLooper.idleMainLooper();
        Fragment mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
        mine.getView().findViewById(R.id.ll_yaoqing).performClick();
        Dialog invite = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.ll_download) != null).reduce((a, b) -> b).get();
        // Idling lets the dialog bind the loaded user name before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("王五", ((TextView) invite.findViewById(R.id.tv_name)).getText().toString());

        invite.findViewById(R.id.ll_download).performClick();
        waitFor(() -> "保存成功".equals(Toasts.last()));
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        File[] saved = dcim.listFiles((dir, name) -> name.endsWith(".jpg"));
        // Exactly one non-empty .jpg must exist, so a second save or an empty file fails this
        // check.
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
        assertFalse(invite.isShowing());
    }

    /** A share page opened the way the banners open one, with its share button in the toolbar. */
    private CommonWebViewActivity sharePage(MainActivity main) {
        NewShareBean bean = new NewShareBean();
        // url is relative. The tests expect the shared link to be URLBuilder.getUrl of it, so the
        // path must be joined to the server base before sharing.
        bean.img = "";
        bean.title = "合同模板广场";
        bean.content = "上千份模板";
        bean.url = "/template/index.html";
        bean.miniSharePath = "pages/template/list";
        IntentUtils.IntentToCommonWebView(main, true, false, R.color.white, true, true, "/template/index.html", bean);
        Intent intent = nextStarted(main);
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        // The toolbar button opens the share dialog for this bean.
        page.findViewById(R.id.iv_more).performClick();
        return page;
    }

    /** The share dialog on screen (the main screen behind may show dialogs of its own). */
    private static Dialog shareDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The search runs from newest to oldest, so a share dialog opened after the main screen's
        // own dialogs is the one found.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(R.id.grid_view) != null) return shown.get(i);
        }
        throw new AssertionError("no share dialog");
    }

    private static void tap(int position) {
        ShadowLooper.idleMainLooper();
        GridView grid = shareDialog().findViewById(R.id.grid_view);
        // Without populateItems the grid has no child views, and getChildAt would return null.
        Shadows.shadowOf(grid).populateItems();
        // The position is used both as the clicked item's position and as its id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void shareDialogNeedsWeChatThenSendsTheCardToChatsAndTheLinkToMoments() {
        MainActivity main = main();
        watchWeChat(false);
        sharePage(main);
        tap(0);
        assertEquals("请先安装微信", Toasts.last());
        // The dialog also closes when WeChat is missing, and nothing reaches sendReq.
        assertFalse(shareDialog().isShowing());
        assertTrue(sent.isEmpty());

        // The old proxy is dropped and a new main screen is built, so the installed flag is
        // rewrapped around the SDK object that screen sets up.
        forgetWeChat();
        main = main();
        watchWeChat(true);
        sharePage(main);
        tap(0);
        waitFor(() -> sent.size() == 1);
        WXMiniProgramObject card = (WXMiniProgramObject) ((SendMessageToWX.Req) sent.get(0)).message.mediaObject;
        assertEquals("pages/template/list", card.path);
        // The relative bean url is expected here in its full URLBuilder form.
        assertEquals(URLBuilder.getUrl("/template/index.html"), card.webpageUrl);

        // A fresh share page and dialog are used for the second share.
        sharePage(main);
        tap(1);
        waitFor(() -> sent.size() == 2);
        SendMessageToWX.Req moments = (SendMessageToWX.Req) sent.get(1);
        // Position 1 shares to moments as a plain webpage object titled with the bean's title.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(URLBuilder.getUrl("/template/index.html"), ((WXWebpageObject) moments.message.mediaObject).webpageUrl);
        assertEquals("合同模板广场", moments.message.title);
    }

    @Test
    public void aSharedQrCodeImageDoesNotTurnTheNextLinkShareIntoAnImage() {
        replies.put("/app/contractSigning/writeContractResultInfo", "{\"code\":\"200\",\"result\":{\"qrcode\":\""
                + URLBuilder.getUrl("/qr/c10.png") + "\",\"toWriteUserName\":\"赵六\"}}");
        MainActivity main = main();
        watchWeChat(true);
        IntentUtils.WriteContractOverActivity(main, "c10", "填写成功");
        Activity over = Robolectric.buildActivity(WriteContractOverActivity.class, nextStarted(main)).setup().get();
        waitFor(() -> "赵六".equals(((TextView) over.findViewById(R.id.tv_name)).getText().toString()));
        over.findViewById(R.id.tv_qrcode).performClick();
        // The QR dialog's share button opens the shared share dialog for the image.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        tap(0);
        waitFor(() -> sent.size() == 1);
        assertTrue(((SendMessageToWX.Req) sent.get(0)).message.mediaObject instanceof WXImageObject);

        // Later in the same test, a link share must still produce a webpage object and not reuse
        // the image just shared.
        sharePage(main);
        tap(1);
        waitFor(() -> sent.size() == 2);
        assertEquals(URLBuilder.getUrl("/template/index.html"), ((WXWebpageObject) ((SendMessageToWX.Req) sent.get(1)).message.mediaObject).webpageUrl);
    }
}
