/*
 * Covers re-initiating a contract from the contract list, and the two result screens that the web
 * page's AndroidInterface opens. In the re-initiate test, the list row's 再签一份 button leads through
 * a confirm dialog to reContractSignV2, whose reply fills ResubmitActivity; launching from there
 * posts the prestore info and opens the temp-launch page. The other two tests call
 * AndroidInterface on a host activity, capture the intent it starts, launch that result screen
 * with a queued reply and check the fields the reply fills.
 */
package com.quaratra.dahongsign.ui.sign;

import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.PERSON;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.latestDialog;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.openSignScreen;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.rows;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.serverLists;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.started;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.tab;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.webview.AndroidInterface;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.ui.contract.ContractAllListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;

/** D7 re-initiating a contract, D8 the result pages the web page opens after a launch or a fill-in. */
public class ResultPagesTest extends AppTest {

    /**
     * Runs OnlineSignTest.resetBus before every test, so no test depends on bus state left by an
     * earlier one.
     */
    @Before
    public void freshBus() throws ReflectiveOperationException {
        OnlineSignTest.resetBus();
    }

    @Test
    public void reInitiateHandsTheContractToTheResubmitScreen() throws Exception {
        loggedIn();
        // A bare activity is enough to host the adapter; started(host) later returns the intent
        // the adapter starts from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // These state values are ones under which the row's third bottom button reads 再签一份, as
        // asserted below.
        SingContractStateBean row = GsonUtils.fromJson("{\"signContractId\":\"c1\",\"contractName\":\"租房合同\",\"signState\":\"3\","
                + "\"isLaunch\":\"1\"}", SingContractStateBean.class);
        ContractAllListAdapter adapter = new ContractAllListAdapter(host, new ArrayList<>(Collections.singletonList(row)), 1);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        OnlineSignTest.tapRow(list, 0);
        TextView again = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.but_bottom_3);
        assertEquals("再签一份", again.getText().toString());
        again.performClick();
        // The click only opens a confirm dialog; the request goes out on dialog_ok, so queuing the
        // reply here is still in time.
        replies.put("/app/contractSigning/reContractSignV2", "{\"code\":\"200\",\"result\":{\"contractSigning\":{\"id\":\"c1\","
                + "\"contractName\":\"租房合同\",\"contractFileName\":\"租房合同.pdf\",\"contractFile\":\"/f/signed.pdf\","
                + "\"baseContractFile\":\"/f/base.pdf\",\"baseContractImg\":\"/i/base.png\"},\"signatories\":[{\"id\":\"s1\","
                + "\"signMode\":\"1\",\"signModeName\":\"手绘签名\",\"signUserPhone\":\"13900000001\",\"signUserName\":\"李四\","
                + "\"signType\":0,\"isReal\":\"1\",\"headImg\":\"h\"}],\"ccSignatories\":[]}}");
        latestDialog().findViewById(R.id.dialog_ok).performClick();
        // The body is URL-encoded form data, so it is decoded before the contract id is matched.
        assertTrue(URLDecoder.decode(request("/app/contractSigning/reContractSignV2").getBody().readUtf8(), "UTF-8").contains("signContractId=c1"));
        Intent open = started(host);
        assertEquals(ResubmitActivity.class.getName(), open.getComponent().getClassName());

        // These replies are queued before the resubmit screen launches, since its form is filled
        // while the screen starts.
        serverLists(PERSON);
        ResubmitActivity resubmit = launch(ResubmitActivity.class, open);
        View form = tab(resubmit, InitiateSigningFragment.class).getView();
        // The single entry in signatories becomes the one signatory row.
        waitFor(() -> rows(form, R.id.recycler_view_signatory) == 1);
        assertEquals("租房合同", ((TextView) form.findViewById(R.id.et_contract_name)).getText().toString());
        // The resubmit form hides both the add-person block and ll_drafts_faqi.
        assertEquals(View.GONE, form.findViewById(R.id.ll_add_person_enterprise).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_drafts_faqi).getVisibility());

        replies.put("/app/contractPrestoreInfo/add", "{\"code\":\"200\",\"result\":\"NO5\"}");
        // Clearing the recorded requests leaves only those made by the launch tap.
        requests.clear();
        tap(form.findViewById(R.id.tv_lunch));
        String sent = URLDecoder.decode(request("/app/contractPrestoreInfo/add").getBody().readUtf8(), "UTF-8");
        // Both file fields carry the base file "/f/base.pdf", never the signed "/f/signed.pdf", so
        // the new contract starts from the unsigned base.
        assertTrue(sent, sent.contains("\"contractFile\":\"/f/base.pdf\"") && sent.contains("\"baseContractFile\":\"/f/base.pdf\""));
        String url = started(resubmit).getStringExtra("URL");
        // userId u1 comes from the logged-in user, and contractInfoNo NO5 is the result returned
        // by the prestore request.
        assertTrue(url, url.contains("/copilot/index.html#/temp-launch?userId=u1&contractInfoNo=NO5"));
    }

    @Test
    public void webPageOpensTheLaunchResultAndClosesTheSignScreen() {
        loggedIn();
        OnlineSignActivity sign = openSignScreen(PERSON);
        // Passing the id as JSON both starts the launch result screen and finishes the sign
        // screen.
        new AndroidInterface(sign).signingCompleted("{\"signContractId\":\"c9\"}");
        Intent open = nextStarted(sign);
        assertEquals(InitiateSigningOverActivity.class.getName(), open.getComponent().getClassName());
        waitFor(sign::isFinishing);

        // With these values, the cc block and tv_sign both end up visible, as checked below.
        replies.put("/app/contractSigning/contractResultInfo", "{\"code\":\"200\",\"result\":{\"launchName\":\"张三\","
                + "\"signatory\":\"张三、李四\",\"ccUser\":\"赵六\",\"qrcode\":\"q\",\"signMyself\":\"1\",\"loginUserSignState\":\"0\"}}");
        InitiateSigningOverActivity result = launch(InitiateSigningOverActivity.class, open);
        // The contract id c9 travels in the request path, not in its body.
        assertTrue(request("/app/contractSigning/contractResultInfo").getPath().contains("c9"));
        TextView signatories = result.findViewById(R.id.tv_qianshu);
        // The fields fill only after the reply arrives, so the test waits on one field before
        // reading the others.
        waitFor(() -> "张三、李四".contentEquals(signatories.getText()));
        assertEquals("张三", ((TextView) result.findViewById(R.id.tv_faqi)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_cc).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_sign).getVisibility());
    }

    @Test
    public void webPageOpensTheFillInResult() {
        loggedIn();
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        // Unlike signingCompleted, this takes the bare contract id rather than JSON.
        new AndroidInterface(web).fillLaunchContractSuccess("c8");
        Intent open = nextStarted(web);
        assertEquals(WriteContractOverActivity.class.getName(), open.getComponent().getClassName());
        replies.put("/app/contractSigning/writeContractResultInfo", "{\"code\":\"200\",\"result\":{\"toWriteUserName\":\"李四\","
                + "\"tipsOne\":\"等待对方填写\",\"tipsTwo\":\"填写后即可签署\",\"qrcode\":\"q\"}}");
        WriteContractOverActivity result = launch(WriteContractOverActivity.class, open);
        // The title is checked before any wait because it does not depend on the server reply.
        assertEquals("发起填写成功", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(request("/app/contractSigning/writeContractResultInfo").getPath().contains("c8"));
        TextView name = result.findViewById(R.id.tv_name);
        waitFor(() -> "李四".contentEquals(name.getText()));
        assertEquals("等待对方填写", ((TextView) result.findViewById(R.id.tv_tips_one)).getText().toString());
    }
}
