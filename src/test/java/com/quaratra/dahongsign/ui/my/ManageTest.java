/*
 * Checks three management screens of the Mine section against canned JSON replies: unfollowing a
 * lawyer, deleting an enterprise seal through two dialogs, and starting a signing from one of my
 * templates. Each test signs in and registers a reply for every path the screen calls. It then
 * launches the screen and lets the list's delayed first load run before waiting for the expected
 * row count. Taps go through the MyTest helpers, and each test ends by checking the parameters
 * sent or the activity that was started.
 */
package com.quaratra.dahongsign.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** M7 lawyers I follow, M8 my contract templates, M9 seal management. */
public class ManageTest extends MyTest {

    @Test
    public void aFollowedLawyerIsUnfollowedAfterConfirming() {
        loggedIn();
        // The one record has isGuanZ "1" and an empty caseTypeName array, which is the followed
        // lawyer the test unfollows.
        replies.put("/app/lawyer/list", "{\"code\":\"200\",\"result\":{\"records\":[{\"lawyerId\":\"l1\",\"lawyerName\":\"王\",\"isGuanZ\":\"1\",\"caseTypeName\":[]}]}}");
        replies.put("/app/lawyer/userFollowLawyer", "{\"code\":\"200\",\"msg\":\"已取消关注\"}");
        MyFollowListActivity follows = launch(MyFollowListActivity.class, new Intent(context(), MyFollowListActivity.class));
        RecyclerView list = follows.findViewById(R.id.recycler_view);
        // The list loads after a delay, so the clock is moved on first; waiting on the count alone
        // would never see the rows.
        later(1000);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The row shows the lawyer name with a suffix added: the reply's "王" is rendered as "王律师".
        assertEquals("王律师", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(list, 0).findViewById(R.id.ll_follow));
        // The follow control does not send at once; the request only goes out after the
        // confirmation dialog's OK.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        String sent = AccountTest.params(request("/app/lawyer/userFollowLawyer"));
        // The unfollow request must carry the lawyer id l1 together with a "2".
        assertTrue(sent, sent.contains("l1") && sent.contains("2"));
        toast("已取消关注");
        // A tap on the row itself, not on its follow control, opens the lawyer's detail.
        click(row(list, 0));
        assertTrue(started(follows).endsWith("LawyerDetailActivity"));
    }

    @Test
    public void aSealIsDeletedAfterTwoConfirmations() {
        loggedIn();
        // One personal seal plus one subject with one seal gives two top rows: a personal group
        // and one row per enterprise subject.
        replies.put("/app/signEnterprise/userEnterpriseSealList", "{\"code\":\"200\",\"result\":{\"personal\":[{\"sealId\":\"s1\",\"sealName\":\"张三\",\"type\":\"2\"}],"
                + "\"enterprise\":[{\"subjectName\":\"某公司\",\"list\":[{\"sealId\":\"s2\",\"sealName\":\"公章\",\"type\":\"1\"}]}]}}");
        replies.put("/app/signEnterprise/deleteSeal", "{\"code\":\"200\",\"msg\":\"删除成功\"}");
        SealManagerActivity seals = launch(SealManagerActivity.class, new Intent(context(), SealManagerActivity.class));
        RecyclerView list = seals.findViewById(R.id.recycler_view);
        later(1000);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The personal group's row carries a fixed title, not the name of the seal inside it.
        assertEquals("个人印章", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("某公司", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        // The enterprise row hides its add-seal control.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_add_seal).getVisibility());

        // Each top row holds its own nested list, so the enterprise seal s2 is row 0 of the inner
        // list.
        RecyclerView enterprise = row(list, 1).findViewById(R.id.recycler_view);
        click(row(enterprise, 0));
        // The first dialog offers the delete action, and a second dialog asks for confirmation;
        // only after both is deleteSeal sent with s2.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        assertTrue(AccountTest.params(request("/app/signEnterprise/deleteSeal")).contains("s2"));
    }

    @Test
    public void myTemplatesAreListedAndOneIsUsedToSign() {
        loggedIn();
        replies.put("/app/signUserModel/list", "{\"code\":\"200\",\"result\":{\"records\":[{\"modelId\":\"m1\",\"modelName\":\"租赁合同\",\"isBuy\":\"0\"}]}}");
        MyContractModelListActivity templates = launch(MyContractModelListActivity.class, new Intent(context(), MyContractModelListActivity.class));
        RecyclerView list = templates.findViewById(R.id.recycler_view);
        later(1000);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("租赁合同", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // tv_get on a template row starts online signing directly.
        click(row(list, 0).findViewById(R.id.tv_get));
        assertTrue(started(templates).endsWith("OnlineSignActivity"));
    }
}
