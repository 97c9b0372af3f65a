/*
 * Covers the seal-use screens. The pending-approval tab is opened through pendingTab, which stubs
 * the subject and seal lists and finds the type "0" fragment's list. The approve and refuse tests
 * clear the recorded requests before clicking, confirm the dialog, then expect the audit call with
 * status=1 or status=2 followed by a reload of the list. A 203 reply still reloads and toasts its
 * msg. The last test covers the applicant's own request list: the detail link, and a refused
 * revoke that shows the server message.
 */
package com.quaratra.dahongsign.ui.contract;

import static com.quaratra.dahongsign.ui.contract.ContractListTest.last;
import static com.quaratra.dahongsign.ui.contract.ContractListTest.row;
import static com.quaratra.dahongsign.ui.contract.ContractListTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.Toasts;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** C3: seal-use approval (YYSPListActivity / YyspFragment) and my seal-use requests (YYSSListActivity). */
public class SealApprovalTest extends AppTest {

    /**
     * One pending (sealAuditState "0") record r1 for contract c1 and process p1, wrapped in
     * result.records with code "200".
     */
    static final String SEAL_ROWS = "{\"code\":\"200\",\"result\":{\"records\":[{\"recordId\":\"r1\",\"sealAuditState\":\"0\","
            + "\"sealAuditStateTxt\":\"审批中\",\"promoterName\":\"李四\",\"contractName\":\"采购合同\",\"contractId\":\"c1\",\"processId\":\"p1\"}]}}";
    /**
     * One request q1 in audit status "0" for contract c1, in the shape of the applicant's request
     * list.
     */
    static final String REQUEST_ROWS = "{\"code\":\"200\",\"result\":{\"records\":[{\"id\":\"q1\",\"signContractName\":\"采购合同\","
            + "\"auditStatus\":\"0\",\"auditStateTxt\":\"审批中\",\"contractId\":\"c1\"}]}}";

    /** The "待我审批" tab as the home tile opens it (IntentUtils.YYSPListActivity(ctx, enterpriseId)), with its one row. */
    private RecyclerView pendingTab() {
        loggedIn();
        replies.put("/app/index/toExamineSubjectListV2", ContractListTest.SUBJECTS);
        replies.put("/app/contractSigning/auditSealListV2", SEAL_ROWS);
        // Empty enterpriseId and id with position 0 match the extras used when the home tile opens
        // this screen.
        YYSPListActivity screen = launch(YYSPListActivity.class, new Intent(context(), YYSPListActivity.class)
                .putExtra("enterpriseId", "").putExtra("id", "").putExtra("position", 0));
        View page = null;
        // The screen holds several YyspFragment tabs; only the one whose "type" argument is "0" is
        // kept. If none matches, page stays null and the next line throws.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof YyspFragment && "0".equals(f.getArguments().getString("type"))) page = f.getView();
        }
        RecyclerView list = page.findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    @Test
    public void pendingRequestIsApprovedAfterConfirming() {
        RecyclerView list = pendingTab();
        View row = row(list, 0);
        assertEquals("采购合同", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        // The list request must carry the field name exactly as sent, suditSealType.
        assertTrue(last("/app/contractSigning/auditSealListV2").getBody().readUtf8().contains("suditSealType"));
        // The pending row offers 同意, 驳回, 查看 and 审批详情, and no 撤销.
        assertEquals("同意", ((TextView) row.findViewById(R.id.but_bottom1)).getText().toString());
        assertEquals("驳回", ((TextView) row.findViewById(R.id.but_bottom2)).getText().toString());
        assertEquals("审批详情", ((TextView) row.findViewById(R.id.but_bottom4)).getText().toString());
        // For a pending row the fifth button, the 撤销 slot, is hidden rather than relabelled.
        assertEquals(View.GONE, row.findViewById(R.id.but_bottom5).getVisibility());
        // Clearing here drops the list load from setup, so the audit call and the reload found
        // afterwards come from the click.
        requests.clear();
        row.findViewById(R.id.but_bottom1).performClick();
        assertEquals("确定同意申请？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String body = request("/app/contractSigning/useSealJurisdictionAuditV2").getBody().readUtf8();
        // The form body carries the record id r1 and status=1 for approval.
        assertTrue(body, body.contains("r1") && body.contains("status=1"));
        // A 200 reloads the list from page 1.
        request("/app/contractSigning/auditSealListV2");
    }

    @Test
    public void refusalAnsweredWith203ShowsTheMessageAndReloads() {
        RecyclerView list = pendingTab();
        // The 203 reply is stubbed before the refusal so the confirm step gets it.
        replies.put("/app/contractSigning/useSealJurisdictionAuditV2", "{\"code\":\"203\",\"msg\":\"已被他人审批\"}");
        requests.clear();
        row(list, 0).findViewById(R.id.but_bottom2).performClick();
        assertEquals("确定驳回申请？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Refusal sends status=2 to the same audit endpoint used for approval.
        assertTrue(request("/app/contractSigning/useSealJurisdictionAuditV2").getBody().readUtf8().contains("status=2"));
        // The list is reloaded even though the reply was 203, not 200.
        request("/app/contractSigning/auditSealListV2");
        assertEquals("已被他人审批", Toasts.last());
    }

    @Test
    public void myRequestsListAndRevokeRefusedShowsTheMessage() {
        loggedIn();
        replies.put("/app/signEnterprise/sealRequestRecordsV2", REQUEST_ROWS);
        // The revoke endpoint answers 500 so the test can see its msg surface as a toast.
        replies.put("/app/signEnterprise/revokeSealJurisdictionRequest", "{\"code\":\"500\",\"msg\":\"不能撤销\"}");
        YYSSListActivity screen = launch(YYSSListActivity.class, new Intent(context(), YYSSListActivity.class));
        assertEquals("用印申请记录", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("采购合同", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        row.findViewById(R.id.but_bottom4).performClick();
        // The web process link takes contractSignId from contractId c1 but processId from the
        // request's own id q1.
        assertTrue(nextStarted(screen).getStringExtra("URL").contains("#/organization-approval-process?contractSignId=c1&processId=q1&userId=u1"));
        assertEquals("撤销", ((TextView) row.findViewById(R.id.but_bottom3)).getText().toString());
        row.findViewById(R.id.but_bottom3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(request("/app/signEnterprise/revokeSealJurisdictionRequest").getBody().readUtf8().contains("q1"));
        // The toast comes from the 500 reply's msg field, and it may appear only after the
        // response is handled, hence the wait.
        settle(() -> "不能撤销".equals(Toasts.last()));
    }
}
