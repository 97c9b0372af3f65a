/*
 * Lets a lawyer pick a consulting fee and save it. initView reads the lawyer id, the current price
 * and the consulting time in minutes from the launching intent and shows them. The first tap on
 * the fee row fetches the price list from the server, caches it in mFeeBeanList and feeList, and
 * opens a chooser; later taps reuse the cache. A chosen item updates both the label and
 * consultingPrice. Saving sends consultingPrice to the server. On a "200" code it posts "1" on the
 * lawyer_data_refresh LiveDataBus channel and then closes.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.ListChooseDialog;
import com.quaratra.dahongsign.listener.MyOnClickListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.beans.ServiceFeeBean;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class LawyerServiceFeeConfigActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView  tvTitle;
    @BindView(R.id.tv_account)
    public TextView  tvAccount;
    @BindView(R.id.toolbar)
    public Toolbar   toolbar;
    @BindView(R.id.tv_fee)
    public TextView  tvFee;
    @BindView(R.id.tv_save)
    public TextView  tvSave;
    @BindView(R.id.ll_fee)
    public LinearLayout llFee;
    @BindView(R.id.tv_time)
    public TextView     tvTime;


    /**
     * Time in minutes as received from the intent; it is shown in whole hours.
     */
    private int    consultingTime;
    /**
     * Price without the unit suffix. It starts as the intent value, is replaced when an item is
     * picked, and is the value the save request sends.
     */
    private String consultingPrice;
    private String        mLawyerId;
    /**
     * Display strings with "元" appended, in the same order as mFeeBeanList, so a chooser position
     * matches the bean at that index.
     */
    private List<String>  feeList     = new ArrayList<>();
    /**
     * Null until the first successful list request. Whether it is non-empty decides if a tap on
     * the fee row hits the network.
     */
    private List<ServiceFeeBean> mFeeBeanList;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_service_fee_config;
    }

    @Override
    protected void initView() {
        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        tvTitle.setText("服务费用管理");

        mLawyerId = getIntent().getStringExtra("lawyerId");
        consultingPrice = getIntent().getStringExtra("consultingPrice");
        // Defaults to 0 when the extra is absent.
        consultingTime = getIntent().getIntExtra("consultingTime", 0);

        tvFee.setText(consultingPrice + "元");
        // Integer division drops leftover minutes: 90 shows as "1小时" and 30 as "0小时".
        tvTime.setText(consultingTime / 60 + "小时");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.ll_fee, R.id.tv_save})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_fee:
                // With a cached list the dialog opens without a request. Otherwise getFee fetches
                // the list and opens the dialog itself once data arrives.
                if (mFeeBeanList != null && mFeeBeanList.size() > 0) {
                    showListChooseDialog();
                } else {
                    getFee();
                }
                break;
            case R.id.tv_save:
                // Validates the text shown in the label; when it is empty, the view's hint is
                // shown as the toast message.
                String fee = tvFee.getText().toString().trim();
                if (TextUtils.isEmpty(fee)){
                    ToastUtils.showShort(tvFee.getHint());
                    return;
                }
                setFee(fee);
                break;
        }
    }

    /**
     * 获取服务费用列表
     */
    private void getFee() {
        // The loader is dismissed in both callbacks, so it cannot stay up after the request ends.
        mLoading.show();
        HttpUtils.getServicePriceList(new JsonCallback<BaseEntity<List<ServiceFeeBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<List<ServiceFeeBean>>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<List<ServiceFeeBean>> body = response.body();
                    // The business code in the body is compared as the string "200"; any other
                    // code shows the server's message instead.
                    if (TextUtils.equals("200", body.getCode())) {
                        mFeeBeanList = body.getResult();
                        if (mFeeBeanList != null && mFeeBeanList.size() > 0) {
                            // Cleared before refilling so that a repeated fetch does not duplicate
                            // entries.
                            feeList.clear();
                            for (int i = 0; i < mFeeBeanList.size(); i++) {
                                // A servicePrice of 200, for example, becomes the entry "200元".
                                feeList.add(mFeeBeanList.get(i).servicePrice + "元");
                            }
                            showListChooseDialog();
                        } else {
                            ToastUtils.showShort("暂无数据");
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<ServiceFeeBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * 显示列表选择弹窗
     */
    private void showListChooseDialog() {
        ListChooseDialog listChooseDialog = new ListChooseDialog(mCtx, feeList, "选择服务费用");
        listChooseDialog.setMyOnClickListener(new MyOnClickListener() {
            @Override
            public void onItemClick(int position, String name) {
                tvFee.setText(name);
                // Strips the unit back off so the saved value is the bare number: "200元" becomes
                // "200".
                consultingPrice = name.replace("元", "");
            }
        });
        listChooseDialog.show();
    }

    /**
     * 设置服务费用
     */
    private void setFee(String fee) {
        mLoading.show();
        HttpUtils.getServiceMoney(mLawyerId, consultingPrice, new JsonCallback<BaseEntity<String>>() {


            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        // Posted before finish, so observers of that channel learn of the saved
                        // change.
                        LiveDataBus.get()
                                .with("lawyer_data_refresh", String.class)
                                .postValue("1");
                        ToastUtils.showShort(body.getMsg());
                        // The screen closes only on a success code; on failure it stays open so
                        // the user can try again.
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
}
