package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import com.quaratra.dahongsign.R;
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
        assertEquals("L1", sent("/app/lawyerNew/LawyerbalanceAccounts", "lawyerId"));
    }
}
