/*
 * Walks the custom-contract payment flow on ContractDocumentCustomizationActivity with canned
 * server replies. payPicker launches the screen, waits for the price, fills the form, taps pay and
 * confirms, leaving the pay-method picker as the latest dialog. The Alipay test checks the order
 * body, the Alipay intent built from the reply's qrcode_url, and that returning to the screen
 * queries the result and reports an unpaid order. The other test checks that a missing pay app
 * stops before any order request, and that a refused order shows the server's msg. The controller
 * is kept in a field so the tests can drive the screen's lifecycle after payPicker returns.
 */
package com.quaratra.dahongsign.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.Toasts;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.MyApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quaratra.dahongsign.ui.lawyer.ContractDocumentCustomizationActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.RecordedRequest;

/** S9: an order for a custom contract paid by Alipay or WeChat; back on the screen the result is queried. */
public class PaymentTest extends AppTest {

    /**
     * userOrderId U1 is what the result query must send back. qrcode_url is what the Alipay intent
     * must carry, URL-encoded.
     */
    private static final String ORDER = "{\"code\":\"200\",\"result\":{\"orderNum\":\"N1\",\"userOrderId\":\"U1\","
            + "\"paymentDate\":{\"id\":\"P1\",\"expend\":{\"qrcode_url\":\"https://qr.alipay.example/x?a=1\"}}}}";

    /**
     * Set by payPicker, so each test must call payPicker before using it.
     */
    private ActivityController<ContractDocumentCustomizationActivity> screen;

    /** From the main screen (which sets up the WeChat SDK) to the custom-contract screen, filled in, to the payment picker. */
    private Dialog payPicker() {
        loggedIn();
        grantAll();
        // Once this price is shown, the pay button's text starts with "199元", which is what the
        // wait below looks for.
        replies.put("/app/pay/lawyerCustomizeMoney", "{\"code\":\"200\",\"result\":{\"systemValue\":\"199\"}}");
        // The reply to the rights lookup that the pay tap sends.
        replies.put("/app/vipRights/getUserResidueVipRightsV2", "{\"code\":\"200\",\"result\":{\"serviceNote\":\"律师定制\",\"rightsCanUseNum\":0,\"canUseCouponNum\":0}}");
        // the WeChat SDK object, made and registered as the main screen makes it
        IWXAPI weChat = WXAPIFactory.createWXAPI(context(), "YOUR_WX_APP_ID", true);
        weChat.registerApp("YOUR_WX_APP_ID");
        MyApplication.getInstance().setmWxApi(weChat);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // The "3" given here comes back as type=3 in the order body that the Alipay test checks.
        IntentUtils.contractDocumentCustomizationActivity(main, "3");
        // nextStarted hands over the intent the helper started from the plain activity, so the
        // screen gets the same extras a real launch would.
        screen = Robolectric.buildActivity(ContractDocumentCustomizationActivity.class, nextStarted(main)).setup();
        ContractDocumentCustomizationActivity activity = screen.get();
        // The price request has to be sent before its canned reply can fill the pay button.
        request("/app/pay/lawyerCustomizeMoney");
        waitFor(() -> activity.tvPay.getText().toString().startsWith("199元"));
        ((EditText) activity.findViewById(R.id.et_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.et_case_desc)).setText("房屋租赁合同");
        // The form is filled first, so the tap goes on to the rights lookup.
        activity.tvPay.performClick();
        request("/app/vipRights/getUserResidueVipRightsV2");
        // The wait includes tv_confirm because the lookup reply arrives asynchronously and only
        // then does the dialog holding that view appear.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Idling lets the confirm tap open the picker before it is read back as the latest dialog.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void alipayOrderComesBackUnpaidAndTheScreenSaysSo() {
        // Alipay has to count as installed before the picker is tapped, or no order is requested.
        alipayInstalled();
        replies.put("/app/pay/payDocumentCustomizationNew", ORDER);
        replies.put("/app/lawyerNew/payResultQuery", "{\"code\":\"200\",\"result\":{\"statusInt\":\"0\"}}");
        Dialog picker = payPicker();
        picker.findViewById(R.id.ll_alipay).performClick();

        RecordedRequest order = request("/app/pay/payDocumentCustomizationNew");
        String body = order.getBody().readUtf8();
        // The body is form-encoded. orderPayType=0 is the Alipay choice.
        assertTrue(body, body.contains("orderPayType=0") && body.contains("type=3"));
        ContractDocumentCustomizationActivity activity = screen.get();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent toAlipay = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, toAlipay.getAction());
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https%3A%2F%2Fqr.alipay.example%2Fx%3Fa%3D1", toAlipay.getDataString());

        // Stopping and restarting the screen models coming back from Alipay, and that return is
        // what sends the result query.
        screen.pause().stop().restart().start().resume();
        RecordedRequest query = request("/app/lawyerNew/payResultQuery");
        assertTrue(query.getBody().readUtf8().contains("userOrderId=U1"));
        // statusInt "0" gives this toast. The screen stays open and starts nothing.
        waitFor(() -> "用户取消支付/支付失败".equals(Toasts.last()));
        assertFalse(activity.isFinishing());
        assertNull(nextStarted(activity));
    }

    @Test
    public void withoutThePayAppNoOrderIsMadeAndARefusedOrderShowsTheServerMessage() {
        // Neither pay app is marked installed here, so the WeChat tap only toasts.
        payPicker().findViewById(R.id.ll_wechat).performClick();
        assertEquals("请先安装微信", Toasts.last());
        // The picker closed, so pay and confirm are tapped again to reopen it.
        screen.get().tvPay.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay).performClick();
        assertEquals("您还没有安装支付宝", Toasts.last());
        // No order request is made while the chosen pay app is missing.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().startsWith("/app/pay/payDocumentCustomizationNew")));

        alipayInstalled();
        // A code other than "200" is a refusal, and its msg is what the toast has to show.
        replies.put("/app/pay/payDocumentCustomizationNew", "{\"code\":\"500\",\"msg\":\"该订单已失效\"}");
        screen.get().tvPay.performClick();
        // isShowing is also required, so a dialog left over from the earlier taps does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay).performClick();
        request("/app/pay/payDocumentCustomizationNew");
        waitFor(() -> "该订单已失效".equals(Toasts.last()));
        // After a refused order nothing is launched towards Alipay.
        assertNull(nextStarted(screen.get()));
    }
}
