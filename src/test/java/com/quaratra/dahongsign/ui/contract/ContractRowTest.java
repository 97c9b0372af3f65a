/*
 * Robolectric tests for the buttons on a single row of the all-contracts list. Both tests first
 * build the screen through openList, which stubs the server replies and waits for exactly one row.
 * The first test walks the row click, the sign button and the share button in that order. The
 * second flips the row to the not-to-sign state and checks that the withdraw dialog sends nothing
 * until a reason is typed.
 */
package com.quaratra.dahongsign.ui.contract;

import static com.quaratra.dahongsign.ui.contract.ContractListTest.row;
import static com.quaratra.dahongsign.ui.contract.ContractListTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** C2: the actions of one contract row. */
public class ContractRowTest extends AppTest {

    /**
     * Stubs the signatory list with the given rows and the subject list with the shared subjects.
     * It then opens the all-contracts screen at tab position 2 for a personal subject (empty
     * enterpriseId, name 张三) and returns the list once it holds one row.
     */
    private RecyclerView openList(String rows) {
        loggedIn();
        replies.put("/app/contractSigning/signatoryListV3", rows);
        replies.put("/app/index/launchSignSubjectList", ContractListTest.SUBJECTS);
        SubjectBean subject = new SubjectBean();
        subject.enterpriseId = "";
        subject.sujectName = "张三";
        AllContractActivity screen = launch(AllContractActivity.class,
                new Intent(context(), AllContractActivity.class).putExtra("position", 2).putExtra("SubjectBean", subject));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter may not be set yet when the wait starts, so the null test guards
        // getItemCount; rows JSON that does not yield exactly one item keeps this condition false.
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return list;
    }

    @Test
    public void signingRowOpensTheProcessSignsAndShares() {
        RecyclerView list = openList(ContractListTest.ROWS);
        View row = row(list, 0);
        Intent web;
        // The row opens the signing process page, the first action the signing page.
        row.performClick();
        // getNextStartedActivity removes the intent it returns, so the read after the button click
        // sees the signing page and not this process page again.
        web = org.robolectric.Shadows.shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertTrue(web.toString(), web.getStringExtra("URL").contains("#/sign-process?signId=c1&userId=u1"));
        assertEquals("立即签署", ((TextView) row.findViewById(R.id.but_bottom_3)).getText().toString());
        row.findViewById(R.id.but_bottom_3).performClick();
        web = org.robolectric.Shadows.shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertTrue(web.getStringExtra("URL").contains("#/sign-info?userId=u1&signId=c1"));

        // Share has no visible result on the row, so the test only requires that a contractShare
        // request was recorded.
        row.findViewById(R.id.but_bottom_2).performClick();
        request("/app/contractSigning/contractShare");

    }

    @Test
    public void withdrawAsksForAReasonThenSendsIt() {
        // Setting toSign from "1" to "0" turns the third button from 立即签署 into 申请撤回.
        RecyclerView list = openList(ContractListTest.ROWS.replace("\"toSign\":\"1\"", "\"toSign\":\"0\""));
        View row = row(list, 0);
        assertEquals("申请撤回", ((TextView) row.findViewById(R.id.but_bottom_3)).getText().toString());
        row.findViewById(R.id.but_bottom_3).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason must not reach the server; idling the main looper first
        // lets any posted work run before the request list is checked.
        reason.findViewById(R.id.dialog_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(requests.stream().noneMatch(r -> r.getPath().contains("withdraw")));
        ((EditText) reason.findViewById(R.id.dialog_content)).setText("写错了");
        // The withdraw reply is stubbed only now, after the empty-reason attempt has been shown to
        // send nothing.
        replies.put("/app/contractSigning/withdrawContractSigningRequest", "{\"code\":\"200\",\"msg\":\"已撤回\"}");
        reason.findViewById(R.id.dialog_ok).performClick();
        assertTrue(request("/app/contractSigning/withdrawContractSigningRequest").getBody().readUtf8().contains("c1"));
    }
}
