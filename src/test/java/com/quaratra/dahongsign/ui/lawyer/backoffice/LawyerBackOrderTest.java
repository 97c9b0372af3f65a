/*
 * Checks the service-order list for lawyer L1. An order with orderState "1" shows a 开始服务 button,
 * and tapping it sends the order id to lawyerEnterService. That call is answered with a code 500
 * refusal, so the test ends by waiting for the server's msg as a toast. This proves a failed start
 * reaches the user instead of passing silently.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.LawyerOrderListActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;

/** L4: service orders by state; starting the service of a paid order. */
public class LawyerBackOrderTest extends LawyerBackBase {

    @Test
    public void startsTheServiceOfAPaidOrder() {
        loggedIn();
        replies.put("/app/lawyerNew/lawyerOrderListNew", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[{\"id\":\"O1\","
                + "\"lawyerId\":\"L1\",\"orderState\":\"1\",\"productType\":\"2\",\"userId\":\"u2\",\"customeName\":\"张三\"}]}}");
        // A refusal is used here so that the expected toast is the server's own msg and not a
        // success text.
        replies.put("/app/lawyerNew/lawyerEnterService", "{\"code\":\"500\",\"msg\":\"订单已取消\"}");
        LawyerOrderListActivity orders = launch(LawyerOrderListActivity.class, intentOf(c -> IntentUtils.LawyerOrderListActivity(c, "L1")));
        assertEquals("L1", sent("/app/lawyerNew/lawyerOrderListNew", "lawyerId"));
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        View order = row(rows(list, 1), 0);
        assertEquals("开始服务", text(order, R.id.tv_start_service));
        refreshed(orders);
        tap(order.findViewById(R.id.tv_start_service));
        assertEquals("O1", sent("/app/lawyerNew/lawyerEnterService", "orderId"));
        waitForToast("订单已取消");
    }
}
