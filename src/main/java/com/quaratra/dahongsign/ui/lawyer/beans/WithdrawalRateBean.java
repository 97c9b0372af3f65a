/*
 * Holds sixteen public String fields and no behaviour, so the minimum, maximum and rate values
 * arrive as text and need parsing before any arithmetic.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

public class WithdrawalRateBean {

    public String bindAlipayCount;
    public String bindAlipayNumber;
    public String bindAlipayName;
    public String alipayHighest;
    public String alipayMinimum;
    public String withdrawalEnterprisePublicAccount;
    public String lawBindAlipayCount;
    public String lawBindAlipayName;
    public String personalWithdrawalInstructions;
    public String enterpriseAlipayWithdrawalInstructions;
    public String withdrawCompany;
    public String withdrawCompanyBankNumber;
    public String withdrawCompanyBank;
    /**
     * Three rate fields sit side by side; nothing in this class links them or picks one.
     */
    public String alipayWithdrawalRate;
    public String alipayWithdrawalRateLaw;
    public String alipayWithdrawalRateBank;
}
