/*
 * Drives the two search screens against stubbed server replies. The template search keeps its
 * history, hands the term and type on to the results screen, and one hardware Enter starts exactly
 * one search. The contract search sends its term to the server. Each test seeds the replies before
 * it launches the screen that asks for them, then checks the intents the screen started and the
 * requests it recorded.
 */
package com.quaratra.dahongsign.ui.search;

import static com.quaratra.dahongsign.ui.main.HomeTest.param;
import static com.quaratra.dahongsign.ui.main.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.main.HomeTest;
import com.quaratra.dahongsign.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** F1: search templates (with the search history) and search my contracts. */
public class SearchTest extends AppTest {

    @Test
    public void templateSearchKeepsTheHistoryAndOpensTheResults() {
        // The history is one string in which each term ends with the separator, so this stores a
        // single earlier term. The assertion after the search expects the new term to be appended
        // after it.
        UserUtils.getInstance().saveSearchHistory("劳动合同#,");
        SearchActivity search = launch(SearchActivity.class, new Intent().putExtra("type", "1"));
        EditText input = search.findViewById(R.id.et_search);
        assertEquals("搜索合同模板", input.getHint().toString());
        // An empty field must not start a search. Only the toast appears, so the nextStarted
        // further down still sees the first real search.
        tap(search.findViewById(R.id.iv_search));
        waitFor(() -> "请输入搜索内容".equals(HomeTest.toast()));

        input.setText("合同");
        tap(search.findViewById(R.id.iv_search));
        Intent result = nextStarted(search);
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("合同", result.getStringExtra("searchTag"));
        assertEquals("1", result.getStringExtra("type"));
        // The new term is kept as the newest, the older one stays.
        assertEquals("劳动合同#,合同#,", UserUtils.getInstance().getSearchHistory());

        // The results screen asks for its list as soon as it opens, so the reply is stubbed before
        // the launch.
        replies.put("/app/signModelContract/contractList", "{\"code\":\"200\",\"result\":{\"total\":0,\"records\":[]}}");
        SearchResultActivity results = launch(SearchResultActivity.class, result);
        assertEquals("合同", param(request("/app/signModelContract/contractList"), "contractName"));
        ((EditText) results.findViewById(R.id.et_search)).setText("");
        // Clears the earlier empty-search toast, so the wait below can only pass on a new toast
        // from the results screen.
        ShadowToast.reset();
        tap(results.findViewById(R.id.iv_search));
        waitFor(() -> "请输入搜索内容".equals(HomeTest.toast()));
    }

    @Test
    public void aHardwareEnterSearchesOnce() {
        SearchActivity search = launch(SearchActivity.class, new Intent().putExtra("type", "1"));
        EditText input = search.findViewById(R.id.et_search);
        input.setText("合同");
        // Both halves of the key press are sent. The null from the second nextStarted shows that
        // only one of them started a search.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(SearchResultActivity.class.getName(), nextStarted(search).getComponent().getClassName());
        assertNull(nextStarted(search));
    }

    @Test
    public void myContractsAreSearchedByName() {
        loggedIn();
        replies.put("/app/contractSigning/signatoryList", "{\"code\":\"200\",\"result\":{\"total\":0,\"records\":[]}}");
        SearchContractActivity search = launch(SearchContractActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("租赁");
        tap(search.findViewById(R.id.iv_search));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS); // the list loads by an animated auto-refresh
        // The term can arrive on any recorded request, so every request is searched for its
        // contractName parameter.
        waitFor(() -> requests.stream().anyMatch(r -> "租赁".equals(param(r, "contractName"))));
    }
}
