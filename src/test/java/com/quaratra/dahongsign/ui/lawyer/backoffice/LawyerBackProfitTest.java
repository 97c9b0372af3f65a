/*
 * Checks the balance screen of lawyer L1. The home data comes from LawyerBackHomeTest.HOME, from
 * which the assertions expect balance 1234.5 and yesterday's profit as ￥20.00. The screen then
 * requests the bill for the same lawyer. The bill reply is one month group of two entries,
 * flattened into three rows: a month header, an income row and a withdrawal row. Tapping the
 * withdrawal row opens its detail with the bean, while tapping its state area shows the failure
 * reason in a dialog.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.CashDetailBean;
import com.quaratra.dahongsign.ui.my.CashDetailActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerProfitListActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;

/** L7: the balance and the bill of the lawyer. */
public class LawyerBackProfitTest extends LawyerBackBase {

    @Test
    public void showsTheBalanceAndYesterdaysProfit() {
        loggedIn();
        replies.put("/app/lawyerNew/LawyerBackstageHome", LawyerBackHomeTest.HOME);
        LawyerProfitListActivity profit = launch(LawyerProfitListActivity.class,
                intentOf(c -> IntentUtils.LawyerProfitListActivity(c, "L1")));
        assertEquals("L1", sent("/app/lawyerNew/LawyerBackstageHome", "lawyerId"));
        await(() -> "1234.5".equals(text(profit, R.id.tv_balance)));
        assertEquals("昨日收益：￥20.00", text(profit, R.id.tv_yesterday_profit));
        // The bill request follows the home request and carries the same lawyer id.
        assertEquals("L1", sent("/app/lawyerNew/LawyerbalanceAccounts", "lawyerId"));
    }

    @Test
    public void showsTheBillByMonthAndOpensAWithdrawalAndItsFailureReason() {
        loggedIn();
        replies.put("/app/lawyerNew/LawyerBackstageHome", LawyerBackHomeTest.HOME);
        replies.put("/app/lawyerNew/LawyerbalanceAccounts", "{\"code\":\"200\",\"result\":[{\"date\":\"2022年07月\",\"list\":["
                + "{\"orderStateTxt\":\"合同模板收益\",\"dateTimeString\":\"07-02 10:00\",\"money\":\"50\",\"state\":\"0\",\"productType\":\"0\",\"vipOrder\":\"1\"},"
                + "{\"orderStateTxt\":\"提现\",\"dateTimeString\":\"07-01 09:00\",\"money\":\"100\",\"state\":\"1\",\"productType\":\"1\","
                + "\"cashState\":\"提现失败\",\"cashFallreason\":\"账户异常\"}]}]}");
        LawyerProfitListActivity profit = launch(LawyerProfitListActivity.class,
                intentOf(c -> IntentUtils.LawyerProfitListActivity(c, "L1")));
        // The three rows are the month header followed by its two list entries.
        androidx.recyclerview.widget.RecyclerView bill = rows(profit.findViewById(R.id.recycler_view), 3);
        refreshed(profit);
        assertEquals("2022年07月", text(row(bill, 0), R.id.tv_time));
        android.view.View income = row(bill, 1);
        assertEquals("合同模板收益", text(income, R.id.tv_title));
        // The entry with state "0" is signed plus ("+50"), while the one with state "1" below is
        // signed minus ("-100").
        assertEquals("+50", text(income, R.id.tv_price));
        // The entry with vipOrder "1" shows the member badge, and as an income it has no
        // cash-state area.
        assertTrue(income.findViewById(R.id.tv_member).isShown());
        assertFalse(income.findViewById(R.id.ll_cash_state).isShown());
        android.view.View cash = row(bill, 2);
        assertEquals("-100", text(cash, R.id.tv_price));
        assertEquals("提现失败", text(cash, R.id.tv_status));
        // The failed withdrawal shows a status icon next to its state text.
        assertTrue(cash.findViewById(R.id.iv_status).isShown());

        tap(cash);
        android.content.Intent detail = nextStarted(profit);
        assertEquals(CashDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the whole bean under "ser", so the failure reason travels with it.
        assertEquals("账户异常", ((CashDetailBean) detail.getSerializableExtra("ser")).cashFallreason);

        // Tapping the state area instead of the row opens the reason dialog, not the detail
        // screen.
        tap(cash.findViewById(R.id.ll_cash_state));
        android.app.Dialog reason = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        assertEquals("账户异常", text(reason.getWindow().getDecorView(), R.id.dialog_content));
    }
}
