/*
 * Drives the order confirmation screen through its payment outcomes against stubbed server
 * replies. open() logs in, stubs the order text and builds the launch intent from what
 * IntentUtils.confirmOrderActivity would start. The first test pays by Alipay and checks that
 * coming back with an unpaid status leaves the screen open with nothing launched. The second
 * checks that a refused order shows the server's message, and that a 201 reply finishes the screen
 * and opens the purchase success screen.
 */
package com.quaratra.dahongsign.ui.main;

import static com.quaratra.dahongsign.ui.main.HomeTest.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerServiceBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** H4: confirm and pay for a lawyer's service product. */
public class ConfirmOrderTest extends AppTest {

    private static ActivityController<ConfirmOrderActivity> open() {
        loggedIn();
        replies.put("/app/lawyerNew/getOrderText", "{\"code\":\"200\",\"result\":{\"ordreText\":\"一对一服务;不满意可换律师\",\"orderPhoneText\":\"律师将致电\"}}");
        LawyerIntroBean lawyer = new Gson().fromJson(FindLawyerTest.LAWYER, LawyerIntroBean.class);
        LawyerServiceBean service = new Gson().fromJson("{\"serviceName\":\"合同审查\",\"servicePrice\":\"99\",\"type\":\"0\"}", LawyerServiceBean.class);
        // As the chat screen opens it.
        Intent intent = new Intent(context(), ConfirmOrderActivity.class);
        // The anonymous ContextWrapper starts nothing. It copies the extras of the intent
        // IntentUtils builds into the intent above, so the screen gets exactly the extras its real
        // caller would pass.
        IntentUtils.confirmOrderActivity(new android.content.ContextWrapper(context()) {
            @Override
            public void startActivity(Intent i) {
                intent.putExtras(i);
            }
        }, lawyer, service);
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup();
    }

    @Test
    public void alipayOrderOpensAlipayAndStaysUnpaid() {
        ActivityController<ConfirmOrderActivity> controller = open();
        ConfirmOrderActivity confirm = controller.get();
        assertEquals("合同审查", ((TextView) confirm.findViewById(R.id.tv_buy_service)).getText().toString());
        RecyclerView rows = confirm.findViewById(R.id.recycler_view);
        // The rows fill in after the order-text reply arrives, so the test waits for the two rows
        // it expects from that stub.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        replies.put("/app/pay/payConsultingServiceNew", "{\"code\":\"200\",\"result\":{\"orderNum\":\"N1\",\"userOrderId\":\"UO1\",\"paymentDate\":{\"expend\":{\"qrcode_url\":\"https://qr.alipay.example/x?a=1\"}}}}");
        // Alipay is chosen before confirming, so the request carries orderPayType 0. The second
        // test confirms without choosing and sends 1.
        HomeTest.tap(confirm.findViewById(R.id.ll_alipay));
        HomeTest.tap(confirm.findViewById(R.id.tv_ok));
        okhttp3.mockwebserver.RecordedRequest pay = request("/app/pay/payConsultingServiceNew");
        assertEquals("0", param(pay, "orderPayType"));
        assertEquals("L1", param(pay, "lawyerId"));
        waitFor(() -> org.robolectric.Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        Intent alipay = nextStarted(confirm);
        // The pay reply's qrcode_url comes back URL-encoded as the qrcode value of an alipays:
        // link.
        assertTrue(alipay.getDataString().startsWith("alipays://platformapi/startapp?saId=10000007&qrcode=https%3A%2F%2Fqr.alipay.example"));

        // Back from Alipay: the order is not paid.
        replies.put("/app/lawyerNew/payResultQuery", "{\"code\":\"200\",\"result\":{\"statusInt\":\"0\"}}");
        // Pausing and then resuming stands for the user coming back from Alipay. The resume sends
        // payResultQuery with the userOrderId from the pay reply.
        controller.pause().resume();
        assertEquals("UO1", param(request("/app/lawyerNew/payResultQuery"), "userOrderId"));
        // The always-true wait only lets pending replies run. After it, statusInt 0 must leave the
        // screen open with no new activity started.
        waitFor(() -> true);
        assertFalse(confirm.isFinishing());
        assertEquals(null, nextStarted(confirm));
    }

    @Test
    public void paidByRightsOpensSuccessAndRefusalsShowTheServerMessage() {
        ActivityController<ConfirmOrderActivity> controller = open();
        ConfirmOrderActivity confirm = controller.get();
        replies.put("/app/pay/payConsultingServiceNew", "{\"code\":\"500\",\"msg\":\"律师已下架该服务\"}");
        HomeTest.tap(confirm.findViewById(R.id.tv_ok));
        // With no payment choice made, the order goes out with orderPayType 1.
        assertEquals("1", param(request("/app/pay/payConsultingServiceNew"), "orderPayType"));
        waitFor(() -> "律师已下架该服务".equals(HomeTest.toast()));
        assertFalse(confirm.isFinishing());

        // Clearing the recorded requests makes sure the later wait cannot match the refused
        // order's request.
        requests.clear();
        // Code 201 is the reply this test treats as paid by rights. The screen finishes and the
        // next started intent is the purchase success screen.
        replies.put("/app/pay/payConsultingServiceNew", "{\"code\":\"201\",\"result\":{\"orderNum\":\"N2\"}}");
        HomeTest.tap(confirm.findViewById(R.id.tv_ok));
        waitFor(confirm::isFinishing);
        Intent success = nextStarted(confirm);
        assertEquals(com.quaratra.dahongsign.ui.my.PurchaseSuccessNewActivity.class.getName(), success.getComponent().getClassName());
    }
}
