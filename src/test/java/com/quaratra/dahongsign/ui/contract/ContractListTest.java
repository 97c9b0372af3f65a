/*
 * Drives the contracts tab of MainActivity and AllContractActivity with canned subject, state and
 * row replies. settle polls a condition while advancing the main looper clock, because these
 * screens rely on delayed posts and layouts. row lays a RecyclerView out at a fixed size and
 * returns the view of one bound row. last returns the newest recorded request for a path, so after
 * requests.clear() it sees only the requests made since. The tab test checks the personal list, a
 * state filter and search. The tile test checks the list type from the intent and the default
 * subject's label.
 */
package com.quaratra.dahongsign.ui.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.home.MainActivity;

import com.quaratra.dahongsign.ui.search.SearchContractActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.RecordedRequest;

/** C1: the contracts tab and AllContractActivity: lists by type and subject, filter, search. */
public class ContractListTest extends AppTest {

    /**
     * Two subjects, with 张三 as the default. The second test expects the label "张三(2)", which is
     * sujectName followed by toSignNum in parentheses.
     */
    static final String SUBJECTS = "{\"code\":\"200\",\"result\":["
            + "{\"enterpriseId\":\"\",\"sujectName\":\"张三\",\"sujectType\":\"2\",\"defaultSubject\":\"1\",\"toSignNum\":\"2\"},"
            + "{\"enterpriseId\":\"e1\",\"sujectName\":\"甲公司\",\"sujectType\":\"1\",\"defaultSubject\":\"0\",\"toSignNum\":\"1\"}]}";
    /**
     * Index 1 of the filter list is state "1", so choosing it must send contractSignState "1".
     */
    static final String STATES = "{\"code\":\"200\",\"result\":[{\"state\":\"0\",\"stateTxt\":\"签署中\"},{\"state\":\"1\",\"stateTxt\":\"已完成\"}]}";
    /**
     * One row, whose contractName is what the first list row must show.
     */
    static final String ROWS = "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[{\"signContractId\":\"c1\",\"contractName\":\"租房合同\","
            + "\"signState\":\"0\",\"signStateTxt\":\"签署中\",\"isLaunch\":\"1\",\"toSign\":\"1\",\"noSignContractName\":[\"李四\"]}]}}";

    static final String EMPTY_PAGE = "{\"code\":\"200\",\"result\":{\"records\":[]}}";

    /** Like waitFor, but lets the looper clock run too, for animations, layouts and delayed posts. */
    public static void settle(java.util.function.BooleanSupplier condition) {
        // A 20-second deadline, so a condition that never holds fails instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round advances the looper clock by 50 ms so delayed posts and animations run.
            // The 5 ms sleep gives network threads time to deliver replies.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds lets work queued by the last step finish.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Lays the list out and taps row pos the way a finger would. */
    public static View row(RecyclerView list, int pos) {
        // Exact measure specs of 1080 by 4000 pixels are used. Without a measure and layout, no
        // holders are bound and the lookup below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        // The assertion names the row position, so a row beyond the laid-out height fails clearly.
        assertNotNull("row " + pos, holder);
        return holder.itemView;
    }

    static RecordedRequest last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest r : requests) {
            // The loop does not stop at the first match, so the last recorded request for the path
            // wins. It returns null if the path was never requested.
            if (r.getRequestUrl().encodedPath().equals(path)) found = r;
        }
        return found;
    }

    @Test
    public void contractsTabListsByTypeAndSubjectFiltersAndSearches() {
        loggedIn();
        replies.put("/app/signUsers/getSubjectList", SUBJECTS);
        replies.put("/app/contractSigning/signStateList", STATES);
        replies.put("/app/contractSigning/signatoryListV2", ROWS);
        // The other tabs' pages load too.
        replies.put("/app/index/encyclopediasList", EMPTY_PAGE);
        replies.put("/app/lawyerNew/choicenessSignLawyer", EMPTY_PAGE);
        MainActivity main = launch(MainActivity.class, new Intent());
        CommonTabLayout tabs = main.findViewById(R.id.tablayout_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        ContractManagementNewFragment contracts = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContractManagementNewFragment) contracts = (ContractManagementNewFragment) f;
        }
        View root = contracts.getView();
        // The tab count only reaches 8 once the subject and state replies have both been applied.
        settle(() -> ((SlidingTabLayout) root.findViewById(R.id.tablayout)).getTabCount() == 8);
        assertEquals("张三", ((TextView) root.findViewById(R.id.tv_account)).getText().toString());
        // The "全部" tab (list type 1) loads the personal list and shows its row.
        String body = last("/app/contractSigning/signatoryListV2").getBody().readUtf8();
        // This body is JSON, unlike the form bodies of the payment requests. signType "0" marks
        // the personal list.
        assertTrue(body, body.contains("\"signType\":\"0\""));
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this finds page 0.
        RecyclerView list = (RecyclerView) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView().findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("租房合同", ((TextView) row(list, 0).findViewById(R.id.item_title)).getText().toString());

        // Filter: state "已完成" gives a chip and a filtered list with that state.
        requests.clear();
        root.findViewById(R.id.ll_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        row(filter.findViewById(R.id.recycler_view), 1).performClick();
        filter.findViewById(R.id.tv_ok).performClick();
        settle(() -> last("/app/contractSigning/signatoryListV2") != null);
        assertTrue(last("/app/contractSigning/signatoryListV2").getBody().readUtf8().contains("\"contractSignState\":\"1\""));
        // ll_top holds the filter chip and becomes visible once a state is applied.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_top).getVisibility());

        // Search opens the contract search screen.
        root.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchContractActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void allContractsOfTheHomeTileLoadTheSubjectsAndTheirList() {
        loggedIn();
        replies.put("/app/index/toSignSubjectList", SUBJECTS);
        replies.put("/app/contractSigning/signatoryListV3", ROWS);
        // Position 4 gives the title "待我签署" and is sent as tableNum "4".
        Intent intent = new Intent(context(), AllContractActivity.class).putExtra("position", 4);
        AllContractActivity screen = launch(AllContractActivity.class, intent);
        assertEquals("待我签署", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        settle(() -> last("/app/contractSigning/signatoryListV3") != null);
        String body = last("/app/contractSigning/signatoryListV3").getBody().readUtf8();
        assertTrue(body, body.contains("\"tableNum\":\"4\""));
        // The default subject's name and to-sign count form the account label: "张三" with toSignNum
        // "2" gives "张三(2)".
        assertEquals("张三(2)", ((TextView) screen.findViewById(R.id.tv_account)).getText().toString());
    }
}
