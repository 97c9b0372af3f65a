/*
 * Runs Robolectric tests of the lawyer consultation chat screen from several sides: a user before
 * buying, a user in a paid service, a lawyer starting a service, and a user receiving the server's
 * custom cards. Each test logs in to IM through imLoggedIn with its own account and seeds the
 * lawyer and order replies by path. It then launches the chat for a peer account and sends
 * messages through the IM message service or delivers them with MsgService.receive. Screens are
 * checked by text: texts lays out the whole window and gathers every shown non-input TextView, and
 * shows and text match one of them exactly. order builds an order reply whose service opened a
 * given time ago, so the countdown text can be checked.
 */
package com.quaratra.dahongsign.ui.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.custom.ConfirmAcceptAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.EvaluateAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.OneForOnePaySuccessAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.OrderAttachment;
import com.netease.yunxin.kit.chatkit.ui.model.LawyerServiceBean;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OrderBean;
import com.netease.yunxin.kit.chatkit.ui.model.custom.ServiceNote;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.InitThirdSDK;
import com.quaratra.dahongsign.ui.main.ConfirmOrderActivity;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.ui.my.ChangeLawyerListActivity;
import com.quaratra.dahongsign.ui.my.OrderEvaluateActivity;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** H9: online consultation chat with a lawyer, through the IM stand-in. */
public class LawyerOnlineTest extends AppTest {

    /**
     * One product, listed in the chat's offer and shown to the lawyer as a card to push.
     */
    private static final String PRODUCTS = "\"signLawyerServiceProductList\":[{\"serviceName\":\"合同审查\",\"servicePrice\":\"99\",\"type\":\"0\"}]";

    /**
     * A reply with no rights and no coupons to use, so nothing is deducted from the price.
     */
    private static final String NO_RIGHTS = "{\"code\":\"200\",\"result\":{\"serviceNote\":\"律师一对一在线解答\","
            + "\"canUseCouponNum\":0,\"rightsCanUseNum\":0,\"rightsList\":[],\"couponList\":[]}}";

    /**
     * Builds the lawyer-lookup reply: accid decides which side of the chat the account is on, and
     * isOnline is 1 for online and 2 for offline in these tests; consultingTime 60 shows as one
     * hour.
     */
    private static String lawyerHome(String accid, String isOnline) {
        return "{\"code\":\"200\",\"result\":{\"SignLawyer\":{\"id\":\"L1\",\"userId\":\"u9\",\"lawyerName\":\"王平\",\"accid\":\"" + accid
                + "\",\"isOnline\":\"" + isOnline + "\",\"isMedal\":\"0\",\"consultingTime\":60,\"consultingPrice\":9.9,\"caseTypeName\":[],"
                + PRODUCTS + "},\"serviceNote\":{\"key1\":\"不限次数追问\",\"key2\":\"律师一对一\",\"key3\":\"隐私保护\"},"
                + "\"changeLawyerNote\":\"律师不在线，可更换律师\"}}";
    }

    private static String order(String state, long openedAgoMs) {
        // The open time is formatted in the default locale and time zone, so an order opened 10
        // minutes ago leaves about 50 minutes of the 60-minute service.
        String opened = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - openedAgoMs));
        // In these tests, orderState is 1 before the lawyer starts the service, 2 while it runs,
        // and 3 after the rating card.
        return "{\"code\":\"200\",\"result\":{\"id\":\"O1\",\"lawyerId\":\"L1\",\"orderState\":\"" + state
                + "\",\"openServiceTime\":\"" + opened + "\"}}";
    }

    @Before
    public void imUser() {
        // Every test starts logged in, with permissions granted.
        loggedIn();
        grantAll();
        new File(context().getCacheDir(), "sdcard").mkdirs();
        UserUtils.getInstance().saveYunxinServeOpen("1");
    }

    /** A later launch of a user logged in to IM: the application starts the SDKs (IM login, the card types 1002-1007). */
    private static void imLoggedIn(String accid) {
        // Each test uses its own accid, so the last message queried for a peer comes from that
        // test only.
        UserUtils.getInstance().saveAccid(accid);
        UserUtils.getInstance().saveToken("t");
        UserUtils.getInstance().saveIMLogined(true);
        // Called after the saves, so the SDK start sees a logged-in IM user.
        InitThirdSDK.initSDK();
    }

    @Test
    public void userOpensChatSeesOfferAndProductsAndBuysUpToAlipay() {
        String peer = "lawyer_buy";
        imLoggedIn("me_buy");
        replies.put("/app/lawyerNew/getLawyerInfoByAccid", lawyerHome(peer, "1"));
        // The lawyer's page (LawyerDetailActivity.goChat) makes this call with the lawyer's accid and name.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The failure callback throws, so the test fails if the helper reports the chat as
        // unavailable instead of starting it.
        IntentUtils.LawyerOnlineActivity(host, new UserInfo(peer, "王平", ""), () -> { throw new AssertionError("chat unavailable"); });
        Intent open = nextStarted(host);
        assertEquals(LawyerOnlineActivity.class.getName(), open.getComponent().getClassName());

        // The controller is kept so the test can pause and resume the chat later.
        ActivityController<LawyerOnlineActivity> controller = Robolectric.buildActivity(LawyerOnlineActivity.class, open).setup();
        LawyerOnlineActivity chat = controller.get();
        // The chat looks up the lawyer by the peer's accid, and the order details request follows.
        assertEquals(peer, request("/app/lawyerNew/getLawyerInfoByAccid").getRequestUrl().queryParameter("accid"));
        request("/app/lawyerNew/userAndLawyerDetails");
        // 9.9 is the consultingPrice from lawyerHome; the offer appears only after the lawyer
        // reply, hence the wait.
        waitFor(() -> shows(chat, "服务金额：￥9.9"));
        assertEquals("王平", chat.tvTitle.getText().toString());
        assertTrue(shows(chat, "我是王平律师，请在下方中输入你的问题，我需要分析案情为你针对性解答。"));
        assertTrue(shows(chat, "服务时长：1小时"));
        assertTrue(shows(chat, "不限次数追问"));
        assertTrue(shows(chat, "合同审查 ￥99"));
        assertTrue(shows(chat, "购买在线咨询后即可向律师提问"));

        replies.put("/app/vipRights/getUserResidueVipRightsV2", NO_RIGHTS);
        // Buying first reads the user's rights and then shows a dialog whose confirm button leads
        // on to the payment choice.
        text(chat, "立即购买").performClick();
        request("/app/vipRights/getUserResidueVipRightsV2");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        replies.put("/app/pay/payConsultingServiceNew", "{\"code\":\"200\",\"result\":{\"orderNum\":\"N1\",\"userOrderId\":\"P1\","
                + "\"paymentDate\":{\"expend\":{\"qrcode_url\":\"https://qr.example/x?a=1\"}}}}");
        replies.put("/app/lawyerNew/payResultQuery", "{\"code\":\"200\",\"result\":{\"statusInt\":\"0\"}}");
        // The payment app is made resolvable before the pay row is clicked.
        alipayInstalled();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay).performClick();
        String body = request("/app/pay/payConsultingServiceNew").getBody().readUtf8();
        // The pay request is form-encoded and carries the pay type, the order type and the lawyer
        // id L1.
        assertTrue(body, body.contains("orderPayType=0") && body.contains("type=4") && body.contains("lawyerId=L1"));
        Intent[] alipay = new Intent[1];
        // The payment URI opens only after the pay reply, so the next started intent is polled
        // into an array the lambda can write.
        waitFor(() -> (alipay[0] = nextStarted(chat)) != null);
        // The qrcode_url from the reply is URL-encoded into the qrcode parameter: ':' becomes %3A,
        // '/' becomes %2F, '?' becomes %3F and '=' becomes %3D.
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https%3A%2F%2Fqr.example%2Fx%3Fa%3D1",
                alipay[0].getData().toString());

        // Back from Alipay: the payment stand-in answers unpaid, so the chat stays and no success screen opens.
        controller.pause().resume();
        // Resuming after payment queries the result with P1, the userOrderId from the pay reply.
        assertTrue(request("/app/lawyerNew/payResultQuery").getBody().readUtf8().contains("P1"));
        ShadowLooper.idleMainLooper();
        assertFalse(chat.isFinishing());
        assertNull(nextStarted(chat));
    }

    @Test
    public void paidOrderChatsUnderCountdownThenSeesLawyersProductCardAndCanBuyOrChangeLawyer() {
        String peer = "lawyer_paid";
        imLoggedIn("me_paid");
        replies.put("/app/lawyerNew/getLawyerInfoByAccid", lawyerHome(peer, "1"));
        // Opened ten minutes ago in state 2, so the 60-minute service has about 50 minutes left.
        replies.put("/app/lawyerNew/userAndLawyerDetails", order("2", 10 * 60 * 1000));
        replies.put("/app/lawyerNew/changeLawyerFloatingWindow", "{\"code\":\"200\",\"result\":{\"isView\":\"1\",\"changeLawyerNote\":\"可申请更换律师\"}}");
        LawyerOnlineActivity chat = launch(LawyerOnlineActivity.class, chatWith(peer, "王平"));
        waitFor(() -> chat.tvSub.getText().length() > 0);
        // The pattern accepts 00:50:00 and 00:49:50 to 00:49:59, which absorbs the seconds between
        // building the reply and the first tick.
        assertTrue(chat.tvSub.getText().toString(), chat.tvSub.getText().toString().matches("服务倒计时：00:(49:5\\d|50:00)"));
        assertEquals(View.GONE, chat.mWebView.getVisibility());
        // In service the lawyer's card takes the web page's place, and its arrow folds it away.
        assertTrue(shows(chat, "在线"));
        // HomeTest.tap opens the ButterKnife guard first, since the two toggles follow each other
        // at once.
        com.quaratra.dahongsign.ui.main.HomeTest.tap(chat.findViewById(R.id.iv_show));
        assertFalse(chat.findViewById(R.id.ll_lawyer_card).isShown());
        com.quaratra.dahongsign.ui.main.HomeTest.tap(chat.findViewById(R.id.iv_show));
        assertTrue(chat.findViewById(R.id.ll_lawyer_card).isShown());
        assertFalse(shows(chat, "购买在线咨询后即可向律师提问"));
        assertFalse(shows(chat, "服务金额：￥9.9"));
        // The change-lawyer bar depends on its own floating-window reply, which has isView 1,
        // hence the separate wait.
        waitFor(() -> chat.llChangeLawyer.getVisibility() == View.VISIBLE);
        waitFor(() -> shows(chat, "可申请更换律师"));

        EditText input = chat.findViewById(com.netease.yunxin.kit.chatkit.ui.R.id.chat_message_input_et);
        input.setText("房东不退押金怎么办");
        // Clicking the right container of the input bar sends the typed text, which then shows in
        // the message list.
        chat.findViewById(com.netease.yunxin.kit.chatkit.ui.R.id.chat_message_input_right_container).performClick();
        waitFor(() -> shows(chat, "房东不退押金怎么办"));
        // The IM service's last message for the peer confirms it was sent from this account with
        // the typed text.
        IMMessage sent = NIMClient.getService(MsgService.class).queryLastMessage(peer, SessionTypeEnum.P2P);
        assertEquals("me_paid", sent.getFromAccount());
        assertEquals("房东不退押金怎么办", sent.getContent());

        // The lawyer pushes a product card: the user sees it with a pay button and the order is read again.
        int reads = count("/app/lawyerNew/userAndLawyerDetails");
        OrderAttachment card = new OrderAttachment();
        card.setData(new Gson().fromJson("{\"serviceName\":\"合同起草\",\"servicePrice\":\"199\",\"type\":\"0\"}", LawyerServiceBean.class));
        // MsgService.receive delivers the card to the open chat as an incoming P2P message from
        // the peer.
        MsgService.receive(MessageBuilder.createCustomMessage(peer, SessionTypeEnum.P2P, "律师服务", card));
        waitFor(() -> shows(chat, "合同起草") && count("/app/lawyerNew/userAndLawyerDetails") > reads);
        assertTrue(shows(chat, "￥199"));
        // The pay button opens order confirmation with the card's service and the lawyer from the
        // lookup reply.
        text(chat, "去支付").performClick();
        Intent buy = nextStarted(chat);
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        // The chat converts the chat library's LawyerServiceBean into the app's own
        // LawyerServiceBean before passing it on.
        assertEquals("合同起草", ((com.quaratra.dahongsign.ui.lawyer.beans.LawyerServiceBean) buy.getSerializableExtra("signLawyerService")).getServiceName());
        assertEquals("L1", ((LawyerIntroBean) buy.getSerializableExtra("SignLawyer")).getId());

        // Changing lawyer passes L1 from the lookup reply and the order id O1 from the order
        // reply.
        chat.llChangeLawyer.performClick();
        Intent change = nextStarted(chat);
        assertEquals(ChangeLawyerListActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("L1", change.getStringExtra("lawyerId"));
        assertEquals("O1", change.getStringExtra("orderId"));
    }

    @Test
    public void lawyerStartsServiceAndPushesProductCard() {
        String customer = "user_served";
        // The logged-in accid equals the lawyer's accid in the lookup reply, and the vip flag is
        // saved, so this test runs the chat from the lawyer's side.
        UserUtils.getInstance().saveVip("1");
        imLoggedIn("lawyer_me");
        replies.put("/app/lawyerNew/getLawyerInfoByAccid", lawyerHome("lawyer_me", "1"));
        replies.put("/app/lawyerNew/userAndLawyerDetails", order("1", 0));
        LawyerOnlineActivity chat = launch(LawyerOnlineActivity.class, chatWith(customer, "张三"));
        // From the lawyer's side, the lawyer lookup uses the account's own accid and the order
        // lookup uses the customer's accid.
        assertEquals("lawyer_me", request("/app/lawyerNew/getLawyerInfoByAccid").getRequestUrl().queryParameter("accid"));
        assertEquals(customer, request("/app/lawyerNew/userAndLawyerDetails").getRequestUrl().queryParameter("accId"));
        // An order in state 1 makes the screen ask the lawyer to start the service.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog start = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) start.findViewById(R.id.dialog_tip)).getText().toString().endsWith("服务时效为1小时"));
        // The reply is switched to state 2 before OK, so the reread after entering the service
        // sees a running order.
        replies.put("/app/lawyerNew/userAndLawyerDetails", order("2", 0));
        start.findViewById(R.id.dialog_ok).performClick();
        String body = request("/app/lawyerNew/lawyerEnterService").getBody().readUtf8();
        assertTrue(body, body.contains("lawyerId=L1") && body.contains("orderId=O1"));
        waitFor(() -> count("/app/lawyerNew/userAndLawyerDetails") >= 2 && chat.tvSub.getText().length() > 0);
        // An order opened just now leaves the countdown at one hour or a few seconds less.
        assertTrue(chat.tvSub.getText().toString(), chat.tvSub.getText().toString().matches("服务倒计时：(01:00:00|00:59:5\\d)"));

        ((View) text(chat, "合同审查 ￥99").getParent()).performClick();
        // Clicking the product row pushes it as a card; because the row and the card show the same
        // name, the IM query below checks the card was actually sent.
        waitFor(() -> shows(chat, "合同审查"));
        IMMessage pushed = NIMClient.getService(MsgService.class).queryLastMessage(customer, SessionTypeEnum.P2P);
        assertEquals("合同审查", ((OrderAttachment) pushed.getAttachment()).getCustomData().getServiceName());
        assertFalse("the sender gets no pay button", shows(chat, "去支付"));
    }

    @Test
    public void serverCardsShowThroughTheAppsViewHoldersAcceptOpensEvaluationAndARatingIsKept() {
        String peer = "lawyer_cards";
        imLoggedIn("me_cards");
        replies.put("/app/lawyerNew/getLawyerInfoByAccid", lawyerHome(peer, "1"));
        replies.put("/app/lawyerNew/userAndLawyerDetails", order("2", 10 * 60 * 1000));
        LawyerOnlineActivity chat = launch(LawyerOnlineActivity.class, chatWith(peer, "王平"));
        // The countdown text appearing shows the order reply has been handled.
        waitFor(() -> chat.tvSub.getText().length() > 0);

        ServiceNote note = new ServiceNote();
        note.key1 = "律师将在10分钟内回复";
        note.key2 = "可不限次数追问";
        OneForOnePaySuccessAttachment paid = new OneForOnePaySuccessAttachment();
        paid.setData(note);
        // Two server cards are delivered: a pay-success card with service notes and an acceptance
        // card for a delivered order.
        MsgService.receive(MessageBuilder.createCustomMessage(peer, SessionTypeEnum.P2P, "支付成功", paid));
        OrderBean delivered = new OrderBean();
        delivered.id = "O7";
        delivered.productName = "合同审查服务";
        delivered.productPrice = "￥99";
        delivered.fwTime = "3天";
        delivered.productType = "0";
        ConfirmAcceptAttachment accept = new ConfirmAcceptAttachment();
        accept.setData(delivered);
        MsgService.receive(MessageBuilder.createCustomMessage(peer, SessionTypeEnum.P2P, "待验收", accept));
        // The acceptance card shows the service time after a slash, so '/3天' identifies it.
        waitFor(() -> shows(chat, "律师将在10分钟内回复") && shows(chat, "/3天"));
        assertTrue(shows(chat, "支付成功") && shows(chat, "待验收") && shows(chat, "合同审查服务"));
        // Accepting opens evaluation for the card's order id O7, not the chat's order O1.
        text(chat, "确认验收").performClick();
        Intent evaluate = nextStarted(chat);
        assertEquals(OrderEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("O7", evaluate.getStringExtra("orderId"));

        // The service ends with the rating card: the countdown stops and the order is read again.
        replies.put("/app/lawyerNew/userAndLawyerDetails", order("3", 70 * 60 * 1000));
        // After the rating card the chat reads the order again, gets state 3 with 70 minutes
        // elapsed, and clears the countdown text.
        OrderBean ended = new OrderBean();
        ended.orderId = "O1";
        EvaluateAttachment rate = new EvaluateAttachment();
        rate.setData(ended);
        MsgService.receive(MessageBuilder.createCustomMessage(peer, SessionTypeEnum.P2P, "服务评价", rate));
        waitFor(() -> shows(chat, "服务评价") && chat.tvSub.getText().length() == 0);

        // The first rating is refused, so the card must stay ready to submit.
        replies.put("/app/signUsers/getUserRemain", "{\"code\":\"500\",\"msg\":\"评价失败\"}");
        text(chat, "提交").performClick();
        assertEquals("O1", request("/app/signUsers/getUserRemain").getRequestUrl().queryParameter("orderId"));
        // A refused reply changes nothing the test could wait on, so settle waits a fixed half
        // second.
        settle();
        assertTrue("a refused rating can be sent again", shows(chat, "提交"));
        replies.put("/app/signUsers/getUserRemain", "{\"code\":\"200\",\"msg\":\"评价成功\"}");
        text(chat, "提交").performClick();
        waitFor(() -> shows(chat, "已评价"));
        // Two requests were sent: the refused one and the accepted one.
        assertEquals(2, count("/app/signUsers/getUserRemain"));
        // Clicking a kept rating sends no further request.
        text(chat, "已评价").performClick();
        settle();
        assertEquals("a kept rating is not sent twice", 2, count("/app/signUsers/getUserRemain"));

        // An empty attachment carries no order id.
        MsgService.receive(MessageBuilder.createCustomMessage(peer, SessionTypeEnum.P2P, "服务评价", new EvaluateAttachment()));
        settle();
        assertFalse("a rating card with no order has nothing to submit", shows(chat, "提交"));
    }

    @Test
    public void withoutAnOrderSendingStartsThePurchaseAnOfflineLawyerBringsTheChangeTipAndNoPeerCloses() {
        String peer = "lawyer_offline";
        imLoggedIn("me_offline");
        // isOnline 2 marks the lawyer offline, and no order reply is put in this test.
        replies.put("/app/lawyerNew/getLawyerInfoByAccid", lawyerHome(peer, "2"));
        LawyerOnlineActivity chat = launch(LawyerOnlineActivity.class, chatWith(peer, "王平"));
        waitFor(() -> shows(chat, "律师不在线，可更换律师"));
        // Before an order the consult web page stands in for the lawyer's card; the card is marked offline.
        assertFalse(chat.findViewById(R.id.ll_lawyer_desc).isShown());
        assertEquals("离线", ((TextView) chat.findViewById(R.id.tv_online_status)).getText().toString());

        replies.put("/app/vipRights/getUserResidueVipRightsV2", NO_RIGHTS);
        EditText input = chat.findViewById(com.netease.yunxin.kit.chatkit.ui.R.id.chat_message_input_et);
        input.setText("在吗");
        chat.findViewById(com.netease.yunxin.kit.chatkit.ui.R.id.chat_message_input_right_container).performClick();
        // Without an order, sending starts a purchase instead: the rights request carries the 9.9
        // price, and the message is neither shown nor sent.
        assertTrue(request("/app/vipRights/getUserResidueVipRightsV2").getBody().readUtf8().contains("9.9"));
        assertFalse(shows(chat, "在吗"));
        assertFalse("在吗".equals(NIMClient.getService(MsgService.class).queryLastMessage(peer, SessionTypeEnum.P2P).getContent()));

        // Counting lookups before the next launch shows that a chat with no peer makes none.
        int opened = count("/app/lawyerNew/getLawyerInfoByAccid");
        // The intent has no chat_account extra, and the screen finishes at once.
        LawyerOnlineActivity none = launch(LawyerOnlineActivity.class, new Intent(context(), LawyerOnlineActivity.class));
        assertTrue(none.isFinishing());
        ShadowLooper.idleMainLooper();
        assertEquals(opened, count("/app/lawyerNew/getLawyerInfoByAccid"));
    }

    /** Lets a reply in flight reach the screen. */
    private static void settle() {
        // The condition turns true only after 500 ms of wall time, so waitFor keeps polling for
        // that long.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Intent chatWith(String account, String name) {
        // The peer travels as a UserInfo extra under chat_account.
        return new Intent(context(), LawyerOnlineActivity.class).putExtra("chat_account", new UserInfo(account, name, ""));
    }

    private static int count(String path) {
        // The encoded path is matched exactly, so query strings are ignored and each recorded call
        // counts once.
        return (int) requests.stream().filter(r -> r.getRequestUrl().encodedPath().equals(path)).count();
    }

    /** Every TextView (not an input field) under the activity's window, after a layout pass. */
    private static List<TextView> texts(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The window is measured and laid out at a fixed 1080 by 4000 so list rows exist before
        // the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        // EditText extends TextView, so inputs are excluded explicitly; otherwise a typed message
        // would match its own input field.
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown()) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            // The recursion walks the tree depth-first, so text() returns the first match in child
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static boolean shows(android.app.Activity activity, String text) {
        return text(activity, text) != null;
    }

    private static TextView text(android.app.Activity activity, String text) {
        for (TextView view : texts(activity)) {
            // The match is on the whole text: '合同审查' does not match a view showing '合同审查 ￥99'.
            if (text.equals(view.getText().toString())) return view;
        }
        return null;
    }
}
