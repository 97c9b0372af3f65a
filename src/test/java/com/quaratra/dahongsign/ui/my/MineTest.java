/*
 * Tests the Mine tab of the main screen, the feedback form and the system message list. The Mine
 * tests build MainActivity with the USER reply and the home replies, then find the Mine fragment
 * and wait for the user info to render. They then tap each shortcut and compare the activity it
 * starts. The feedback test walks the form's checks in order, adds a photo through pickPhoto, and
 * checks that the uploaded path and the phone reach the submission. The message test opens each
 * message type's target, watches read marks clear, and marks everything read, which posts a zero
 * unread count on LiveDataBus.
 */
package com.quaratra.dahongsign.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;

/** M1 the Mine tab, M2 feedback, M3 system messages. */
public class MineTest extends MyTest {

    /**
     * A verified user with signNum "3", lawyerStatus "0" and seeVipV2 "1"; the unverified test
     * edits this text with String.replace, so that substring must stay exactly as written.
     */
    static final String USER = "{\"code\":\"200\",\"result\":{\"userName\":\"张三\",\"userPhone\":\"13800000000\","
            + "\"aboutUs\":\"/about.html\",\"isRealname\":\"1\",\"signNum\":\"3\",\"lawyerStatus\":\"0\",\"seeVipV2\":\"1\",\"phone\":\"4000000000\"}}";

    /** The Mine fragment of a started main screen, once the user info has arrived. */
    static MineFragment mine(FragmentActivity main) {
        // get() throws if the main screen has not added a MineFragment.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        // The sign count built from signNum "3" shows that the user info has been applied to the
        // view.
        waitFor(() -> "个人主体鸿签次数：3次".equals(((TextView) mine.getView().findViewById(R.id.tv_sign_count)).getText().toString()));
        return mine;
    }

    @Test
    public void mineShowsTheSummaryAndOpensItsShortcuts() {
        loggedIn();
        replies.put("/app/signUsers/getUserInfo", USER);
        // An unread count of 100 goes past what the badge prints, so the badge shows "99+".
        replies.put("/app/signUsers/unReadSystemMessage", "{\"code\":\"200\",\"result\":{\"unReadnum\":100}}");
        replies.put("/app/lawyerNew/getValueByKey", "{\"code\":\"200\",\"result\":{\"systemValue\":\"1\"}}");
        com.quaratra.dahongsign.ui.home.MainTest.homeReplies();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View view = mine(main).getView();
        waitFor(() -> view.findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE);
        // Given 100, the badge displays "99+" rather than the number itself.
        assertEquals("99+", ((TextView) view.findViewById(R.id.tv_unread)).getText().toString());
        assertEquals("张三", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已实名", ((TextView) view.findViewById(R.id.tv_real_name_status)).getText().toString());
        // USER's seeVipV2 "1" shows the VIP row, and lawyerStatus "0" leaves ll_lawyer_back
        // hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_vip).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_lawyer_back).getVisibility());
        waitFor(() -> view.findViewById(R.id.tv_hot_coupon).getVisibility() == View.VISIBLE);
        // The fetched user name is also stored in UserUtils, not only shown.
        assertEquals("张三", UserUtils.getInstance().getUserName());
        // The permissions request is fetched but its contents are not inspected.
        request("/app/login/getUserPerms");

        // rows and opened are parallel arrays: the tap on rows[i] must start opened[i], so a
        // shortcut is added to both at the same index.
        int[] rows = {R.id.ll_set, R.id.ll_yijianfankui, R.id.ll_my_order, R.id.ll_my_lawyer, R.id.ll_my_follow,
                R.id.ll_vip, R.id.ll_coupon, R.id.ll_coupon_center, R.id.tv_get_count, R.id.ll_yinzhangguanli,
                R.id.ll_my_contract, R.id.ll_qiyeguanli, R.id.iv_msg, R.id.ll_about_us};
        String[] opened = {"SettingsActivity", "FeedbackActivity", "MyOrderListActivity", "MyLegalServiceActivity",
                "MyFollowListActivity", "MemberHomeActivity", "MyCouponListActivity", "MyCouponCenterActivity",
                "PriceListActivity", "SealManagerActivity", "MyContractModelListActivity",
                "BusinessManagementActivity", "MsgActivity", "FaceWebActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(view.findViewById(rows[i]));
            String next = started(main);
            // The match is on "." plus the simple name, so a class whose name merely ends the same
            // way fails; the message gives both the expected and the actual name.
            assertTrue(opened[i] + " <- " + next, next != null && next.endsWith("." + opened[i]));
        }
        // Customer service asks first, and OK dials the phone field from USER.
        click(view.findViewById(R.id.ll_zaixiankefu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        assertEquals("tel:4000000000", nextStarted(main).getDataString());
    }

    @Test
    public void mineSendsTheUnverifiedToVerificationAndReloadsOnRefresh() {
        loggedIn();
        // A single replace drops aboutUs and sets isRealname to "0".
        replies.put("/app/signUsers/getUserInfo", USER.replace("\"aboutUs\":\"/about.html\",\"isRealname\":\"1\"", "\"isRealname\":\"0\""));
        com.quaratra.dahongsign.ui.home.MainTest.homeReplies();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is looked up directly instead of through mine(), because that helper waits
        // on the sign count, and this screen hides it.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        View view = mine.getView();
        waitFor(() -> "未实名".equals(((TextView) view.findViewById(R.id.tv_real_name_status)).getText().toString()));
        assertEquals("请实名认证", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.ll_sign_count).getVisibility());
        assertFalse(UserUtils.getInstance().isRealName());
        // the real-name gate: the dialog's OK opens verification, and nothing else opens
        click(view.findViewById(R.id.ll_yinzhangguanli));
        // Before the dialog is confirmed, the tap starts nothing.
        assertNull(nextStarted(main));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        assertEquals(VerifyActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The reply is switched back to the verified user before the refresh is posted, so the
        // reload sees the new state.
        replies.put("/app/signUsers/getUserInfo", USER);
        // Posting on the "refresh" channel makes the fragment fetch the user info again without
        // relaunching.
        LiveDataBus.get().with("refresh", String.class).postValue("1");
        waitFor(() -> "已实名".equals(((TextView) view.findViewById(R.id.tv_real_name_status)).getText().toString()));
    }

    @Test
    public void feedbackWithAPhotoUploadsItAndSendsIt() throws Exception {
        loggedIn();
        // Permissions are granted so that the photo tap reaches the picker.
        grantAll();
        // the storage-manager check (asked on this SDK) reads the first external volume
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(new File(context().getCacheDir(), "sdcard").getPath());
        // Two problem types give the two rows waited on below.
        replies.put("/app/signUsers/feedbackList", "{\"code\":\"200\",\"result\":[\"功能异常\",\"其他\"]}");
        replies.put("/upload/image", "{\"code\":\"200\",\"msg\":\"/img/f1.jpg\"}");
        replies.put("/app/signUsers/signUserFeedback", "{\"code\":\"200\",\"msg\":\"提交成功\"}");
        FeedbackActivity feedback = launch(FeedbackActivity.class, new Intent(context(), FeedbackActivity.class));
        RecyclerView types = feedback.findViewById(R.id.recycler_view_q);
        waitFor(() -> types.getAdapter().getItemCount() == 2);

        // The form checks the problem type first, then the description, so each toast appears only
        // once the earlier field is filled.
        click(feedback.findViewById(R.id.tv_ok));
        toast("请选择您遇到的问题类型！");
        click(row(types, 1));
        ((EditText) feedback.findViewById(R.id.et_phone_num)).setText("13800000000");
        click(feedback.findViewById(R.id.tv_ok));
        toast("请描述您的问题!");

        ((EditText) feedback.findViewById(R.id.et_problem)).setText("无法签署");
        // Before a pick the photo list has only the row that is tapped to add; after one pick it
        // has 2.
        click(row(feedback.findViewById(R.id.recycler_view_photo), 0).findViewById(R.id.iv_photo));
        pickPhoto(false);
        assertEquals(2, ((RecyclerView) feedback.findViewById(R.id.recycler_view_photo)).getAdapter().getItemCount());
        click(feedback.findViewById(R.id.tv_ok));
        RecordedRequest sent = request("/app/signUsers/signUserFeedback");
        // The parameters may be sent in the query or in the body, so both are joined before
        // searching.
        String body = sent.getRequestUrl().query() + sent.getBody().readUtf8();
        // The submission must carry the path the upload reply returned in msg, plus the phone
        // entered.
        assertTrue(body, body.contains("f1.jpg") && body.contains("13800000000"));
        waitFor(feedback::isFinishing);
        toast("提交成功");
    }

    @Test
    public void systemMessagesOpenTheirTargetsAndAllCanBeRead() {
        loggedIn();
        replies.put("/app/signUsers/systemMessageList", "{\"code\":\"200\",\"result\":{\"records\":["
                + "{\"id\":\"m1\",\"type\":\"0\",\"title\":\"合同待签\",\"content\":\"c\",\"resourceId\":\"s9\",\"isRead\":\"0\"},"
                + "{\"id\":\"m2\",\"type\":\"2\",\"title\":\"用印\",\"content\":\"c\",\"isRead\":\"1\"}]}}");
        // Opening m1 fetches it by id, and this reply reports it as read.
        replies.put("/app/signUsers/querySystemMessageById", "{\"code\":\"200\",\"result\":{\"id\":\"m1\",\"isRead\":\"1\"}}");
        SystemMsgActivity msgs = launch(SystemMsgActivity.class, new Intent(context(), SystemMsgActivity.class));
        RecyclerView list = msgs.findViewById(R.id.recycler_view);
        later(1000);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // m1 has isRead "0", so its row shows the unread mark.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_read).getVisibility());

        click(row(list, 0));
        Intent web = nextStarted(msgs);
        // A type "0" message opens a web page whose address combines the signed-in user id u1 with
        // the message's resourceId s9.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("sign-info?userId=u1&signId=s9"));
        assertEquals("m1", request("/app/signUsers/querySystemMessageById").getRequestUrl().queryParameter("id"));
        // The read mark clears once the fetched message comes back with isRead "1".
        waitFor(() -> row(list, 0).findViewById(R.id.item_read).getVisibility() == View.GONE);
        click(row(list, 1));
        // A type "2" message opens YYSSListActivity instead of a web page.
        assertTrue(started(msgs).endsWith("YYSSListActivity"));

        // A one-element array lets the observer lambda write the value; it starts at -1 so that
        // reaching 0 proves a post arrived.
        int[] unread = {-1};
        LiveDataBus.get().with("sys_msg_unread_count", Integer.class).observeForever(n -> unread[0] = n);
        // tv_right asks to mark all messages read; allReadSystemMessage is only sent after the
        // dialog's OK.
        click(msgs.findViewById(R.id.tv_right));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_ok));
        request("/app/signUsers/allReadSystemMessage");
        waitFor(() -> unread[0] == 0);
    }
}
