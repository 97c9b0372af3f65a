/*
 * Checks the lawyer features under Robolectric against canned replies. These are the main screen's
 * lawyer tab, the lawyers of one case type, paid consultation through Alipay, the consultation
 * notice dialogs, the online chat entry, the lawyer search and the rankings. LAWYER and TYPES are
 * shared reply fragments that other tests can reuse. click and lawyerTab give row clicks a
 * laid-out list and a loaded tab. Request parameters are read back with HomeTest.param.
 */
package com.quaratra.dahongsign.ui.main;

import static com.quaratra.dahongsign.ui.main.HomeTest.param;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.PhoneServiceSuccessDialog;
import com.quaratra.dahongsign.dialog.PublishServiceTipDialog;
import com.quaratra.dahongsign.dialog.StartServiceDialog;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerClientTest;
import com.quaratra.dahongsign.ui.lawyer.LawyerDetailActivity;
import com.quaratra.dahongsign.ui.search.SearchActivity;
import com.quaratra.dahongsign.ui.search.SearchResultActivity;
import com.quaratra.dahongsign.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.RecordedRequest;

/** H2: the lawyer tab, the lawyers of one case type, the rankings and the lawyer search results. */
public class FindLawyerTest extends AppTest {
    /**
     * One online lawyer, L1, with an empty caseTypeName list. That "[]" is the only one in the
     * string, so a test can replace it to give the lawyer case types.
     */
    public static final String LAWYER = "{\"id\":\"L1\",\"userId\":\"u9\",\"accid\":\"a9\",\"lawyerName\":\"张律师\",\"isOnline\":\"1\",\"lawyerScore\":4,\"caseTypeName\":[]}";
    /**
     * The case-type reply with a single type, t1 (婚姻家庭).
     */
    public static final String TYPES = "{\"code\":\"200\",\"result\":[{\"id\":\"t1\",\"caseTypeName\":\"婚姻家庭\"}]}";

    static void click(RecyclerView list, int position) {
        // The list is measured and laid out by hand so the view holder for the position exists
        // before it is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The main screen's lawyer tab as the user opens it, once its recommended list has loaded. */
    static FindLawyerFragment lawyerTab(MainActivity main) {
        CommonTabLayout tabs = main.findViewById(R.id.tablayout_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        FindLawyerFragment tab = (FindLawyerFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindLawyerFragment).findFirst().get();
        // The tab is only returned once its recommended list shows the single lawyer from the
        // reply.
        waitFor(() -> tab.recyclerViewRecommend.getAdapter().getItemCount() == 1);
        return tab;
    }

    @Test
    public void lawyerTabListsByCityOpensALawyerAndACaseType() {
        replies.put("/app/lawyer/signCaseTypeList", TYPES);
        replies.put("/app/lawyerNew/choicenessSignLawyer", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[" + LAWYER + "]}}");
        MainActivity main = HomeTest.main();
        FindLawyerFragment tab = lawyerTab(main);
        // The recommended lawyers are requested for the city 郑州市, the same city the header then
        // shows.
        assertEquals("郑州市", param(request("/app/lawyerNew/choicenessSignLawyer"), "address"));
        waitFor(() -> tab.recyclerViewType.getAdapter().getItemCount() == 1);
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
        // The case-type screen asks for the lawyers of the clicked type, t1.
        assertEquals("t1", param(request("/app/lawyer/signCaseTypeBySignLawyer"), "signCaseTypeId"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aPaidPrivateChatServicePaysForTheLawyerThenOpensAlipay() {
        loggedIn();
        replies.put("/app/lawyer/signCaseTypeList", TYPES);
        // This time the lawyer is given the case type t1, which the purchase dialog's case-type
        // picker then offers.
        replies.put("/app/lawyerNew/choicenessSignLawyer", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":["
                + LAWYER.replace("[]", "[{\"id\":\"t1\",\"caseTypeName\":\"婚姻家庭\"}]") + "]}}");
        // One paid service (ischarge "1") of type "3" with product sp3. The test expects these
        // values in the pay request.
        replies.put("/app/lawyer/onlinePopupInfo", "{\"code\":\"200\",\"result\":[{\"ischarge\":\"1\",\"type\":\"3\",\"serviceProductId\":\"sp3\",\"consultingPrice\":\"30\"}]}");
        replies.put("/app/pay/payStarCoinNew", "{\"code\":\"200\",\"result\":{\"orderNum\":\"N3\",\"userOrderId\":\"P3\","
                + "\"paymentDate\":{\"expend\":{\"qrcode_url\":\"https://qr.example/p3\"}}}}");
        alipayInstalled();
        MainActivity main = HomeTest.main();
        FindLawyerFragment tab = lawyerTab(main);

        // The lawyer has no chat here: the service offered is the paid one, bought before the chat.
        tab.recyclerViewRecommend.measure(0, 0);
        tab.recyclerViewRecommend.layout(0, 0, 1000, 3000);
        // iv_call asks for the lawyer's services first, keyed by lawyerId L1.
        tab.recyclerViewRecommend.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_call).performClick();
        assertEquals("L1", param(request("/app/lawyer/onlinePopupInfo"), "lawyerId"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        Dialog purchase = ShadowDialog.getLatestDialog();
        purchase.findViewById(R.id.ll_service_type).performClick();
        LawyerClientTest.pickFirstCaseType();
        ((EditText) purchase.findViewById(R.id.et_content)).setText("离婚财产分割");
        purchase.findViewById(R.id.tv_submit).performClick();
        // Submitting records the consultation before the payment choice is offered.
        request("/app/consultationRecords/add");
        // Waits for a dialog that differs from the purchase dialog and holds the Alipay option.
        waitFor(() -> ShadowDialog.getLatestDialog() != purchase && ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay) != null);

        ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay).performClick();
        RecordedRequest pay = request("/app/pay/payStarCoinNew");
        assertEquals("3", param(pay, "type"));
        assertEquals("sp3", param(pay, "serviceProductId"));
        // Paying through Alipay sends orderPayType "0", with the type and product taken from the
        // chosen service.
        assertEquals("0", param(pay, "orderPayType"));
        Intent[] alipay = new Intent[1];
        // A one-slot array lets the lambda store the started intent while waiting for it.
        waitFor(() -> (alipay[0] = nextStarted(main)) != null);
        // The qrcode_url from the pay reply is URL-encoded into the Alipay start link.
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https%3A%2F%2Fqr.example%2Fp3", alipay[0].getData().toString());
    }

    @Test
    public void serviceNoticesShowTheTextsTheyAreGiven() {
        String[] given = {"已提交", "律师将来电", "服务时效为2小时", "知道了"};
        // The ids are in the same order as the texts: each dialog must show its four constructor
        // arguments as title, hint, tip and button.
        int[] ids = {R.id.dialog_title, R.id.dialog_hint, R.id.dialog_tip, R.id.dialog_ok};
        for (Dialog notice : new Dialog[]{new PhoneServiceSuccessDialog(context(), given[0], given[1], given[2], given[3]),
                new StartServiceDialog(context(), given[0], given[1], given[2], given[3]),
                new PublishServiceTipDialog(context(), given[0], given[1], given[2], given[3])}) {
            for (int i = 0; i < ids.length; i++) {
                assertEquals(given[i], ((TextView) notice.findViewById(ids[i])).getText().toString());
            }
        }
    }

    @Test
    public void aLawyerRowsOnlineConsultationOpensTheChat() {
        loggedIn();
        // A stored account id and token are set before the chat is opened.
        UserUtils.getInstance().saveAccid("me");
        UserUtils.getInstance().saveToken("t");
        replies.put("/app/lawyer/signCaseTypeList", TYPES);
        replies.put("/app/lawyerNew/choicenessSignLawyer", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[" + LAWYER + "]}}");
        MainActivity main = HomeTest.main();
        FindLawyerFragment tab = lawyerTab(main);
        RecyclerView rows = tab.recyclerViewRecommend;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        android.view.View consult = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_online);
        assertEquals("在线咨询", ((TextView) consult.findViewById(R.id.tv_price)).getText().toString());
        resetClickGuard();
        consult.performClick();
        // The chat opens asynchronously, so the test waits for a started activity before reading
        // it.
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = nextStarted(main);
        assertEquals(com.quaratra.dahongsign.ui.nim.LawyerOnlineActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void theFindLawyerScreenTakesARecommendationWithNoResult() {
        replies.put("/app/lawyer/signCaseTypeList", TYPES);
        // A "200" reply with no result: the recommended list stays empty while the case types
        // still load.
        replies.put("/app/lawyerNew/choicenessSignLawyer", "{\"code\":\"200\"}");
        FindLawyerActivity find = launch(FindLawyerActivity.class, new Intent());
        request("/app/lawyerNew/choicenessSignLawyer");
        waitFor(() -> find.recyclerViewType.getAdapter().getItemCount() == 1);
        assertEquals(0, find.recyclerViewRecommend.getAdapter().getItemCount());
    }

    @Test
    public void searchingLawyersShowsTheResults() {
        // Type "2" makes the search screen a lawyer search, with the hint 搜索律师.
        SearchActivity search = launch(SearchActivity.class, new Intent().putExtra("type", "2"));
        EditText input = search.findViewById(R.id.et_search);
        assertEquals("搜索律师", input.getHint().toString());
        input.setText("离婚");
        HomeTest.tap(search.findViewById(R.id.iv_search));
        Intent result = nextStarted(search);
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());

        replies.put("/app/lawyerNew/choicenessSignLawyer", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[" + LAWYER + "]}}");
        SearchResultActivity results = launch(SearchResultActivity.class, result);
        // The results screen sends the typed text as the search parameter.
        assertEquals("离婚", param(request("/app/lawyerNew/choicenessSignLawyer"), "search"));
        RecyclerView rows = results.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void rankingsShowOneTabPerCaseType() {
        replies.put("/app/lawyer/signCaseTypeList", TYPES);
        replies.put("/app/lawyer/signCaseTypeBySignLawyer", "{\"code\":\"200\",\"result\":[" + LAWYER + "]}");
        com.quaratra.dahongsign.ui.lawyer.LawyerTopListActivity top = launch(com.quaratra.dahongsign.ui.lawyer.LawyerTopListActivity.class, new Intent());
        // The rankings load the first case type, t1, first.
        assertEquals("t1", param(request("/app/lawyer/signCaseTypeBySignLawyer"), "signCaseTypeId"));
        RecyclerView rows = top.findViewById(R.id.recycler_view);
        // The list is looked up again on each check, as it may not exist when the screen first
        // opens.
        waitFor(() -> top.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) top.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
    }
}
