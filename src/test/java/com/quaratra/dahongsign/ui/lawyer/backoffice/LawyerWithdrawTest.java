/*
 * Covers withdrawals for lawyer L1. On the balance screen, the cash button opens a dialog of
 * withdrawal kinds, and choosing the second and confirming starts LawyerCashActivity with the
 * balance. That screen loads rates and limits first. It checks the amount against the minimum and
 * maximum before any withdraw request, shows server refusals, and on success finishes and starts
 * CashSuccessActivity. Other tests cover the law-firm screen's two modes, reloading a failed rate
 * request, the withdrawal detail, and changing the bank card from its status screen.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.CashDetailBean;
import com.quaratra.dahongsign.entity.SettleInfoBean;
import com.quaratra.dahongsign.ui.lawyer.CashSuccessActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerCashActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerCashPublicActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerProfitListActivity;
import com.quaratra.dahongsign.ui.my.BankInfoActivity;
import com.quaratra.dahongsign.ui.my.BankInfoModifyActivity;
import com.quaratra.dahongsign.ui.my.BankInfoStatusActivity;
import com.quaratra.dahongsign.ui.my.CashDetailActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** L7: withdrawal from the balance screen, the withdrawal detail, the payout bank card. */
public class LawyerWithdrawTest extends LawyerBackBase {

    /**
     * Rate reply for the personal screen: the amount checks compare against the minimum 10 and
     * maximum 1000, and the bound name shows as the account.
     */
    static final String RATE = "{\"code\":\"200\",\"result\":{\"alipayWithdrawalRate\":\"0.01\",\"alipayHighest\":\"1000\","
            + "\"alipayMinimum\":\"10\",\"bindAlipayName\":\"王某\",\"personalWithdrawalInstructions\":\"说明\"}}";

    @Test
    public void withdrawsToAlipayFromTheBalanceScreen() {
        loggedIn();
        replies.put("/app/lawyerNew/LawyerBackstageHome", LawyerBackHomeTest.HOME);
        LawyerProfitListActivity profit = launch(LawyerProfitListActivity.class,
                intentOf(c -> IntentUtils.LawyerProfitListActivity(c, "L1")));
        await(() -> "1234.5".equals(text(profit, R.id.tv_balance)));
        tap(profit.findViewById(R.id.tv_cash));
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = types.findViewById(R.id.recycler_view);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> kinds =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // Position 1 is the second kind, the one whose confirm starts LawyerCashActivity.
        kinds.getOnItemClickListener().onItemClick(kinds, list, 1);
        tap(types.findViewById(R.id.dialog_sure));
        Intent cash = nextStarted(profit);
        assertEquals(LawyerCashActivity.class.getName(), cash.getComponent().getClassName());
        // The balance travels as a double extra; the default 0 would fail this check if the extra
        // were absent.
        assertEquals(1234.5, cash.getDoubleExtra("balance", 0), 0);

        replies.put("/app/lawyerNew/getAlipayWithdrawalRate", RATE);
        LawyerCashActivity screen = launch(LawyerCashActivity.class, cash);
        await(() -> "王某".equals(text(screen, R.id.tv_alipay_account)));
        ((EditText) screen.findViewById(R.id.et_cash_mount)).setText("5");
        tap(screen.findViewById(R.id.tv_cash));
        // The amount 5 is below the minimum 10.
        assertEquals("最小提现金额10元", toast());
        ((EditText) screen.findViewById(R.id.et_cash_mount)).setText("1001");
        tap(screen.findViewById(R.id.tv_cash));
        // The amount 1001 is one above the maximum 1000.
        assertEquals("最大提现金额1000元", toast());
        // Neither out-of-range amount reaches the withdraw endpoint.
        assertEquals(0, count("/app/lawyerNew/getAlipayWithdraw"));

        // A code 500 reply must leave the screen open and show the server's msg.
        replies.put("/app/lawyerNew/getAlipayWithdraw", "{\"code\":\"500\",\"msg\":\"余额不足\"}");
        ((EditText) screen.findViewById(R.id.et_cash_mount)).setText("100");
        tap(screen.findViewById(R.id.tv_cash));
        assertEquals("100", sent("/app/lawyerNew/getAlipayWithdraw", "money"));
        waitForToast("余额不足");

        replies.put("/app/lawyerNew/getAlipayWithdraw", "{\"code\":\"200\"}");
        tap(screen.findViewById(R.id.tv_cash));
        // A count of 2 shows a fresh request was made, and its code 200 reply finishes the screen.
        await(() -> count("/app/lawyerNew/getAlipayWithdraw") == 2 && screen.isFinishing());
        assertEquals(CashSuccessActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void withdrawsToTheLawFirmsAlipayWithItsOwnInstructions() {
        loggedIn();
        // The law-firm reply carries separate instruction texts for the corporate account and for
        // Alipay.
        replies.put("/app/lawyerNew/getAlipayWithdrawalRate", "{\"code\":\"200\",\"result\":{\"alipayWithdrawalRateBank\":\"0.01\","
                + "\"alipayWithdrawalRateLaw\":\"0.02\",\"alipayHighest\":\"1000\",\"alipayMinimum\":\"10\","
                + "\"withdrawCompany\":\"某律所\",\"withdrawCompanyBank\":\"工商银行\",\"withdrawCompanyBankNumber\":\"6222\","
                + "\"lawBindAlipayName\":\"某律所\",\"lawBindAlipayCount\":\"firm@x.cn\","
                + "\"withdrawalEnterprisePublicAccount\":\"对公说明\",\"enterpriseAlipayWithdrawalInstructions\":\"支付宝说明\"}}");
        LawyerCashPublicActivity screen = launch(LawyerCashPublicActivity.class,
                intentOf(c -> IntentUtils.LawyerCashPublicActivity(c, "L1", 500)));
        // The screen starts in corporate-account mode and shows that mode's instructions.
        await(() -> "对公说明".equals(text(screen, R.id.tv_cash_intro)));
        tap(screen.findViewById(R.id.ll_law_firm_alipay));
        // Switching to the law firm's Alipay swaps in the Alipay instructions.
        assertEquals("支付宝说明", text(screen, R.id.tv_cash_intro));
        ((EditText) screen.findViewById(R.id.et_cash_mount)).setText("100");
        tap(screen.findViewById(R.id.tv_cash));
        // In that mode cashType is "1" and the firm's bound Alipay account from the rate reply is
        // sent.
        assertEquals("1", sent("/app/lawyerNew/getLawAlipayWithdraw", "cashType"));
        assertEquals("firm@x.cn", sent("/app/lawyerNew/getLawAlipayWithdraw", "lawBindAlipayCount"));
    }

    @Test
    public void withdrawingAfterTheRateFailedAsksForTheRateAgain() {
        loggedIn();
        // A failed rate load leaves the screen without limits.
        replies.put("/app/lawyerNew/getAlipayWithdrawalRate", "{\"code\":\"500\",\"msg\":\"失败\"}");
        LawyerCashPublicActivity screen = launch(LawyerCashPublicActivity.class,
                intentOf(c -> IntentUtils.LawyerCashPublicActivity(c, "L1", 500)));
        waitForToast("失败");
        ((EditText) screen.findViewById(R.id.et_cash_mount)).setText("100");
        tap(screen.findViewById(R.id.tv_cash));
        // A withdraw tap without rates requests them again, seen as the second count, and sends no
        // withdraw.
        await(() -> count("/app/lawyerNew/getAlipayWithdrawalRate") == 2);
        assertEquals(0, count("/app/lawyerNew/getLawAlipayWithdraw"));
    }

    @Test
    public void showsTheWithdrawalDetail() {
        // No login is set up: the detail screen shows only what the bean holds.
        CashDetailBean bean = new CashDetailBean();
        bean.state = "1";
        bean.money = "100";
        bean.cashState = "提现失败";
        bean.cashFallreason = "账户异常";
        CashDetailActivity detail = launch(CashDetailActivity.class, intentOf(c -> IntentUtils.cashDetailActivity(c, bean)));
        // State "1" shows with a minus sign, as in the bill list.
        assertEquals("-100", text(detail, R.id.tv_price));
        assertEquals("提现失败", text(detail, R.id.tv_status));
        assertEquals("账户异常", text(detail, R.id.tv_reason));
    }

    @Test
    public void modifiesTheBankCardFromItsStatus() {
        loggedIn();
        SettleInfoBean bank = new SettleInfoBean();
        bank.lawyerId = "L1";
        bank.bankIdnumber = "6222";
        bank.bankName = "工商银行";
        bank.reservePhone = "13800000000";
        // The status screen shows the bean's resultTxt as its status.
        bank.resultTxt = "审核失败";
        BankInfoStatusActivity status = launch(BankInfoStatusActivity.class,
                intentOf(c -> IntentUtils.BankInfoStatusActivity(c, bank)));
        assertEquals("审核失败", text(status, R.id.tv_status));
        tap(status.findViewById(R.id.tv_ok));
        Intent modify = nextStarted(status);
        assertEquals(BankInfoModifyActivity.class.getName(), modify.getComponent().getClassName());

        // BankInfoModifyActivity is held as a BankInfoActivity, and its form starts filled from
        // the bean passed along.
        BankInfoActivity form = launch(BankInfoModifyActivity.class, modify);
        assertEquals("6222", text(form, R.id.et_bank_no));
        ((EditText) form.findViewById(R.id.et_bank_phone)).setText("123");
        tap(form.findViewById(R.id.tv_ok));
        // A three-digit phone is refused with a toast before the valid number is tried.
        assertEquals("请输入正确的手机号码", toast());
        ((EditText) form.findViewById(R.id.et_bank_phone)).setText("13900000000");
        tap(form.findViewById(R.id.tv_ok));
        // The update carries the bean's lawyerId together with the newly typed phone.
        assertEquals("L1", sent("/app/lawyer/updateLawyerBankInfo", "lawyerId"));
        assertEquals("13900000000", sent("/app/lawyer/updateLawyerBankInfo", "reservePhone"));
    }
}
