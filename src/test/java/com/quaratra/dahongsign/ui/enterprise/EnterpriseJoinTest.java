/*
 * Drives the enterprise join screens under Robolectric against canned server replies. Each test
 * logs in and puts a JSON reply under an endpoint path in replies before the screen asks for it.
 * It then clicks through the views and checks both the request recorded for that path and what the
 * screen showed. In the join flow, a failing add reply leaves the search dialog open, so the same
 * row is tried again once a succeeding reply replaces it.
 */
package com.quaratra.dahongsign.ui.enterprise;

import static com.quaratra.dahongsign.ui.contract.ContractListTest.row;
import static com.quaratra.dahongsign.ui.contract.ContractListTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.Toasts;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** E1 creating or joining an enterprise; E3 the applications to join one. */
public class EnterpriseJoinTest extends AppTest {

    @Test
    public void createOpensTheCertificationPageAndJoinAsksTheAdmin() {
        loggedIn();
        EnterpriseActivity screen = launch(EnterpriseActivity.class, new Intent());
        screen.findViewById(R.id.iv_add).performClick();
        Intent page = nextStarted(screen);
        // The certification page opens as a web page whose URL extra must end with the
        // enterprise-authentication route for user u1; the URL goes into the assertion message so
        // a mismatch shows it.
        assertTrue(page.getStringExtra("URL"), page.getStringExtra("URL").endsWith("/copilot/index.html#/authenticate-enterprise?userId=u1"));
        // ButterKnife's click debounce re-enables clicks from a main-looper task, so idling here
        // lets the join tap through after the add tap.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.iv_join).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        // The reply is put in place before the text is set, so the search started by typing finds
        // it.
        replies.put("/app/enterpriseUserRequest/selectAttestationList", "{\"code\":\"200\",\"result\":[{\"id\":\"e9\",\"enterpriseName\":\"乙公司\",\"adminUserName\":\"王五\"}]}");
        ((EditText) join.findViewById(R.id.et_content)).setText("乙");
        RecyclerView found = join.findViewById(R.id.recycler_view);
        settle(() -> found.getAdapter().getItemCount() == 1);
        // A code other than 200 must show the reply's msg as a toast and keep the join dialog
        // open.
        replies.put("/app/enterpriseUserRequest/add", "{\"code\":\"500\",\"msg\":\"已申请过该企业\"}");
        row(found, 0).performClick();
        // The row click opens a confirmation; it is the latest dialog, and its OK sends the add
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String sent = request("/app/enterpriseUserRequest/add").getBody().readUtf8();
        assertTrue(sent, sent.contains("e9"));
        settle(() -> "已申请过该企业".equals(Toasts.last()));
        assertTrue(join.isShowing());
        // With a 200 reply the same two taps must close the join dialog.
        replies.put("/app/enterpriseUserRequest/add", "{\"code\":\"200\"}");
        row(found, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        settle(() -> !join.isShowing());
    }

    @Test
    public void applicationsListPendingOnesAndAgreeSendsTheState() {
        loggedIn();
        // Two records: r1 in state 0, which can still be agreed, and r2 in state 1, which is
        // already agreed.
        replies.put("/app/tissue/pageSelectProcessingRecord", "{\"code\":\"200\",\"result\":{\"records\":["
                + "{\"id\":\"r1\",\"userName\":\"赵六\",\"state\":\"0\"},{\"id\":\"r2\",\"userName\":\"钱七\",\"state\":\"1\",\"stateTxt\":\"已同意\"}]}}");
        UserApplyListActivity screen = launch(UserApplyListActivity.class, new Intent(context(), UserApplyListActivity.class)
                .putExtra("enterpriseId", "e1").putExtra("type", "1"));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 2);
        // The list query must carry the launch extras enterpriseId and type unchanged.
        String asked = request("/app/tissue/pageSelectProcessingRecord").getRequestUrl().toString();
        assertTrue(asked, asked.contains("enterpriseId=e1") && asked.contains("type=1"));
        // The agreed record's row hides its agree button.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_agree).getVisibility());
        replies.put("/app/enterpriseUserRequest/edit", "{\"code\":\"200\",\"msg\":\"已同意\"}");
        // Clearing the recorded requests lets the final check see a list request made only after
        // agreeing.
        requests.clear();
        row(list, 0).findViewById(R.id.tv_agree).performClick();
        String sent = request("/app/enterpriseUserRequest/edit").getBody().readUtf8();
        // The edit body names the record r1 and the new state 1.
        assertTrue(sent, sent.contains("id=r1") && sent.contains("state=1"));
        settle(() -> "已同意".equals(Toasts.last()));
        // A list request recorded after the clear shows that agreeing reloads the list.
        request("/app/tissue/pageSelectProcessingRecord");
    }
}
