/*
 * Runs Robolectric tests of the home tab and the article list screen against canned server replies
 * keyed by request path. The static helpers here are reused by other test classes. main() seeds
 * empty lists for the endpoints every main-screen launch calls. tap() forces ButterKnife's click
 * guard open before clicking, and toast() reads a toast's text whichever way the toast was built.
 * param() reads one request parameter from the query, a JSON body or a form body. Each test first
 * puts replies, then launches a screen, then waits on the UI and checks the recorded requests and
 * started intents.
 */
package com.quaratra.dahongsign.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.ui.lawyer.LegalEncyclopediasActivity;

import org.junit.Test;

/** H1: the home tab of the main screen. */
public class HomeTest extends AppTest {
    /**
     * An empty successful page with total 0 and no records, used for list endpoints a test does
     * not care about.
     */
    static final String NO_LAWYERS = "{\"code\":\"200\",\"result\":{\"total\":0,\"records\":[]}}";

    /**
     * Clicks as a user does: ButterKnife drops a click until the main looper ran after the last one, and its
     * re-enabling task of an earlier test is lost with that test's looper.
     */
    public static void tap(android.view.View view) {
        // Running queued main-looper tasks first lets pending UI work finish before the guard flag
        // is forced open.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        try {
            // The guard is a static field shared by every listener, so it is set back to true by
            // reflection; a missing field becomes an AssertionError that fails the test.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** The text of the last toast: ToastUtils shows it in a view of its own. */
    public static String toast() {
        android.widget.Toast last = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (last == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // A toast with plain text returns that text here; a toast with neither text nor a custom
        // view returns null.
        if (text != null || last.getView() == null) return text;
        // A custom-view toast is read from its android.R.id.message TextView, and gives null if
        // the view has none.
        android.widget.TextView view = last.getView().findViewById(android.R.id.message);
        return view == null ? null : view.getText().toString();
    }

    /** A parameter of a GET (query) or POST (form body) request. */
    public static String param(okhttp3.mockwebserver.RecordedRequest r, String name) {
        String q = r.getRequestUrl().queryParameter(name);
        if (q != null) return q;
        // clone() reads a copy of the body buffer, so a later reader of the same request still
        // finds the body unread.
        String body = r.getBody().clone().readUtf8();
        // A body starting with '{' is read as a JSON object, and a missing key gives null.
        if (body.startsWith("{")) {
            com.google.gson.JsonElement v = com.google.gson.JsonParser.parseString(body).getAsJsonObject().get(name);
            return v == null ? null : v.getAsString();
        }
        // Otherwise the body is read as form-encoded: 'pageNo=2&q=a+b' gives '2' for pageNo and 'a
        // b' for q, since '+' becomes a space before percent-decoding; a key with no '=' gives an
        // empty string, and the first matching key wins.
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name)) return android.net.Uri.decode(kv.length > 1 ? kv[1].replace("+", " ") : "");
        }
        return null;
    }

    /** The main screen builds all its tabs at once: the lawyer tab asks for its list too. */
    public static MainActivity main() {
        // putIfAbsent keeps any reply a test put before calling main(), such as the one-row
        // encyclopedia list in the dashboard test.
        replies.putIfAbsent("/app/lawyerNew/choicenessSignLawyer", NO_LAWYERS);
        replies.putIfAbsent("/app/index/encyclopediasList", NO_LAWYERS);
        return launch(MainActivity.class, new Intent());
    }

    @Test
    public void dashboardShowsCountsBannerAndEncyclopedia() {
        loggedIn();
        replies.put("/app/index/indexCount", "{\"code\":\"200\",\"result\":{\"launchcount\":\"3\",\"toSign\":\"5\",\"auditSealNum\":\"1\",\"endSign\":\"9\"}}");
        replies.put("/app/index/getBanner", "{\"code\":\"200\",\"result\":{\"bannerList\":[{\"id\":\"b1\",\"jumpType\":\"1\",\"bannerUrl\":\"/b.html\",\"bannerImg\":\"\"}]}}");
        replies.put("/app/index/encyclopediasList", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[{\"id\":\"e7\",\"encyclopediasTitle\":\"劳动合同\"}]}}");
        MainActivity main = main();
        // The count request carries the logged-in user's id as a query parameter.
        assertEquals("u1", request("/app/index/indexCount").getRequestUrl().queryParameter("userId"));
        TextView faqi = main.findViewById(R.id.tv_faqi);
        RecyclerView list = main.findViewById(R.id.rv_model);
        // Both replies arrive asynchronously, so the test waits until the launch count and the
        // single encyclopedia row are both shown.
        waitFor(() -> "3".equals(faqi.getText().toString()) && list.getAdapter().getItemCount() == 1);
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_daiwoqianshu)).getText().toString());
        assertEquals("9", ((TextView) main.findViewById(R.id.tv_sign_finish)).getText().toString());

        // The list gets no layout pass on its own here, so it is measured and laid out by hand;
        // before that, no view holder exists at position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(nextStarted(main).getStringExtra("URL").endsWith("/encyclopedias/index.html?id=e7"));

        // tap is used instead of performClick so that the ButterKnife guard cannot drop this
        // click.
        tap(main.findViewById(R.id.ll_all));
        assertEquals(LegalEncyclopediasActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Each tile says what a tap on it does.
        assertEquals("扫一扫", word(main, R.id.ll_scan));
        assertEquals("合同模板", word(main, R.id.ll_contract));
        assertEquals("企业管理", word(main, R.id.ll_find_lawyer));
        assertEquals("印章管理", word(main, R.id.ll_seal_manager));
        assertEquals("我发起的", word(main, R.id.ll_faqi));
        // Only the contract tile is tapped; it opens the model contract list.
        tap(main.findViewById(R.id.ll_contract));
        assertEquals(com.quaratra.dahongsign.ui.lawyer.ModelContractActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void anArticlePageTheServerRefusedIsAskedForAgain() {
        // One category tab means exactly one MainCaseFragment; the article reply claims 20 items
        // but sends one, so further pages remain to load.
        replies.put("/app/index/getMainData", "{\"code\":\"200\",\"result\":{\"tab\":[{\"id\":\"t1\",\"caseTypeName\":\"婚姻家庭\"}]}}");
        replies.put("/app/index/articleList", "{\"code\":\"200\",\"result\":{\"total\":20,\"records\":[{\"id\":\"a1\"}]}}");
        AllArticleActivity all = launch(AllArticleActivity.class, new Intent());
        MainCaseFragment[] tab = {null};
        // The fragment is looked up inside the wait because it is added after launch; the
        // one-element array carries it out of the lambda.
        waitFor(() -> (tab[0] = (MainCaseFragment) all.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainCaseFragment).findFirst().orElse(null)) != null && tab[0].listData.size() == 1);
        // From here on, every page request gets a refusal carrying a 500 code and a message.
        replies.put("/app/index/articleList", "{\"code\":\"500\",\"msg\":\"稍后再试\"}");
        for (int i = 0; i < 2; i++) {
            // Requests are cleared in each round, so request() finds this round's load-more call
            // and not an earlier one.
            requests.clear();
            tab[0].refreshLayout.autoLoadMore();
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Page 2 is asked for in both rounds, so a refused page does not move the page number
            // on and is asked for again.
            assertEquals("2", param(request("/app/index/articleList"), "pageNo"));
            waitFor(() -> "稍后再试".equals(toast()));
            // Idling two more seconds lets the loading state and the toast finish before the next
            // round starts.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The words a tile shows: its last text (a count, where there is one, comes first). */
    private static String word(android.app.Activity screen, int tile) {
        android.view.ViewGroup group = screen.findViewById(tile);
        // isShown fails the test for a tile that is hidden itself or sits under a hidden parent.
        assertTrue(group.isShown());
        // The tile's last child must be a TextView; any other kind of view makes the cast fail.
        return ((TextView) group.getChildAt(group.getChildCount() - 1)).getText().toString();
    }
}
