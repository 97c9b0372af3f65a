/*
 * Covers the termination-review list and the to-sign and completed lists. Each test logs in, stubs
 * replies by path, launches the screen with its extras, then waits for the rows or a toast. The
 * to-sign and completed lists share DWQSListActivity, and the signState extra ("4" or "6") picks
 * the title. An empty enterpriseId makes the screen load the subject list first, while "e1" skips
 * it and hides the account label.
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

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.Toasts;

import org.junit.Test;

/** C4: termination reviews (JYSHListActivity) and the to-sign / completed lists (DWQSListActivity). */
public class TerminationTest extends AppTest {

    /**
     * One row for contract c1 in signState "3" (解约中), with one party, 李四, still listed under
     * noSignContractName.
     */
    static final String TERMINATIONS = "{\"code\":\"200\",\"result\":{\"records\":[{\"signContractId\":\"c1\",\"contractName\":\"租房合同\","
            + "\"signState\":\"3\",\"signStateTxt\":\"解约中\",\"noSignContractName\":[\"李四\"]}]}}";

    @Test
    public void terminationReviewsListTheEnterprisesRequestsAndShare() {
        loggedIn();
        replies.put("/app/contractSigning/myTerminationSignatoryList", TERMINATIONS);
        JYSHListActivity screen = launch(JYSHListActivity.class,
                new Intent(context(), JYSHListActivity.class).putExtra("enterpriseId", "e1"));
        assertEquals("解约审核", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 1);
        // This endpoint receives a JSON body, so the enterprise id is matched as a quoted key and
        // value pair.
        assertTrue(last("/app/contractSigning/myTerminationSignatoryList").getBody().readUtf8().contains("\"enterpriseId\":\"e1\""));
        View row = row(list, 0);
        assertEquals("租房合同", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        // The ll_daiqian block is shown for this row, which has one unsigned party.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_daiqian).getVisibility());
        row.findViewById(R.id.but_bottom_2).performClick();
        // Share puts the contract id in the request URL rather than in the body.
        assertTrue(request("/app/contractSigning/contractShare").getRequestUrl().toString().contains("c1"));
    }

    @Test
    public void toSignListTakesTheDefaultSubjectAndOpensTheProcess() {
        loggedIn();
        replies.put("/app/index/toSignSubjectList", ContractListTest.SUBJECTS);
        // Reuses the contract list fixtures, which yield one row for c1 and user u1.
        replies.put("/app/contractSigning/signatoryList", ContractListTest.ROWS);
        // The old dashboard's "0" (to sign) becomes "4" in IntentUtils.dwqsListActivity.
        DWQSListActivity screen = launch(DWQSListActivity.class, new Intent(context(), DWQSListActivity.class)
                .putExtra("signState", "4").putExtra("enterpriseId", ""));
        assertEquals("待我签署", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 1);
        // With an empty enterpriseId the account label shows the default subject taken from the
        // subject list.
        assertEquals("张三(2)", ((TextView) screen.findViewById(R.id.tv_account)).getText().toString());
        // The signState extra "4" is forwarded unchanged in the JSON body of the list request.
        assertTrue(last("/app/contractSigning/signatoryList").getBody().readUtf8().contains("\"signState\":\"4\""));
        row(list, 0).performClick();
        assertTrue(nextStarted(screen).getStringExtra("URL").contains("#/sign-process?signId=c1&userId=u1"));
    }

    @Test
    public void completedListWithAnEnterpriseShowsARefusedCodeAndNoSubjectsShowTheEmptyView() {
        loggedIn();
        // The list fails with code "500", so its msg 查询失败 is the only visible result.
        replies.put("/app/contractSigning/signatoryList", "{\"code\":\"500\",\"msg\":\"查询失败\"}");
        DWQSListActivity screen = launch(DWQSListActivity.class, new Intent(context(), DWQSListActivity.class)
                .putExtra("signState", "6").putExtra("enterpriseId", "e1"));
        assertEquals("签署完成", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        settle(() -> "查询失败".equals(Toasts.last()));
        assertTrue(last("/app/contractSigning/signatoryList").getBody().readUtf8().contains("\"enterpriseId\":\"e1\""));
        // With a fixed enterprise id no subject is chosen, so the account label is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_account).getVisibility());

        // An empty result array means no subjects at all for the second screen.
        replies.put("/app/index/toSignSubjectList", "{\"code\":\"200\",\"result\":[]}");
        DWQSListActivity empty = launch(DWQSListActivity.class, new Intent(context(), DWQSListActivity.class)
                .putExtra("signState", "4").putExtra("enterpriseId", ""));
        // The second screen, with an empty enterpriseId, must still ask for subjects before it can
        // show anything.
        request("/app/index/toSignSubjectList");
        // With no subjects the empty view is shown and the list itself is hidden.
        settle(() -> empty.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.recycler_view).getVisibility());
    }
}
