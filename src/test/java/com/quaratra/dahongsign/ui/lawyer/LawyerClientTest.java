/*
 * Checks the lawyer page, booking a case and the legal encyclopedia against canned replies. HOME
 * is a lawyer-home reply whose follow flag is filled by String.format, so one template serves both
 * the followed and the unfollowed state. HomeTest's tap and param helpers press views and read
 * request parameters. pickFirstCaseType is public static for other tests that open the same
 * case-type dialog.
 */
package com.quaratra.dahongsign.ui.lawyer;

import static com.quaratra.dahongsign.ui.main.HomeTest.param;
import static com.quaratra.dahongsign.ui.main.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.main.HomeTest;
import com.quaratra.dahongsign.ui.main.FindLawyerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/** H3 a lawyer's page, H5 booking a case with online matching, H6 the legal encyclopedia. */
public class LawyerClientTest extends AppTest {
    /**
     * The single %s is the isGZ follow flag. The empty accid leaves the lawyer without a chat
     * account.
     */
    private static final String HOME = "{\"code\":\"200\",\"result\":{\"SignLawyer\":{\"id\":\"L1\",\"userId\":\"u9\",\"accid\":\"\",\"lawyerName\":\"张律师\",\"isGZ\":\"%s\",\"employmentYear\":\"8\",\"resume\":\"r\",\"caseTypeName\":[]}}}";

    /** Picks the first choice of the case-type dialog that is showing, and saves it. */
    public static void pickFirstCaseType() {
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = types.findViewById(R.id.recycler_view);
        // Laying out the list creates the view holders. The click lands on the row's tv_content
        // view, which takes the choice, and dialog_save then commits it.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content).performClick();
        types.findViewById(R.id.dialog_save).performClick();
    }

    @Test
    public void lawyerPageFollowsTheLawyerAndOffersAPhoneCallWithoutChat() {
        loggedIn();
        replies.put("/app/lawyerNew/SignLawyerHome", String.format(HOME, "0"));
        replies.put("/app/lawyerNew/getcontractTemplate", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[{\"id\":\"c1\",\"lawyerId\":\"L1\",\"contractName\":\"租赁合同\"}]}}");
        LawyerDetailActivity page = launch(LawyerDetailActivity.class, new Intent().putExtra("lawyerId", "L1"));
        // Five seconds of looper time let the animated auto-refresh run and send the home request.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS); // the page loads by an animated auto-refresh
        assertEquals("L1", param(request("/app/lawyerNew/SignLawyerHome"), "lawyerId"));
        TextView name = page.findViewById(R.id.tv_lawyer_name);
        TextView follow = page.findViewById(R.id.tv_follow);
        waitFor(() -> "张律师".equals(name.getText().toString()));
        // With isGZ 0 the button offers to follow.
        assertEquals("关注", follow.getText().toString());

        // The reply is switched to isGZ 1 first, so the page reload after following shows the
        // followed state.
        replies.put("/app/lawyerNew/SignLawyerHome", String.format(HOME, "1"));
        replies.put("/app/lawyer/userFollowLawyer", "{\"code\":\"200\",\"msg\":\"关注成功\"}");
        tap(follow);
        // Following sends type 1.
        assertEquals("1", param(request("/app/lawyer/userFollowLawyer"), "type"));
        waitFor(() -> "取消关注".equals(follow.getText().toString()));

        // The lawyer has no chat account: the phone consultation is offered instead.
        replies.put("/app/lawyer/onlinePopupInfo", "{\"code\":\"200\",\"result\":[{\"ischarge\":\"0\",\"serviceName\":\"电话咨询\"}]}");
        tap(page.findViewById(R.id.ll_chat));
        assertEquals("L1", param(request("/app/lawyer/onlinePopupInfo"), "lawyerId"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bookingACaseMatchesALawyerOnline() {
        loggedIn();
        replies.put("/app/lawyer/signCaseTypeList", FindLawyerTest.TYPES);
        AppointmentCaseActivity book = launch(AppointmentCaseActivity.class, new Intent());
        request("/app/lawyer/signCaseTypeList");
        // The case-type list has been requested. The always-true wait then lets the screen handle
        // the reply before the first tap.
        waitFor(() -> true);
        tap(book.findViewById(R.id.tv_appointment));
        // The checks run in order: service type first, then the description, even though the phone
        // is already filled.
        waitFor(() -> "请选择服务类型".equals(HomeTest.toast()));

        tap(book.findViewById(R.id.ll_service_type));
        pickFirstCaseType();
        ((EditText) book.findViewById(R.id.et_phone)).setText("13900000000");
        tap(book.findViewById(R.id.tv_appointment));
        waitFor(() -> "请输入您的案件描述".equals(HomeTest.toast()));

        ((EditText) book.findViewById(R.id.et_case_desc)).setText("房屋租赁纠纷");
        // Zero matches left today stops the booking with a toast.
        replies.put("/app/signUsers/onlineMatchingNum", "{\"code\":\"200\",\"result\":{\"num\":0}}");
        tap(book.findViewById(R.id.tv_appointment));
        waitFor(() -> "抱歉，您今天没有免费匹配机会了！".equals(HomeTest.toast()));

        replies.put("/app/signUsers/onlineMatchingNum", "{\"code\":\"200\",\"result\":{\"num\":2}}");
        tap(book.findViewById(R.id.tv_appointment));
        // With matches left the booking screen finishes and opens online matching.
        waitFor(book::isFinishing);
        Intent matching = nextStarted(book);
        assertEquals(OnlineMatchingActivity.class.getName(), matching.getComponent().getClassName());

        // The match count goes on as the string 2, and t1 is the first case type from the shared
        // list.
        assertEquals("2", matching.getStringExtra("caseNum"));
        assertEquals("t1", matching.getStringExtra("caseTypeId"));
        assertEquals("13900000000", matching.getStringExtra("contactNumber"));
        assertEquals("房屋租赁纠纷", matching.getStringExtra("describe"));
    }

    @Test
    public void encyclopediaListsEntriesAndOpensOne() {
        // The encyclopedia needs no login.
        replies.put("/app/signModelContract/encyclopediasList", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[{\"id\":\"e7\",\"encyclopediasTitle\":\"劳动合同\"}]}}");
        LegalEncyclopediasActivity list = launch(LegalEncyclopediasActivity.class, new Intent());
        // The first page is requested as pageNo 1.
        assertEquals("1", param(request("/app/signModelContract/encyclopediasList"), "pageNo"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The entry opens as a web page whose URL ends with the entry's id.
        assertTrue(nextStarted(list).getStringExtra("URL").endsWith("/encyclopedias/index.html?id=e7"));
    }
}
