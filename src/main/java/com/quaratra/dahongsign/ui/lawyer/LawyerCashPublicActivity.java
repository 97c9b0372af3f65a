/*
 * Lets a lawyer withdraw their balance either by bank transfer to a company account or to an
 * Alipay account. initView reads the lawyer id and balance from the intent, and initData requests
 * the withdrawal configuration. A successful response sets the min/max limits, the fee rate, the
 * instruction text and any saved payee details through fillData. Taps arrive in onBindClick, which
 * switches the method (changeAccount, then changeContent), opens edit panels, or checks the payee
 * fields and amount before cash posts the request. A separate chain, getAliStr → AuthTask →
 * mHandler → doAsyncGetAliPayUser → bindAliPay, runs Alipay authorization on a worker thread and
 * then binds the result to the lawyer. mWithdrawalRateBean stays null until the configuration
 * arrives, and the rate, tip and limit code reads from it.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.CashResult;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.beans.AliBean;
import com.quaratra.dahongsign.ui.lawyer.beans.PayResult;
import com.quaratra.dahongsign.ui.lawyer.beans.WithdrawalRateBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyMathUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * 找律师-律师-公账提现
 */
public class LawyerCashPublicActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_law_firm_pub)
    public LinearLayout llLawFirmPub;
    @BindView(R.id.iv_check_pub)
    public ImageView ivCheckPub;
    @BindView(R.id.ll_law_firm_alipay)
    public LinearLayout llLawFirmAlipay;
    @BindView(R.id.iv_check_alipay)
    public ImageView ivCheckAlipay;
    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.tv_cash)
    public TextView tvCash;
    @BindView(R.id.tv_pub_name)
    public TextView tvPubName;
    @BindView(R.id.tv_pub_modify)
    public TextView tvPubModify;
    @BindView(R.id.ll_pub_default)
    public LinearLayout llPubDefault;
    @BindView(R.id.et_pub_name)
    public EditText etPubName;
    @BindView(R.id.et_pub_bank_name)
    public EditText etPubBankName;
    @BindView(R.id.et_pub_bank_num)
    public EditText etPubBankNum;
    @BindView(R.id.ll_pub_edit)
    public LinearLayout llPubEdit;
    @BindView(R.id.et_cash_mount)
    public EditText etCashMount;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_fee)
    public TextView tvFee;
    @BindView(R.id.tv_cash_intro)
    public TextView tvCashIntro;
    @BindView(R.id.tv_pub_bank_name)
    public TextView tvPubBankName;
    @BindView(R.id.tv_pub_bank_num)
    public TextView tvPubBankNum;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_pub_alipay_modify)
    public TextView tvPubAlipayModify;
    @BindView(R.id.tv_pub_alipay_name)
    public TextView tvPubAlipayName;
    @BindView(R.id.tv_pub_alipay_account)
    public TextView tvPubAlipayAccount;
    @BindView(R.id.ll_pub_alipay_default)
    public LinearLayout llPubAlipayDefault;
    @BindView(R.id.et_pub_alipay_name)
    public EditText etPubAlipayName;
    @BindView(R.id.et_pub_alipay_account)
    public EditText etPubAlipayAccount;
    @BindView(R.id.ll_pub_alipay_edit)
    public LinearLayout llPubAlipayEdit;


    /**
     * True selects bank transfer to a company account and false selects Alipay; this drives the
     * row selection, fee rate, tip text, visible payee panel and the type sent by cash.
     */
    private boolean isPublicAccount = true;
    /**
     * Each edit flag chooses between the read-only default panel and the editable panel for its
     * method. fillData sets them from whether the server returned saved payee data, and the modify
     * buttons set them to true.
     */
    private boolean isPublicAccountEdit = false;
    private boolean isPublicAlipayEdit = false;

    /**
     * Both stay 0 until getData succeeds, then come from parsing the alipayHighest and
     * alipayMinimum strings.
     */
    private double max;
    private double min;
    /**
     * Fraction multiplied by the entered amount to get the fee. For example, a rate of 0.006 and
     * an amount of 1000 give 6 before MyMathUtils.formatDouble. It is 0 until the configuration
     * loads.
     */
    private double mRate;
    /**
     * Comes from the "balance" intent extra and defaults to 0. It is shown in tvBalance and copied
     * into the amount field by tv_all.
     */
    private double mBalance;
    private WithdrawalRateBean mWithdrawalRateBean;
    private String mLawyerId;
    /**
     * The payee fields are filled in the tv_cash branch just before cash runs. All five are sent
     * whichever method is chosen, so fields for the other method keep an earlier value or stay
     * null.
     */
    private String pubName;
    private String pubBankName;
    private String pubBankNum;
    private String pubAlipayName;
    private String pubAlipayAccount;


    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_cash_public;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("提现");
        // Every request on this screen sends this id.
        mLawyerId = getIntent().getStringExtra("lawyerId");
        mBalance = getIntent().getDoubleExtra("balance", 0);
        tvBalance.setText("可提现 " + mBalance);
        // At this point mWithdrawalRateBean is still null, so changeAccount only updates the
        // selected states and returns early.
        changeAccount();
    }

    /**
     * 处理账户变化.
     */
    private void changeAccount() {
        // The row and check icon of the two methods get opposite selected states, so exactly one
        // method looks chosen.
        llLawFirmPub.setSelected(isPublicAccount);
        ivCheckPub.setSelected(isPublicAccount);
        llLawFirmAlipay.setSelected(!isPublicAccount);
        ivCheckAlipay.setSelected(!isPublicAccount);
        // Before the configuration arrives, the rate and tip cannot be derived. After it arrives,
        // switching recomputes both and clears the amount so the fee is worked out again.
        if (mWithdrawalRateBean == null) return;
        changeRate();
        changeTip();
        // Clearing the field fires afterTextChanged. Parsing "" throws there, so the fee shows the
        // "-" placeholder.
        etCashMount.setText("");
    }

    private void changeRate() {
        // Bank transfer uses alipayWithdrawalRateBank and Alipay uses alipayWithdrawalRateLaw.
        // Nothing here catches a parse exception.
        if (isPublicAccount) {
            mRate = Double.parseDouble(mWithdrawalRateBean.alipayWithdrawalRateBank);
        } else {
            mRate = Double.parseDouble(mWithdrawalRateBean.alipayWithdrawalRateLaw);
        }
    }

    private void changeContent() {
        // Hides all four panels, then shows just the one matching the current method and its edit
        // flag. For example, Alipay with isPublicAlipayEdit false shows llPubAlipayDefault.
        llPubEdit.setVisibility(View.GONE);
        llPubDefault.setVisibility(View.GONE);
        llPubAlipayEdit.setVisibility(View.GONE);
        llPubAlipayDefault.setVisibility(View.GONE);
        if (isPublicAccount) {
            if (isPublicAccountEdit) {
                llPubEdit.setVisibility(View.VISIBLE);
            } else {
                llPubDefault.setVisibility(View.VISIBLE);
            }
        } else {
            if (isPublicAlipayEdit) {
                llPubAlipayEdit.setVisibility(View.VISIBLE);
            } else {
                llPubAlipayDefault.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Recomputes the fee text after every edit of the amount.
        etCashMount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // fee = amount × mRate, passed through MyMathUtils.formatDouble. For example,
                    // "200" at a rate of 0.01 gives about 2. Empty or non-numeric text falls into
                    // the catch and shows the placeholder.
                    double fee = MyMathUtils.formatDouble(Double.parseDouble(s.toString()) * mRate);
                    tvFee.setText("手续费￥" + fee);
                } catch (Exception e) {
                    tvFee.setText("手续费￥-");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取提示
     */
    private void getData() {
        // Shown here; both callbacks dismiss it.
        mLoading.show();
        HttpUtils.getAlipayWithdrawalRate(mLawyerId, new JsonCallback<BaseEntity<WithdrawalRateBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<WithdrawalRateBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<WithdrawalRateBean> baseEntity = response.body();
                    // A body code of "200" means success. Any other code shows the server message
                    // and leaves mWithdrawalRateBean null.
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        mWithdrawalRateBean = baseEntity.getResult();
                        // A success response with no result closes the screen, because the limits,
                        // rate and tips all depend on it.
                        if (mWithdrawalRateBean == null) {
                            finish();
                            return;
                        }
                        // The limits are parsed before fillData so that the validation in
                        // onBindClick can use them.
                        max = Double.parseDouble(mWithdrawalRateBean.alipayHighest);
                        min = Double.parseDouble(mWithdrawalRateBean.alipayMinimum);
                        fillData();
                    } else {
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<WithdrawalRateBean>> response) {
                super.onError(response);
                // On a network error the configuration stays null. A later cash tap asks for it
                // again through getData.
                ToastUtils.showShort(response.message());
                mLoading.dismiss();
            }
        });
    }

    /**
     * 提现提示.
     */
    private void changeTip() {
        // The bank method shows withdrawalEnterprisePublicAccount and Alipay shows
        // enterpriseAlipayWithdrawalInstructions.
        if (isPublicAccount) {
            tvCashIntro.setText(mWithdrawalRateBean.withdrawalEnterprisePublicAccount);
        } else {
            tvCashIntro.setText(mWithdrawalRateBean.enterpriseAlipayWithdrawalInstructions);
        }
    }

    /**
     * 获取数据后填充
     */
    private void fillData() {
        //最低提现金额
        etCashMount.setHint("最低提现金额" + mWithdrawalRateBean.alipayMinimum + "元");
        // Tip and rate follow isPublicAccount; after that, changeAccount keeps both in step.
        changeTip();
        changeRate();
        //收款信息
        if (!TextUtils.isEmpty(mWithdrawalRateBean.withdrawCompany)) {
            // When a company payee is saved, both the read-only views and the edit fields are
            // filled, so the modify button starts from the saved values. The Alipay panels stay
            // hidden until changeContent runs.
            llPubDefault.setVisibility(View.VISIBLE);
            isPublicAccountEdit = false;
            tvPubName.setText(mWithdrawalRateBean.withdrawCompany);
            etPubName.setText(mWithdrawalRateBean.withdrawCompany);
            tvPubBankName.setText(mWithdrawalRateBean.withdrawCompanyBank);
            etPubBankName.setText(mWithdrawalRateBean.withdrawCompanyBank);
            tvPubBankNum.setText(mWithdrawalRateBean.withdrawCompanyBankNumber);
            etPubBankNum.setText(mWithdrawalRateBean.withdrawCompanyBankNumber);

        } else {
            // With no saved company payee, the user must type one into the editable panel.
            isPublicAccountEdit = true;
            llPubEdit.setVisibility(View.VISIBLE);
        }

        // Same rule for the bound Alipay account, using lawBindAlipayName and lawBindAlipayCount.
        if (!TextUtils.isEmpty(mWithdrawalRateBean.lawBindAlipayName)) {
            isPublicAlipayEdit = false;
            tvPubAlipayName.setText(mWithdrawalRateBean.lawBindAlipayName);
            etPubAlipayName.setText(mWithdrawalRateBean.lawBindAlipayName);
            tvPubAlipayAccount.setText(mWithdrawalRateBean.lawBindAlipayCount);
            etPubAlipayAccount.setText(mWithdrawalRateBean.lawBindAlipayCount);
        } else {
            isPublicAlipayEdit = true;
        }
    }

    /**
     * 绑定点击事件.
     */
    @OnClick({R.id.iv_back, R.id.tv_pub_alipay_modify, R.id.tv_pub_modify, R.id.tv_cash, R.id.ll_law_firm_pub, R.id.ll_law_firm_alipay, R.id.tv_all})
    public void onBindClick(View view) {
        // Dispatches the clicks registered through ButterKnife's @OnClick.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Switching method updates the selection, rate and tip first, then shows the matching
            // payee panel.
            case R.id.ll_law_firm_pub:
                isPublicAccount = true;
                changeAccount();
                changeContent();
                break;
            case R.id.ll_law_firm_alipay:
                isPublicAccount = false;
                changeAccount();
                changeContent();
                break;
            // The modify buttons only switch to the edit panel. The fields were already prefilled
            // by fillData when data existed.
            case R.id.tv_pub_modify:
                isPublicAccountEdit = true;
                changeContent();
                break;
            case R.id.tv_pub_alipay_modify:
                isPublicAlipayEdit = true;
                changeContent();
                break;
            case R.id.tv_cash:
                // In edit mode the trimmed name, bank and account number are checked in that
                // order, and the first empty one stops with a toast.
                if (isPublicAccount) {
                    if (isPublicAccountEdit) {
                        pubName = etPubName.getText().toString().trim();
                        if (TextUtils.isEmpty(pubName)) {
                            ToastUtils.showShort(etPubName.getHint());
                            ToastUtils.showShort("请补充收款单位信息后重试");
                            return;
                        }
                        pubBankName = etPubBankName.getText().toString().trim();
                        if (TextUtils.isEmpty(pubBankName)) {
                            ToastUtils.showShort("请补充收款单位信息后重试");
                            return;
                        }
                        pubBankNum = etPubBankNum.getText().toString().trim();
                        if (TextUtils.isEmpty(pubBankNum)) {
                            ToastUtils.showShort("请补充收款单位信息后重试");
                            return;
                        }
                    } else {
                        // In default mode the payee is read from the displayed saved values.
                        pubName = tvPubName.getText().toString();
                        pubBankName = tvPubBankName.getText().toString();
                        pubBankNum = etPubBankNum.getText().toString();
                    }
                } else {
                    if (isPublicAlipayEdit) {
                        // The Alipay edit fields are checked in order, and each failure shows that
                        // field's hint as the toast.
                        pubAlipayName = etPubAlipayName.getText().toString().trim();
                        if (TextUtils.isEmpty(pubAlipayName)) {
                            ToastUtils.showShort(etPubAlipayName.getHint());
                            return;
                        }
                        pubAlipayAccount = etPubAlipayAccount.getText().toString().trim();
                        if (TextUtils.isEmpty(pubAlipayAccount)) {
                            ToastUtils.showShort(etPubAlipayAccount.getHint());
                            return;
                        }
                    } else {
                        pubAlipayName = tvPubAlipayName.getText().toString().trim();
                        pubAlipayAccount = tvPubAlipayAccount.getText().toString().trim();
                    }
                }
                // The raw trimmed string, not the parsed double, is what cash sends.
                String mount = etCashMount.getText().toString().trim();
                if (TextUtils.isEmpty(mount)) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                // Text that cannot be parsed leaves value at 0, which is then checked against the
                // limits.
                double value = 0;
                try {
                    value = Double.parseDouble(mount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the configuration has not loaded, it is requested again and this tap ends;
                // the user must tap once more.
                if (mWithdrawalRateBean == null) {
                    getData();
                    return;
                }
                // Both bounds are inclusive. With min 10 and max 5000, 10 and 5000 pass while 9.99
                // and 5000.01 are rejected.
                if (value < min) {
                    ToastUtils.showShort("最小提现金额" + mWithdrawalRateBean.alipayMinimum + "元");
                    return;
                }
                if (value > max) {
                    ToastUtils.showShort("最大提现金额" + mWithdrawalRateBean.alipayHighest + "元");
                    return;
                }
                cash(mount);
                break;
            case R.id.tv_all:
                // Writes the balance as text, for example 1200.5 becomes "1200.5", and the watcher
                // then recomputes the fee.
                etCashMount.setText("" + mBalance);
                break;
            default:
                break;
        }
    }

    /**
     * 提现
     *
     * @param mount 提现金额
     */
    private void cash(String mount) {
        String type;
        //1支付宝，2为公对公
        if (isPublicAccount) {
            type = "2";
        } else {
            type = "1";
        }
        // All payee values for both methods are sent, and the type marks which set applies.
        mLoading.show();
        HttpUtils.getLawAlipayWithdraw(mLawyerId, mount, type,
                pubAlipayName, pubAlipayAccount, pubName, pubBankName, pubBankNum,
                new JsonCallback<BaseEntity<CashResult>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<CashResult>> response) {
                        mLoading.dismiss();
                        if (response.isSuccessful()) {
                            BaseEntity<CashResult> baseEntity = response.body();
                            if (TextUtils.equals("200", baseEntity.getCode())) {
                                // On success it opens the result screen, posts "1" on the
                                // "cash_success" LiveDataBus channel for any observers, and closes
                                // this screen.
                                IntentUtils.CashSuccessActivity(mCtx, mLawyerId);
                                LiveDataBus.get().with("cash_success", String.class).postValue("1");
                                finish();
                            } else {
                                ToastUtils.showShort(baseEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<CashResult>> response) {
                        super.onError(response);
                        ToastUtils.showShort(response.message());
                        mLoading.dismiss();
                    }
                });
    }

    /**************
     * AliPay.
     **************/
    private void getAliStr() {
        // Fetches the signed authorization string from the server and hands it to AuthTask to
        // start the Alipay SDK flow.
        mLoading.show();
        HttpUtils.getAliStr(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        String authInfo = baseEntity.getResult();
                        AuthTask(authInfo);
                    } else {
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                mLoading.dismiss();
            }
        });

    }


    /**
     * Marks messages that carry authorization results, so mHandler can tell them apart.
     */
    private static final int SDK_AUTH_FLAG = 0x3E9;
    public static final String TAG = "Alipay";

    /**
     * authV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread. Its
     * result map travels back to mHandler inside a Message.
     */
    private void AuthTask(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(LawyerCashPublicActivity.this);
                Map<String, String> result = authTask.authV2(authInfo, true);

                //得到授权之后得异步回调
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Holds first the "&"-separated segment that contains "auth_code", then just the text after
     * its "=".
     */
    private String auth_code;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * activity. handleMessage runs there, so it can show toasts and start requests.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i(TAG, "授权成功: -------  获取授权回调之后的数据  auth_code ===" + auth_code);
                        // 获取到支付宝返回的 auth_code 字符串
                        String str = payResult.getResult();
                        Log.i("Pay", "Pay:" + str);
                        // Parsing example: "success=true&auth_code=abc&user_id=1" yields the
                        // segment "auth_code=abc", and split("=")[1] then gives "abc".
                        String[] data = str.split("&");
                        for (int i = 0; i < data.length; i++) {
                            if (data[i].contains("auth_code")) {
                                auth_code = data[i];
                                break;
                            }
                        }
                        // 通过字符创获取 auth_code 的值
                        if (auth_code.contains("auth_code")) {
                            auth_code = auth_code.split("=")[1];
                        }
                        Log.i(TAG, "handleMessage: " + auth_code);
                        // 利用 auth_code 换取 获取支付宝用户的数据
                        doAsyncGetAliPayUser();
                    } else {
                        // 授权结果操作返回失败
                        Toast.makeText(LawyerCashPublicActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private AliBean mAliBean;

    /**
     * Trades auth_code for the Alipay user's uid and nickname, then passes them to bindAliPay.
     */
    private void doAsyncGetAliPayUser() {
        mLoading.show();
        HttpUtils.getAliUser(auth_code, new JsonCallback<BaseEntity<AliBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<AliBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<AliBean> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        mAliBean = baseEntity.getResult();
                        bindAliPay();
                    } else {
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<AliBean>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                mLoading.dismiss();
            }
        });
    }

    private void bindAliPay() {
        mLoading.show();
        // Links the Alipay uid and nickname to the lawyer id. The server's result replaces
        // mAliBean and its message is toasted either way, but the payee panels are not refreshed.
        HttpUtils.getBindAlipay(mAliBean.uid, mAliBean.nickName, mLawyerId, new JsonCallback<BaseEntity<AliBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<AliBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<AliBean> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        mAliBean = baseEntity.getResult();
                        ToastUtils.showShort(baseEntity.getMsg());
                    } else {
                        ToastUtils.showShort(baseEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<AliBean>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                mLoading.dismiss();
            }
        });
    }


}
