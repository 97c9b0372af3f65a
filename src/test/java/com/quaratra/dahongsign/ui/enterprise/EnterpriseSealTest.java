/*
 * Exercises the enterprise seal screens with canned replies and checks where the choices lead. The
 * seal list opens a choice dialog per row: its second choice opens the CA page for that seal. The
 * add button's first choice opens the seal maker for the enterprise. The editor lists the users a
 * seal is granted to and passes their ids to the person picker. Its save button deletes the seal
 * after a confirmation and stays open on a failed delete. The CA page fills its fields from the
 * certificate reply.
 */
package com.quaratra.dahongsign.ui.enterprise;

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
import com.quaratra.dahongsign.entity.SealBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** E4 enterprise seals: list, template seal, seal roles, delete; the CA certificate. */
public class EnterpriseSealTest extends AppTest {

    @Test
    public void sealListOpensTheEditorOrTheCaAndMakesATemplateSeal() {
        loggedIn();
        // One seal, s1, marked as having a CA certificate.
        replies.put("/app/signEnterprise/enterpriseSealList", "{\"code\":\"200\",\"result\":[{\"sealId\":\"s1\",\"sealName\":\"合同章\",\"hasCA\":\"1\"}]}");
        EnterpriseSealManagerActivity screen = launch(EnterpriseSealManagerActivity.class, new Intent(context(), EnterpriseSealManagerActivity.class)
                .putExtra("title", "印章管理").putExtra("ser", EnterpriseConsoleTest.record()));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(request("/app/signEnterprise/enterpriseSealList").getRequestUrl().toString().contains("signEnterpriseId=e1"));
        row(list, 0).performClick();
        // Clicking a seal row opens a dialog whose own list holds the choices; choice 1 leads to
        // the CA page.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        row(choices, 1).performClick();
        Intent ca = nextStarted(screen);
        assertEquals(CaActivity.class.getName(), ca.getComponent().getClassName());
        // The CA page gets the clicked seal's id.
        assertEquals("s1", ca.getStringExtra("sealId"));
        screen.findViewById(R.id.tv_add_enterprise_seal).performClick();
        choices = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Choice 0 of the add dialog opens the template seal maker, which receives the enterprise
        // id e1 as id.
        row(choices, 0).performClick();
        Intent add = nextStarted(screen);
        assertEquals(AddEnterpriseSealActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("e1", add.getStringExtra("id"));
    }

    @Test
    public void sealEditorShowsRolesAddsUsersAndDeletes() {
        loggedIn();
        // The reply lists two users in useList and no approvers.
        replies.put("/app/signEnterprise/userSealJurisdictionList", "{\"code\":\"200\",\"result\":{\"useList\":[{\"userId\":\"u5\",\"userName\":\"甲\"},{\"userId\":\"u7\",\"userName\":\"乙\"}]}}");
        SealBean seal = new SealBean();
        seal.sealId = "s1";
        seal.sealName = "合同章";
        EnterpriseSealEditorActivity screen = launch(EnterpriseSealEditorActivity.class, new Intent(context(), EnterpriseSealEditorActivity.class).putExtra("ser", seal));
        RecyclerView users = screen.findViewById(R.id.rv_user);
        settle(() -> users.getAdapter().getItemCount() == 2);
        // With no approvers in the reply, the empty-approver text is shown even though users are
        // listed.
        assertEquals(View.VISIBLE, screen.tvEmptyApprover.getVisibility());
        screen.findViewById(R.id.add_user).performClick();
        Intent add = nextStarted(screen);
        assertEquals(AddPersonListActivity.class.getName(), add.getComponent().getClassName());
        // The picker is opened with type 2 and the listed users' ids joined by commas in list
        // order.
        assertEquals("2", add.getStringExtra("type"));
        assertEquals("u5,u7", add.getStringExtra("ids"));
        replies.put("/app/signEnterprise/deleteSeal", "{\"code\":\"500\",\"msg\":\"印章使用中\"}");
        // Idling lets ButterKnife re-enable clicks after the add tap, so the save tap is not
        // dropped.
        ShadowLooper.idleMainLooper();
        // The save button deletes the seal, and only after the confirmation dialog's OK.
        screen.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The seal id travels in the query of the delete request.
        assertTrue(request("/app/signEnterprise/deleteSeal").getRequestUrl().toString().contains("id=s1"));
        // A failed delete shows the reply's msg and leaves the editor open so the delete can be
        // retried.
        settle(() -> "印章使用中".equals(Toasts.last()));
        replies.put("/app/signEnterprise/deleteSeal", "{\"code\":\"200\"}");
        screen.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // A 200 delete reply finishes the editor.
        settle(screen::isFinishing);
    }

    @Test
    public void caShowsTheCertificate() {
        loggedIn();
        replies.put("/app/signEnterprise/userEnterpriseSealCA", "{\"code\":\"200\",\"result\":{\"subject\":\"甲公司\",\"issuer\":\"某CA\",\"serialNumber\":\"0A1B\",\"startTime\":\"2026-01-01\",\"endTime\":\"2027-01-01\"}}");
        CaActivity screen = launch(CaActivity.class, new Intent(context(), CaActivity.class).putExtra("sealId", "s1"));
        TextView time = screen.findViewById(R.id.tv_time);
        // The validity line joins startTime and endTime with a separator, so it shows only after
        // both have arrived.
        settle(() -> time.getText().toString().equals("2026-01-01 至 2027-01-01"));
        // The seal id given in the launch extra appears in the certificate request URL.
        assertTrue(request("/app/signEnterprise/userEnterpriseSealCA").getRequestUrl().toString().contains("s1"));
        assertEquals("0A1B", ((TextView) screen.findViewById(R.id.tv_serial_number)).getText().toString());
    }
}
