/*
 * Tests coupon and order screens. Coupons are claimed in the center: a claim the server accepts
 * swaps the row's button, and one it refuses leaves the row as it was. The My Coupons list,
 * launched from the center's intent, asks for couponState "0" and opens what a coupon is for. The
 * order tests cover an appeal with a reason and a photo, an evaluation through an upload failure,
 * a refusal and a retry, and a lawyer change that opens the chat. The last test lists purchases
 * and checks the paging after a failed page. Every screen is launched by hand from an intent, and
 * it is checked through the requests it sends.
 */
package com.quaratra.dahongsign.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.nim.LawyerOnlineActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** M5 coupons (claim in the center, my coupons), M6 orders (purchases, appeal, evaluation, change of lawyer). */
public class OrdersTest extends MyTest {

    /**
     * A shared order detail whose signLawyer id l1 is what the evaluation must send; the
     * evaluation test swaps orderState "2" for "3".
     */
    private static final String ORDER = "{\"code\":\"200\",\"result\":{\"id\":\"o1\",\"orderNum\":\"N001\",\"orderState\":\"2\","
            + "\"productType\":\"2\",\"productName\":\"在线咨询\",\"lawyerName\":\"王律师\",\"signLawyer\":{\"id\":\"l1\",\"lawyerName\":\"王律师\"}}}";

    /**
     * Peeks without taking the intent, so a later nextStarted still returns it.
     */
    private static Intent last(android.app.Activity from) {
        return Shadows.shadowOf(from).peekNextStartedActivity();
    }

    @Test
    public void aCouponIsClaimedInTheCenterAndListedInMine() {
        loggedIn();
        // The first coupon has couponClassifyId "1"; the second has none and is the one whose
        // claim the server refuses.
        replies.put("/app/coupon/listV2", "{\"code\":\"200\",\"result\":{\"records\":[{\"activityId\":\"a1\",\"couponId\":\"c1\","
                + "\"couponClassifyId\":\"1\",\"couponClassifyName\":\"模板券\",\"deductionAmount\":\"5\",\"canUse\":\"0\"},"
                + "{\"activityId\":\"a2\",\"couponId\":\"c2\",\"couponClassifyName\":\"律师券\",\"deductionAmount\":\"9\",\"canUse\":\"0\"}]}}");
        replies.put("/app/coupon/couponUserRecordsAddV2", "{\"code\":\"200\"}");
        MyCouponCenterActivity center = launch(MyCouponCenterActivity.class, new Intent(context(), MyCouponCenterActivity.class));
        RecyclerView list = center.findViewById(R.id.recycler_view);
        later(1000);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("模板券", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(list, 0).findViewById(R.id.tv_get));
        assertTrue(AccountTest.params(request("/app/coupon/couponUserRecordsAddV2")).contains("c1"));
        // After an accepted claim the same row shows tv_use.
        waitFor(() -> row(list, 0).findViewById(R.id.tv_use).getVisibility() == View.VISIBLE);
        click(row(list, 0).findViewById(R.id.tv_use));
        assertTrue(started(center).endsWith("ModelContractActivity"));

        // a claim the server refuses keeps the row as it was, with the server's word
        replies.put("/app/coupon/couponUserRecordsAddV2", "{\"code\":\"500\",\"msg\":\"已领完\"}");
        click(row(list, 1).findViewById(R.id.tv_get));
        toast("已领完");
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_get).getVisibility());

        click(center, R.id.tv_my_coupon);
        // Robolectric records the start but does not run it, so the captured intent is launched by
        // hand below.
        Intent mine = nextStarted(center);
        replies.put("/app/couponUserRecords/list", "{\"code\":\"200\",\"result\":{\"records\":[{\"couponId\":\"c1\",\"couponClassifyId\":\"1\","
                + "\"couponClassifyName\":\"模板券\",\"deductionAmount\":\"5\",\"userCouponStateName\":\"去使用\"}]}}");
        MyCouponListActivity coupons = launch(MyCouponListActivity.class, mine);
        later(1000);
        // The parameters embed couponState "0" as JSON, which is why the quotes are part of the
        // search.
        assertTrue(AccountTest.params(request("/app/couponUserRecords/list")).contains("\"couponState\":\"0\""));
        RecyclerView own = coupons.findViewById(R.id.recycler_view);
        waitFor(() -> own.getAdapter().getItemCount() == 1);
        // 去使用 in a row of my coupons opens what the coupon is for (a template coupon: the template square)
        View use = row(own, 0).findViewById(R.id.ll_use);
        assertEquals("去使用", ((TextView) use.findViewById(R.id.tv_use)).getText().toString());
        click(use);
        assertTrue(started(coupons).endsWith("ModelContractActivity"));
        click(coupons, R.id.tv_record);
        // The extra defaults to true here, so a missing canUsed extra fails the assertion.
        assertFalse(nextStarted(coupons).getBooleanExtra("canUsed", true));
    }

    @Test
    public void anOrderIsAppealedWithAReasonAndAPhoto() throws Exception {
        loggedIn();
        grantAll();
        replies.put("/app/signUsers/getUserOrderDetail", ORDER);
        replies.put("/app/signUsers/getUserAbnormal", "{\"code\":\"200\",\"result\":[{\"title\":\"律师未回复\"},{\"title\":\"其他\"}]}");
        replies.put("/upload/image", "{\"code\":\"200\",\"msg\":\"/img/a1.jpg\"}");
        replies.put("/app/signUsers/getUserAppeal", "{\"code\":\"200\"}");
        Intent intent = new Intent(context(), AppealServiceActivity.class).putExtra("orderId", "o1");
        AppealServiceActivity appeal = launch(AppealServiceActivity.class, intent);
        // The title text appears once the order detail has been applied.
        waitFor(() -> "提交申诉".equals(((TextView) appeal.findViewById(R.id.tv_title)).getText().toString()));
        request("/app/signUsers/getUserAbnormal");
        click(appeal, R.id.tv_ok);
        // Submitting with no reason toasts the reason field's own hint, so the test reads the hint
        // rather than fixing the words.
        assertEquals(((TextView) appeal.findViewById(R.id.tv_reason)).getHint().toString(), lastToast());

        click(appeal, R.id.tv_reason);
        // The reason picker is a dialog holding a list; choosing row 0 copies its title into
        // tv_reason.
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        click(row(reasons, 0));
        assertEquals("律师未回复", ((TextView) appeal.findViewById(R.id.tv_reason)).getText().toString());
        ((EditText) appeal.findViewById(R.id.et_desc)).setText("一直没有回复");
        click(row(appeal.findViewById(R.id.recycler_view_photo), 0).findViewById(R.id.iv_photo));
        pickPhoto(false);
        click(appeal, R.id.tv_ok);
        String sent = AccountTest.params(request("/app/signUsers/getUserAppeal"));
        // The appeal must carry the uploaded path from the upload reply's msg and the order id o1.
        assertTrue(sent, sent.contains("a1.jpg") && sent.contains("o1"));
        waitFor(appeal::isFinishing);
        Intent over = nextStarted(appeal);
        assertEquals(VerifyOverActivity.class.getName(), over.getComponent().getClassName());
    }

    @Test
    public void aFinishedServiceIsEvaluatedWithStarsAndAPhoto() throws Exception {
        loggedIn();
        grantAll();
        // orderState "3" is the finished order this evaluation needs.
        replies.put("/app/signUsers/getUserOrderDetail", ORDER.replace("\"orderState\":\"2\"", "\"orderState\":\"3\""));
        replies.put("/upload/image", "{\"code\":\"200\",\"msg\":\"/img/e1.jpg\"}");
        replies.put("/app/signUsers/getUserRemain", "{\"code\":\"200\",\"msg\":\"评价成功\"}");
        OrderEvaluateActivity evaluate = launch(OrderEvaluateActivity.class,
                new Intent(context(), OrderEvaluateActivity.class).putExtra("orderId", "o1"));
        request("/app/signUsers/getUserOrderDetail");
        // The detail reply arrives first, and a short wait lets the screen apply it before the
        // tap.
        later(100);
        click(evaluate, R.id.tv_ok);
        toast("请输入本次服务的评价");

        ((RatingBar) evaluate.findViewById(R.id.item_comment_star)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.et_evaluate)).setText("很专业");
        click(row(evaluate.findViewById(R.id.recycler_view_photo), 0).findViewById(R.id.iv_photo));
        pickPhoto(false);
        // a refused upload takes the spinner away; after a refused evaluation the retry sends the photo once
        replies.put("/upload/image", "{\"code\":\"500\",\"msg\":\"上传失败\"}");
        click(evaluate, R.id.tv_ok);
        toast("上传失败");
        // The progress dialog is dismissed when the upload is refused.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        replies.put("/upload/image", "{\"code\":\"200\",\"msg\":\"/img/e1.jpg\"}");
        replies.put("/app/signUsers/getUserRemain", "{\"code\":\"500\",\"msg\":\"评价失败\"}");
        click(evaluate, R.id.tv_ok);
        toast("评价失败");
        // Earlier requests are cleared so that the request found next belongs to the final retry.
        requests.clear();
        replies.put("/app/signUsers/getUserRemain", "{\"code\":\"200\",\"msg\":\"评价成功\"}");
        click(evaluate, R.id.tv_ok);
        RecordedRequest remain = request("/app/signUsers/getUserRemain");
        assertEquals("/img/e1.jpg", remain.getRequestUrl().queryParameter("remainImg"));
        String sent = AccountTest.params(remain);
        // Besides the photo path, the evaluation sends the lawyer id l1 from ORDER and the rating
        // of 4.
        assertTrue(sent, sent.contains("e1.jpg") && sent.contains("l1") && sent.contains("4"));
        waitFor(evaluate::isFinishing);
        assertEquals(MyOrderDetailActivity.class.getName(), nextStarted(evaluate).getComponent().getClassName());
    }

    @Test
    public void theLawyerOfAnOrderIsChangedThenTheChatOpens() {
        loggedIn();
        // the chat service is on and the user has an IM account (the Mine tab stores both)
        com.quaratra.dahongsign.utils.UserUtils.getInstance().saveYunxinServeOpen("1");
        com.quaratra.dahongsign.utils.UserUtils.getInstance().saveAccid("acc1");
        com.quaratra.dahongsign.utils.UserUtils.getInstance().saveToken("t1");
        replies.put("/app/lawyerNew/changeLawyerList", "{\"code\":\"200\",\"result\":{\"records\":[{\"id\":\"l2\",\"lawyerName\":\"赵律师\",\"accid\":\"acc2\",\"caseTypeName\":[]}]}}");
        replies.put("/app/lawyerNew/changeLawyer", "{\"code\":\"200\"}");
        ChangeLawyerListActivity change = launch(ChangeLawyerListActivity.class,
                new Intent(context(), ChangeLawyerListActivity.class).putExtra("lawyerId", "l1").putExtra("orderId", "o1"));
        RecyclerView list = change.findViewById(R.id.recycler_view);
        later(1000);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Confirming with no lawyer chosen only toasts.
        click(change, R.id.tv_confirm);
        toast("请选择一个律师");
        click(row(list, 0));
        click(change, R.id.tv_confirm);
        String sent = AccountTest.params(request("/app/lawyerNew/changeLawyer"));
        // The change names the new lawyer l2 and the order o1.
        assertTrue(sent, sent.contains("l2") && sent.contains("o1"));
        waitFor(change::isFinishing);
        // The chat may start after the screen finishes, so the test waits with a peek before
        // taking the intent.
        waitFor(() -> last(change) != null);
        assertEquals(LawyerOnlineActivity.class.getName(), nextStarted(change).getComponent().getClassName());
    }

    @Test
    public void purchasesAreListed() {
        loggedIn();
        // A payType "0" row gets a title prefix, so "签署次数" is shown as "购买签署次数".
        replies.put("/app/signUsers/getUserOrder", "{\"code\":\"200\",\"result\":[{\"productName\":\"签署次数\",\"payType\":\"0\",\"orderNum\":\"N9\"}]}");
        MyOrderListActivity orders = launch(MyOrderListActivity.class, new Intent(context(), MyOrderListActivity.class));
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        later(1000);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("购买签署次数", ((TextView) row(list, 0).findViewById(R.id.item_title)).getText().toString());

        // a next page that fails is asked for again on the next load-more
        SmartRefreshLayout refresh = orders.findViewById(R.id.refresh_layout);
        // A non-JSON body makes the next page fail.
        replies.put("/app/signUsers/getUserOrder", "<html>502</html>");
        requests.clear();
        refresh.autoLoadMore();
        later(1000);
        // The first load-more asks for page 2.
        assertEquals("2", request("/app/signUsers/getUserOrder").getRequestUrl().queryParameter("pageNo"));
        requests.clear();
        later(2000); // the footer closes
        refresh.autoLoadMore();
        later(1000);
        // After the failure the page number has not advanced, so the retry asks for page 2 again.
        assertEquals("2", request("/app/signUsers/getUserOrder").getRequestUrl().queryParameter("pageNo"));
    }
}
