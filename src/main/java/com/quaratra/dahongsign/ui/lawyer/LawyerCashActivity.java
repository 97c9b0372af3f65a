/*
 * Lets a user withdraw a balance to a bound Alipay account. It reads the lawyer id and balance
 * from the launching intent, then fetches the withdrawal rate and the minimum and maximum amounts.
 * These values drive the fee shown while the amount is typed and the limit checks made before the
 * withdraw request is sent. Binding an account is a chain: fetch an auth string from the server,
 * run the Alipay SDK authorization on a worker thread, pass its result to a main-thread Handler
 * that extracts the auth code, look up the user with that code, then bind that user to the lawyer.
 * Every request calls mLoading.show() and dismisses it in both its success and error callbacks.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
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

public class LawyerCashActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_alipay_account)
    public TextView tvAlipayAccount;
    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.et_cash_mount)
    public EditText etCashMount;
    @BindView(R.id.tv_fee)
    public TextView tvFee;
    @BindView(R.id.tv_cash_intro)
    public TextView tvCashIntro;
    @BindView(R.id.tv_cash)
    public TextView tvCash;
    /**
     * Sent with the rate, withdraw and bind requests; null if the intent carried no "lawyerId"
     * extra.
     */
    private String mLawyerId;
    /**
     * Falls back to 0 when the intent has no "balance" extra; the "all" button copies this value
     * into the amount field.
     */
    private double mBalance;
    private WithdrawalRateBean mWithdrawalRateBean;
    /**
     * Fraction multiplied by the typed amount to get the fee; it stays 0 until the rate request
     * succeeds, so the fee reads 0 before then.
     */
    private double mRate;
    /**
     * Upper and lower withdraw limits parsed from the rate response; both are 0 until it arrives.
     */
    private double max;
    private double min;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("提现");
        mLawyerId = getIntent().getStringExtra("lawyerId");
        mBalance = getIntent().getDoubleExtra("balance", 0);
        tvBalance.setText("可提现 " + mBalance);

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_cash;
    }

    @Override
    public void initListener() {
        super.initListener();
        etCashMount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text makes parseDouble throw, so the fee shows "-" instead
                // of a number. For example, an amount of 100 at a rate of 0.006 gives 0.6 before
                // MyMathUtils.formatDouble is applied.
                try {
                    double v = Double.parseDouble(s.toString());
                    double v1 = MyMathUtils.formatDouble(v * mRate);
                    tvFee.setText("手续费￥" + v1);
                } catch (Exception e) {
                    tvFee.setText("手续费￥-");
                    e.printStackTrace();
                }

            }
        });
    }

    private void getData() {
        // Called on start and again from a withdraw tap made before the limits have loaded.
        mLoading.show();
        HttpUtils.getAlipayWithdrawalRate(mLawyerId, new JsonCallback<BaseEntity<WithdrawalRateBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<WithdrawalRateBean>> response) {
                mLoading.dismiss();
                // A response that is not successful leaves the screen unchanged apart from
                // dismissing the loading dialog.
                if (response.isSuccessful()) {
                    BaseEntity<WithdrawalRateBean> body = response.body();
                    // The server code is compared as the string "200"; any other code shows the
                    // server's message and keeps the previous limits.
                    if (TextUtils.equals("200", body.getCode())) {
                        mWithdrawalRateBean = body.getResult();
                        // A success response with no result closes the screen, because the limits
                        // cannot be checked without it.
                        if (mWithdrawalRateBean == null) {
                            finish();
                            return;
                        }
                        // Rate and limits arrive as strings and are parsed here; a non-numeric
                        // value throws. Until this runs, min and max stay 0 and the bean is null,
                        // so a withdraw tap requests the rate again instead of checking limits.
                        mRate = Double.parseDouble(mWithdrawalRateBean.alipayWithdrawalRate);
                        max = Double.parseDouble(mWithdrawalRateBean.alipayHighest);
                        min = Double.parseDouble(mWithdrawalRateBean.alipayMinimum);
                        // The withdraw tap refuses to proceed while this text is empty, so a
                        // lawyer with no bound name must bind through ll_alipay first.
                        tvAlipayAccount.setText(mWithdrawalRateBean.bindAlipayName);
                        fillData();
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }

            }

            @Override
            public void onError(Response<BaseEntity<WithdrawalRateBean>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                mLoading.dismiss();
            }
        });
    }

    private void fillData() {
        // Uses the raw minimum string from the response, not the parsed min, so the hint shows the
        // server's own formatting.
        etCashMount.setHint("最低提现金额" + mWithdrawalRateBean.alipayMinimum + "元");
        tvCashIntro.setText(mWithdrawalRateBean.personalWithdrawalInstructions);
    }

    @OnClick({R.id.iv_back, R.id.tv_cash, R.id.ll_alipay, R.id.tv_all})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cash:
                // The toast reuses the account field's hint as its message.
                if (TextUtils.isEmpty(tvAlipayAccount.getText().toString().trim())) {
                    ToastUtils.showShort(tvAlipayAccount.getHint());
                    return;
                }
                String s = etCashMount.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                // Text that fails to parse leaves v at 0, so it is rejected by the minimum check
                // whenever min is above 0.
                double v = 0;
                try {
                    v = Double.parseDouble(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The typed amount is not submitted here; the user taps again once the limits have
                // loaded.
                if (mWithdrawalRateBean == null) {
                    getData();
                    return;
                }
                // Both comparisons are strict. With min 10 and max 5000, an amount of 5 is
                // rejected, while 10 and 5000 are accepted.
                if (v < min) {
                    ToastUtils.showShort("最小提现金额" + mWithdrawalRateBean.alipayMinimum + "元");
                    return;
                }
                if (v > max) {
                    ToastUtils.showShort("最大提现金额" + mWithdrawalRateBean.alipayHighest + "元");
                    return;
                }

                // Sends the trimmed text as typed rather than the parsed double.
                cash(s);

                break;
            case R.id.ll_alipay:
                getAliStr();
                break;
            case R.id.tv_all:
                // String concatenation of a double always adds a decimal part, so a balance of 100
                // becomes "100.0". Setting the text also fires the watcher, which updates the fee.
                etCashMount.setText(mBalance + "");
                break;
        }
    }

    /**
     * On code 200 it opens the success screen, posts "1" under the "cash_success" key of
     * LiveDataBus for any observer, then closes this screen.
     */
    private void cash(String s) {
        mLoading.show();
        HttpUtils.getAlipayWithdraw(mLawyerId, s, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        IntentUtils.CashSuccessActivity(mCtx, mLawyerId);
                        LiveDataBus.get().with("cash_success", String.class).postValue("1");
                        finish();
                    } else {
                        ToastUtils.showShort(body.getMsg());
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
     * Fetches the auth info string that the SDK authorization in AuthTask needs.
     */
    private void getAliStr() {
        mLoading.show();
        HttpUtils.getAliStr(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        String authInfo = body.getResult();
                        AuthTask(authInfo);
                    } else {
                        ToastUtils.showShort(body.getMsg());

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

    public static final String TAG = "Alipay";
    /**
     * Tags the message that carries the SDK result to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 1001;
    /**
     * Set by mHandler from the authorization result and read by doAsyncGetAliPayUser.
     */
    private String auth_code;

    /**
     * authV2 is run off the main thread; its result map travels back to mHandler as msg.obj, where
     * the views can be touched.
     */
    private void AuthTask(final String authInfo) {

        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LawyerCashActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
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
     * The no-argument Handler takes the Looper of the thread that builds the activity, which is
     * the main thread, so handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000 表示授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i(TAG, "授权成功: -------  获取授权回调之后的数据");
                        String auth = payResult.getResult();
                        Log.i("Pay", "Pay: result received");

                        // Example: the result "success=true&auth_code=abc&result_code=200" splits
                        // on "&", and the first piece containing "auth_code" is "auth_code=abc".
                        String[] split = auth.split("&");
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].contains("auth_code")) {
                                auth_code = split[i];
                                break;
                            }
                        }
                        if (auth_code.contains("auth_code")) {
                            // Keeps only the text between the first and second "="; for
                            // "auth_code=abc" that is "abc".
                            auth_code = auth_code.split("=")[1];
                        }

                        Log.i(TAG, "handleMessage: auth_code parsed");
                        doAsyncGetAliPayUser();

                    } else {
                        Toast.makeText(LawyerCashActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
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
     * Sends the auth code to the server and shows the returned nickname at once, then binds that
     * user to the lawyer.
     */
    private void doAsyncGetAliPayUser() {
        mLoading.show();
        HttpUtils.getAliUser(auth_code, new JsonCallback<BaseEntity<AliBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<AliBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<AliBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        mAliBean = body.getResult();
                        tvAlipayAccount.setText(mAliBean.nickName);
                        bindAliPay();
                    } else {
                        ToastUtils.showShort(body.getMsg());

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

    /**
     * Sends the uid and nickname from the previous lookup together with the lawyer id. On code
     * 200, mAliBean is replaced by the response result. Both outcomes show the server's message.
     */
    private void bindAliPay() {
        mLoading.show();
        HttpUtils.getBindAlipay(mAliBean.uid, mAliBean.nickName, mLawyerId, new JsonCallback<BaseEntity<AliBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<AliBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<AliBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        mAliBean = body.getResult();
                        ToastUtils.showShort(body.getMsg());
                    } else {
                        ToastUtils.showShort(body.getMsg());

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
