/*
 * Checks the enterprise list, adding a department and the organisation screen reached from the
 * console, each against canned replies. A delete on the enterprise list goes through a
 * confirmation and empties the list. Adding a department sends nothing while the name is empty and
 * stays open on a failed reply. A successful add finishes the screen. The organisation test
 * follows the console's started intent and then launches that intent itself. It checks that
 * departments and members share one refreshable list.
 */
package com.quaratra.dahongsign.ui.enterprise;

import static com.quaratra.dahongsign.ui.contract.ContractListTest.row;
import static com.quaratra.dahongsign.ui.contract.ContractListTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.DepartmentSerBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** E1 my enterprises; E3 the organisation and adding a department. */
public class EnterpriseTest extends AppTest {

    @Test
    public void myEnterprisesListAndDelete() {
        loggedIn();
        // One enterprise, e1, with state 2 and isAdmin 1, whose row offers a delete button.
        replies.put("/app/signEnterprise/getUserEnterpriseList", "{\"code\":\"200\",\"result\":{\"list\":[{\"enterpriseId\":\"e1\",\"enterpriseName\":\"甲公司\",\"state\":\"2\",\"isAdmin\":\"1\"}]}}");
        EnterpriseActivity screen = launch(EnterpriseActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The id may travel in the query or in the body, so both are joined before the search for
        // e1.
        String sent = request("/app/signEnterprise/deleteUserEnterprise").getRequestUrl().toString() + request("/app/signEnterprise/deleteUserEnterprise").getBody().readUtf8();
        assertTrue(sent, sent.contains("e1"));
        // After the confirmed delete the list must end with no rows.
        settle(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void addDepartmentNeedsANameThenSendsItUnderTheParent() {
        loggedIn();
        // The second constructor argument is what the screen shows as the parent name.
        DepartmentSerBean ser = new DepartmentSerBean("e1", "甲公司", "d0");
        AddDepartmentActivity screen = launch(AddDepartmentActivity.class, new Intent(context(), AddDepartmentActivity.class).putExtra("ser", ser));
        assertEquals("甲公司", ((TextView) screen.findViewById(R.id.tv_parent_name)).getText().toString());
        // With the name still empty, saving must send no request at all.
        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(requests.isEmpty());
        ((EditText) screen.findViewById(R.id.et_name)).setText("财务部");
        replies.put("/app/tissue/getAddByDept", "{\"code\":\"500\",\"msg\":\"部门已存在\"}");
        screen.findViewById(R.id.tv_save).performClick();
        // This waits for the failing request. Then about 1.5 s of wall-clock time is let pass so
        // the screen can react before it is checked to be still open.
        request("/app/tissue/getAddByDept");
        long answered = System.currentTimeMillis() + 1500;
        settle(() -> System.currentTimeMillis() > answered);
        assertFalse(screen.isFinishing());
        replies.put("/app/tissue/getAddByDept", "{\"code\":\"200\",\"msg\":\"添加成功\"}");
        // Clearing the requests makes sure the next recorded add request is the successful one.
        requests.clear();
        screen.findViewById(R.id.tv_save).performClick();
        String sent = request("/app/tissue/getAddByDept").getRequestUrl().toString() + request("/app/tissue/getAddByDept").getBody().readUtf8();
        // The name may sit raw in the body or percent-encoded in the URL; either form is accepted.
        assertTrue(sent, sent.contains("财务部") || sent.contains("%E8%B4%A2"));
        settle(screen::isFinishing);
    }

    @Test
    public void organisationOfTheConsoleListsDepartmentsAndMembersInItsRefreshableList() {
        loggedIn();
        // The console is opened with the enterprise:menu permission granted.
        EnterpriseConsoleTest.permit("enterprise:menu");
        replies.put("/app/signEnterprise/getsignEnterpriseInfo", "{\"code\":\"200\",\"result\":{\"id\":\"e1\",\"enterpriseName\":\"甲公司\"}}");
        EnterpriseConsoleActivity console = launch(EnterpriseConsoleActivity.class, new Intent().putExtra("id", "e1"));
        settle(() -> "甲公司".equals(((TextView) console.findViewById(R.id.tv_enterprise_name)).getText().toString()));
        console.findViewById(R.id.rl_organizational_structure).performClick();
        // The intent the console started is launched directly, so the structure screen gets the
        // console's extras.
        Intent open = nextStarted(console);
        assertEquals(OrganizationalStructureActivity.class.getName(), open.getComponent().getClassName());
        // The tree has root d0 with a single child d1 holding 2 users. It also has one pending
        // handling count and one real-name member.
        replies.put("/app/tissue/enterpriseDeptTree", "{\"code\":\"200\",\"result\":{\"enterpriseUserHandleCount\":1,"
                + "\"deptTree\":[{\"id\":\"d0\",\"label\":\"甲公司\",\"children\":[{\"id\":\"d1\",\"label\":\"财务部\",\"deptUserNum\":2}]}],"
                + "\"enterpriseUserList\":[{\"userName\":\"王五\",\"userPhone\":\"13900000000\",\"isRealName\":1}]}}");
        OrganizationalStructureActivity screen = launch(OrganizationalStructureActivity.class, open);
        RecyclerView members = screen.findViewById(R.id.recycler_view);
        // The members' list, with the departments as its header, is what the pull refreshes.
        assertEquals(R.id.refresh_layout, ((View) members.getParent()).getId());
        // Two items: a header row that holds the departments, then the single member.
        settle(() -> members.getAdapter().getItemCount() == 2);
        RecyclerView departments = (RecyclerView) row(members, 0).findViewById(R.id.rv_header);
        // The header's first department is the root's child d1, so the root itself is not listed
        // as a department.
        assertEquals("财务部", ((TextView) row(departments, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("王五", ((TextView) row(members, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_add_person).getVisibility());
        // The count label shows enterpriseUserHandleCount from the reply, here 1.
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_count)).getText().toString());
    }
}
