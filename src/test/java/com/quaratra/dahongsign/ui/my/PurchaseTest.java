/*
 * Tests for buying signing packages and memberships: each test logs in, registers canned JSON
 * replies by request path, drives activities with clicks, then checks recorded requests, toasts
 * and started intents. The package test runs the price list, subject dialog, order confirmation,
 * payment dialog and result query on resume. The second starts the confirmation directly with a
 * subject that the subject reply no longer holds. The third opens the two success pages through
 * IntentUtils, and the last switches the member home between subjects. Replies are registered
 * before the launch or click that sends their request.
 */
package com.quaratra.dahongsign.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.SignBuyBean;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** M4 signing packages: pick a subject and a package, pay (the payment answers unpaid); the success page. */
public class PurchaseTest extends MyTest {

    @Test
    public void aPackageIsBoughtUpToThePaymentWhichAnswersUnpaid() {
        loggedIn();
        grantAll();
        // Two packages: p1 at 10 for 5 signings, then p2 at 18 for 10. No package row is ever
        // tapped, so the confirmation intent below carries the first one, p1.
        replies.put("/entity/signPurchase/androidNewList", "{\"code\":\"200\",\"result\":{\"records\":["
                + "{\"id\":\"p1\",\"money\":\"10\",\"signNum\":\"5\"},{\"id\":\"p2\",\"money\":\"18\",\"signNum\":\"10\"}]}}");
        // The personal subject (sujectType 2, empty enterpriseId, marked default) is row 0 and
        // company e1 is row 1, so picking row 1 in the dialog chooses the company.
        replies.put("/app/signUsers/getSubjectList", "{\"code\":\"200\",\"result\":["
                + "{\"sujectName\":\"张三\",\"sujectType\":\"2\",\"enterpriseId\":\"\",\"defaultSubject\":\"1\"},"
                + "{\"sujectName\":\"某公司\",\"sujectType\":\"1\",\"enterpriseId\":\"e1\"}]}");
        // The result query below must send userOrderId u-o1 from this reply, and statusInt 0 in
        // the next reply makes that order unpaid.
        replies.put("/app/pay/paySignPurchase", "{\"code\":\"200\",\"result\":{\"orderNum\":\"N1\",\"userOrderId\":\"u-o1\"}}");
        replies.put("/app/lawyerNew/payResultQuery", "{\"code\":\"200\",\"result\":{\"statusInt\":\"0\"}}");
        Intent fromMine = new Intent(context(), PriceListActivity.class).putExtra("enterpriseId", "mine");
        PriceListActivity prices = launch(PriceListActivity.class, fromMine);
        later(1000);
        RecyclerView list = prices.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The price list must also have asked for the subjects.
        request("/app/signUsers/getSubjectList");
        // from Mine no subject is chosen for the user
        click(prices, R.id.tv_ok);
        toast("请选择订购主体");

        click(prices, R.id.ll_account);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1));
        assertEquals("某公司", ((TextView) prices.findViewById(R.id.tv_account)).getText().toString());
        click(prices, R.id.iv_check);
        click(prices, R.id.tv_ok);
        // With a subject chosen and iv_check tapped, tv_ok starts the confirmation, carrying the
        // subject's enterpriseId and the package as the serializable extra ser.
        Intent confirm = nextStarted(prices);
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("e1", confirm.getStringExtra("enterpriseId"));
        assertEquals("p1", ((SignBuyBean) confirm.getSerializableExtra("ser")).id);

        // Built through an ActivityController rather than launch, so that pause and resume can be
        // driven below to act as the return from payment.
        ActivityController<OrderConfirmActivity> controller = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup();
        OrderConfirmActivity order = controller.get();
        waitFor(() -> "某公司".equals(((TextView) order.findViewById(R.id.tv_account)).getText().toString()));
        click(order, R.id.iv_add);
        assertEquals("2", ((TextView) order.findViewById(R.id.tv_count)).getText().toString());
        click(order, R.id.tv_pay);
        // tv_pay opens a dialog, and its dialog_ok sends the payment request, whose parameters
        // must name both the subject e1 and the package p1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        String sent = AccountTest.params(request("/app/pay/paySignPurchase"));
        assertTrue(sent, sent.contains("e1") && sent.contains("p1"));
        // back from the payment host: the result is asked for, and an unpaid order opens no success page
        controller.pause().resume();
        assertTrue(AccountTest.params(request("/app/lawyerNew/payResultQuery")).contains("u-o1"));
        toast("用户取消支付/支付失败");
        assertNull(nextStarted(order));
    }

    @Test
    public void aSubjectNoLongerListedIsNotPaidFor() {
        loggedIn();
        grantAll();
        // the company chosen on the price list is gone from the subjects when the order screen asks for them
        replies.put("/app/signUsers/getSubjectList", "{\"code\":\"200\",\"result\":["
                + "{\"sujectName\":\"张三\",\"sujectType\":\"2\",\"enterpriseId\":\"\"}]}");
        // The package is built by hand and passed as ser with enterpriseId e1, as the price list
        // does after the company is chosen.
        SignBuyBean pack = new SignBuyBean();
        pack.id = "p1";
        pack.money = "10";
        pack.signNum = "5";
        OrderConfirmActivity order = launch(OrderConfirmActivity.class, new Intent(context(), OrderConfirmActivity.class)
                .putExtra("enterpriseId", "e1").putExtra("ser", pack));
        request("/app/signUsers/getSubjectList");
        waitFor(() -> "签署套餐5份".equals(((TextView) order.findViewById(R.id.tv_product_name)).getText().toString()));
        // With e1 absent from the subject reply, no subject matches, and paying only toasts the
        // choose-subject message.
        click(order, R.id.tv_pay);
        toast("请选择主体");
    }

    @Test
    public void theSuccessPagesShowThePurchase() {
        loggedIn();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // After the host come an empty first value, then 5, 10 and N1; the page must show 5 as
        // tv_sign_num and N1 as tv_order_num.
        IntentUtils.purchaseSucceededActivity(host, "", "5", "10", "N1");
        // The helpers only start an intent from the host, so launching that intent separately
        // checks that its extras are enough to build the page.
        Intent intent = nextStarted(host);
        PurchaseSucceededActivity done = launch(PurchaseSucceededActivity.class, intent);
        assertEquals("5", ((TextView) done.findViewById(R.id.tv_sign_num)).getText().toString());
        assertEquals("N1", ((TextView) done.findViewById(R.id.tv_order_num)).getText().toString());

        IntentUtils.BuyMemberSuccessActivity(host, "e1");
        intent = nextStarted(host);
        BuyMemberSuccessActivity member = launch(BuyMemberSuccessActivity.class, intent);
        click(member, R.id.tv_ok);
        Intent home = nextStarted(member);
        assertEquals(MemberHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("e1", home.getStringExtra("enterpriseId"));
    }

    @Test
    public void membershipIsShownPerSubjectAndBoughtForTheChosenOne() {
        loggedIn();
        replies.put("/app/vipRights/getUserInfoVipMessage", "{\"code\":\"200\",\"result\":{\"userName\":\"张三\",\"enterpriseName\":\"某公司\",\"vipEndTime\":\"2027-01-01\"}}");
        replies.put("/app/signUsers/getSubjectList", "{\"code\":\"200\",\"result\":["
                + "{\"sujectName\":\"张三\",\"sujectType\":\"2\",\"enterpriseId\":\"\"},"
                + "{\"sujectName\":\"某公司\",\"sujectType\":\"1\",\"enterpriseId\":\"e1\"}]}");
        // An empty enterpriseId opens the member home on the personal subject, whose tv_name shows
        // userName from the VIP reply.
        MemberHomeActivity home = launch(MemberHomeActivity.class, new Intent(context(), MemberHomeActivity.class).putExtra("enterpriseId", ""));
        later(1000);
        waitFor(() -> "张三".equals(((TextView) home.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("有效期至2027-01-01", ((TextView) home.findViewById(R.id.tv_expiry)).getText().toString());

        // Clearing drops the first VIP query, which was sent with the empty enterpriseId, so
        // request below can only find the query sent after the switch.
        requests.clear();
        click(home, R.id.ll_change_host);
        // The dialog's list may appear only after the subject reply arrives, hence the wait for a
        // showing dialog that already holds recycler_view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1));
        later(1000);
        assertTrue(AccountTest.params(request("/app/vipRights/getUserInfoVipMessage")).contains("e1"));
        // For the company subject the same reply's enterpriseName is shown in place of userName.
        waitFor(() -> "某公司".equals(((TextView) home.findViewById(R.id.tv_name)).getText().toString()));
        click(home, R.id.tv_activate_now_bottom);
        Intent buy = nextStarted(home);
        assertEquals(PurchaseMemberActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("e1", ((com.quaratra.dahongsign.entity.IntentMemberBean) buy.getSerializableExtra("ser")).enterpriseId);
    }
}
