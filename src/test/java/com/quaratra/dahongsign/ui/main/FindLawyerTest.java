package com.quaratra.dahongsign.ui.main;

import static com.quaratra.dahongsign.ui.main.HomeTest.param;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerDetailActivity;
import com.quaratra.dahongsign.ui.search.SearchActivity;
import com.quaratra.dahongsign.ui.search.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** H2: the lawyer tab, the lawyers of one case type, the rankings and the lawyer search results. */
public class FindLawyerTest extends AppTest {
    public static final String LAWYER = "{\"id\":\"L1\",\"userId\":\"u9\",\"accid\":\"a9\",\"lawyerName\":\"张律师\",\"isOnline\":\"1\",\"lawyerScore\":4,\"caseTypeName\":[]}";
    public static final String TYPES = "{\"code\":\"200\",\"result\":[{\"id\":\"t1\",\"caseTypeName\":\"婚姻家庭\"}]}";

    static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void lawyerTabListsByCityOpensALawyerAndACaseType() {
        replies.put("/app/lawyer/signCaseTypeList", TYPES);
        replies.put("/app/lawyerNew/choicenessSignLawyer", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[" + LAWYER + "]}}");
        MainActivity main = HomeTest.main();
        CommonTabLayout tabs = main.findViewById(R.id.tablayout_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("郑州市", param(request("/app/lawyerNew/choicenessSignLawyer"), "address"));
        FindLawyerFragment tab = (FindLawyerFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindLawyerFragment).findFirst().get();
        waitFor(() -> tab.recyclerViewRecommend.getAdapter().getItemCount() == 1 && tab.recyclerViewType.getAdapter().getItemCount() == 1);
        // The city shown is the one the lists were asked for.
        assertEquals("郑州市", ((TextView) tab.getView().findViewById(R.id.tv_location_name)).getText().toString());

        click(tab.recyclerViewRecommend, 0);
        Intent detail = nextStarted(main);
        assertEquals(LawyerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("L1", detail.getStringExtra("lawyerId"));

        click(tab.recyclerViewType, 0);
        Intent type = nextStarted(main);
        assertEquals(LawyerTypeListActivity.class.getName(), type.getComponent().getClassName());
        requests.clear();
        replies.put("/app/lawyer/signCaseTypeBySignLawyer", "{\"code\":\"200\",\"result\":[" + LAWYER + "]}");
        LawyerTypeListActivity list = launch(LawyerTypeListActivity.class, type);
        assertEquals("婚姻家庭", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("t1", param(request("/app/lawyer/signCaseTypeBySignLawyer"), "signCaseTypeId"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aLawyerRowsOnlineConsultationOpensTheChat() {
        loggedIn();
        com.quaratra.dahongsign.utils.UserUtils.getInstance().saveAccid("me");
        com.quaratra.dahongsign.utils.UserUtils.getInstance().saveToken("t");
        replies.put("/app/lawyer/signCaseTypeList", TYPES);
        replies.put("/app/lawyerNew/choicenessSignLawyer", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[" + LAWYER + "]}}");
        MainActivity main = HomeTest.main();
        CommonTabLayout tabs = main.findViewById(R.id.tablayout_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        FindLawyerFragment tab = (FindLawyerFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindLawyerFragment).findFirst().get();
        waitFor(() -> tab.recyclerViewRecommend.getAdapter().getItemCount() == 1);
        RecyclerView rows = tab.recyclerViewRecommend;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        android.view.View consult = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_online);
        assertEquals("在线咨询", ((TextView) consult.findViewById(R.id.tv_price)).getText().toString());
        resetClickGuard();
        consult.performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = nextStarted(main);
        assertEquals(com.quaratra.dahongsign.ui.nim.LawyerOnlineActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void searchingLawyersShowsTheResults() {
        SearchActivity search = launch(SearchActivity.class, new Intent().putExtra("type", "2"));
        EditText input = search.findViewById(R.id.et_search);
        assertEquals("搜索律师", input.getHint().toString());
        input.setText("离婚");
        HomeTest.tap(search.findViewById(R.id.iv_search));
        Intent result = nextStarted(search);
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());

        replies.put("/app/lawyerNew/choicenessSignLawyer", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[" + LAWYER + "]}}");
        SearchResultActivity results = launch(SearchResultActivity.class, result);
        assertEquals("离婚", param(request("/app/lawyerNew/choicenessSignLawyer"), "search"));
        RecyclerView rows = results.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void rankingsShowOneTabPerCaseType() {
        replies.put("/app/lawyer/signCaseTypeList", TYPES);
        replies.put("/app/lawyer/signCaseTypeBySignLawyer", "{\"code\":\"200\",\"result\":[" + LAWYER + "]}");
        com.quaratra.dahongsign.ui.lawyer.LawyerTopListActivity top = launch(com.quaratra.dahongsign.ui.lawyer.LawyerTopListActivity.class, new Intent());
        assertEquals("t1", param(request("/app/lawyer/signCaseTypeBySignLawyer"), "signCaseTypeId"));
        RecyclerView rows = top.findViewById(R.id.recycler_view);
        waitFor(() -> top.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) top.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
    }
}
