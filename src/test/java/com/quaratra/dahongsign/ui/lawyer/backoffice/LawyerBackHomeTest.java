/*
 * Tests of the lawyer back-office home. openBackstage logs in, sets HOME as the home reply and
 * launches the screen for lawyer L1 the way IntentUtils starts it. One test checks how the reply's
 * numbers and the badge counts are shown, and what each management entry passes to its screen. The
 * other checks that a refused change of online state does not reload the home.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.LawyerBackstageActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerOnlineConfigActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerProductListActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerServiceFeeConfigActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;

/** L1: the back-office home, reached from the Mine tab of an approved lawyer. */
public class LawyerBackHomeTest extends LawyerBackBase {

    /**
     * isOnline 1 makes the online button offer going offline. consultingPrice 30.0, consultingTime
     * 5 and the online times feed the extras of the fee and online screens.
     */
    static final String HOME = "{\"code\":\"200\",\"result\":{\"lawyerName\":\"王律师\",\"employmentYear\":\"8\","
            + "\"remaining\":1234.5,\"yesterdayMoney\":\"20.00\",\"serviceNum\":\"15\",\"favorable\":98,\"fans\":7,"
            + "\"isOnline\":\"1\",\"consultingPrice\":30.0,\"consultingTime\":5,\"onlineStartTime\":\"09:00\","
            + "\"onlineEndTime\":\"18:00\",\"isOpenOnlineTime\":\"1\"}}";

    /** The back office of lawyer L1, opened the way the Mine tab opens it. */
    static LawyerBackstageActivity openBackstage() {
        loggedIn();
        replies.put("/app/lawyerNew/LawyerBackstageHome", HOME);
        return launch(LawyerBackstageActivity.class, intentOf(c -> IntentUtils.LawyerBackstageActivity(c, "L1")));
    }

    @Test
    public void showsEarningsAndBadgesAndOpensTheManagementScreens() {
        replies.put("/app/lawyerNew/getLatestQuantity",
                "{\"code\":\"200\",\"result\":{\"orderCount\":2,\"commentCount\":0,\"attentionCount\":1,\"customizedLetterCount\":0}}");
        LawyerBackstageActivity home = openBackstage();
        assertEquals("L1", sent("/app/lawyerNew/LawyerBackstageHome", "lawyerId"));
        TextView profit = home.findViewById(R.id.tv_profit);
        // The home reply arrives asynchronously; an empty profit text means it has not been
        // applied yet.
        waitFor(() -> profit.getText().length() > 0);
        assertEquals("王律师", ((TextView) home.findViewById(R.id.tv_lawyer_name)).getText().toString());
        assertEquals("1234.5", profit.getText().toString());
        // 20.00 is shown as 20 and the rate 98 as 98.0%, while the balance 1234.5 keeps its one
        // decimal.
        assertEquals("20", ((TextView) home.findViewById(R.id.tv_yesterday_profit)).getText().toString());
        assertEquals("98.0%", ((TextView) home.findViewById(R.id.tv_positive_rate)).getText().toString());
        assertEquals("7", ((TextView) home.findViewById(R.id.tv_fans)).getText().toString());
        assertEquals("下线", ((TextView) home.findViewById(R.id.tv_upline)).getText().toString());
        TextView orders = home.findViewById(R.id.tv_unread_order);
        // The badge counts come from getLatestQuantity, a separate request, so the test waits for
        // them on their own.
        waitFor(() -> orders.getVisibility() == View.VISIBLE);
        assertEquals("2", orders.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.tv_unread_evaluate).getVisibility());
        // The total of 3 is orderCount 2 plus attentionCount 1. A commentCount of 0 hides the
        // review badge.
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_unread)).getText().toString());

        tap(home.findViewById(R.id.ll_contract));
        Intent products = nextStarted(home);
        assertEquals(LawyerProductListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("L1", products.getStringExtra("lawyerId"));
        tap(home.findViewById(R.id.ll_service_fee));
        Intent fee = nextStarted(home);
        assertEquals(LawyerServiceFeeConfigActivity.class.getName(), fee.getComponent().getClassName());
        // consultingPrice 30.0 is passed on as the string 30, and consultingTime as the int 5.
        assertEquals("30", fee.getStringExtra("consultingPrice"));
        assertEquals(5, fee.getIntExtra("consultingTime", 0));
        tap(home.findViewById(R.id.ll_online));
        Intent online = nextStarted(home);
        assertEquals(LawyerOnlineConfigActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("09:00", online.getStringExtra("startTime"));
        assertEquals("1", online.getStringExtra("isOpenOnlineTime"));
    }

    @Test
    public void goingOfflineSendsTheOtherStateAndReloads() {
        LawyerBackstageActivity home = openBackstage();
        TextView upline = home.findViewById(R.id.tv_upline);
        // The test waits for the label, so the tap acts on the loaded online state and not on
        // whatever the screen shows before the reply.
        waitFor(() -> upline.getText().toString().equals("下线"));
        requests.clear();
        replies.put("/app/lawyerNew/getConfiguringOnlineStatus", "{\"code\":\"500\",\"msg\":\"今日不可下线\"}");
        tap(upline);
        // The home showed the lawyer as online, so the tap asks for the other state, type 2.
        assertEquals("2", sent("/app/lawyerNew/getConfiguringOnlineStatus", "type"));
        waitForToast("今日不可下线");
        // The recorded requests were cleared before the tap, so a count of zero means the refused
        // change did not reload the home.
        assertEquals(0, count("/app/lawyerNew/LawyerBackstageHome"));
    }
}
