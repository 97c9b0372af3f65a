/*
 * Shows the detail of one customized lawyer-letter order and routes its action buttons. The lawyer
 * and order ids come from the launching intent. getData fetches the order over HTTP, keeps it in
 * orderBean and passes it to fillData, which fills the text views and picks which buttons show by
 * the order state. The click handler reads orderBean to open the submit, modify or preview
 * screens, and does nothing while orderBean is null. A "1" on the lawyer_letter_refresh bus
 * channel runs getData again, so the page reloads when another screen posts that value.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.LawyerLetterCustomDetailBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

/**
 * 律师函定制详情页
 */
public class LawyerLetterCustomDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_customer_source)
    public TextView tvCustomerSource;
    @BindView(R.id.tv_custom_name)
    public TextView tvCustomName;
    @BindView(R.id.tv_custom_phone)
    public TextView tvCustomPhone;
    @BindView(R.id.ll_custom_phone)
    public LinearLayout llCustomPhone;
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.ll_1)
    public LinearLayout ll1;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    public LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    public LinearLayout llEndTime;
    @BindView(R.id.tv_submit_result)
    public TextView tvSubmitResult;
    @BindView(R.id.tv_view_result)
    public TextView tvViewResult;
    @BindView(R.id.tv_modify_result)
    public TextView tvModifyResult;
    @BindView(R.id.ll_finish)
    public LinearLayout llFinish;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;


    /**
     * Order being shown. It is read from the intent and sent with every detail request and every
     * submit or modify launch.
     */
    private String orderId;
    /**
     * Last order returned by the server. It is null until a load returns a result, and a later
     * response with no result sets it back to null, which makes the three result buttons do
     * nothing.
     */
    private LawyerLetterCustomDetailBean orderBean;
    private String mLawyerId;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_letter_custom_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        // Either extra may be absent. Only an empty lawyerId closes the page.
        mLawyerId = getIntent().getStringExtra("lawyerId");
        orderId = getIntent().getStringExtra("orderId");
        // finish() only asks the system to close the activity. The rest of this method still runs,
        // so the title is set either way.
        if (TextUtils.isEmpty(mLawyerId)) finish();
        tvTitle.setText("定制详情");
    }


    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Observing with this activity as owner ties delivery to its lifecycle. Any value other
        // than "1" is ignored.
        LiveDataBus.get().with("lawyer_letter_refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.equals("1", s)) {
                    getData();
                }
            }
        });
    }

    private void getData() {
        // The loading dialog is dismissed in both callbacks. When the HTTP response is not
        // successful, it is dismissed with no message shown.
        mLoading.show();
        HttpUtils.customizedLetterDetail(orderId, mLawyerId, new JsonCallback<BaseEntity<LawyerLetterCustomDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LawyerLetterCustomDetailBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<LawyerLetterCustomDetailBean> body = response.body();
                    // The server code is compared as a string, so only the exact text "200" counts
                    // as success. Any other code shows the server's message as a toast.
                    if (TextUtils.equals("200", body.getCode())) {
                        orderBean = body.getResult();
                        if (orderBean != null) fillData(orderBean);
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<LawyerLetterCustomDetailBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                // The user sees the exception's own message as the toast for a failed request.
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * Copies fields of the order into the views, and sets the status text and its color from
     * orderState through CommonUtils.
     */
    private void fillData(LawyerLetterCustomDetailBean orderBean) {
        String orderState = orderBean.orderState;
        tvStatus.setText(CommonUtils.getLawyerOrderState(orderState));
        CommonUtils.setLawyerOrderStateColor(tvStatus, orderState);
        tvOrderNum.setText(orderBean.orderNum);
        tvOrderTime.setText(orderBean.insertTime);
        tvCustomerSource.setText(orderBean.orderResource);
        // Name and sex text are joined with one space. Java string concatenation prints a null
        // part as the text null.
        tvCustomName.setText(orderBean.customeName+" "+orderBean.contactsSexTxt);
        tvCustomPhone.setText(orderBean.customePhone);
        tv1.setText(orderBean.customizedRequirements);


        // Only states "2" and "8" change the buttons: "2" shows the submit button and hides the
        // finish row, and "8" does the reverse. Any other state leaves both as the layout or an
        // earlier fill left them.
        if (TextUtils.equals("2",orderState)){
            tvSubmitResult.setVisibility(View.VISIBLE);
            llFinish.setVisibility(View.GONE);
        }else if (TextUtils.equals("8",orderState)){
            tvSubmitResult.setVisibility(View.GONE);
            llFinish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All four views route here. The three result actions return early until orderBean is loaded.
     */
    @OnClick({R.id.iv_back,R.id.tv_submit_result,R.id.tv_view_result,R.id.tv_modify_result})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_submit_result://提交结果
                if (orderBean == null) {
                    return;
                }
                // Submitting passes null as the order, while the modify case passes orderBean to
                // the same launcher.
                IntentUtils.LawyerLetterModifyOrSubmitActivity(mCtx,mLawyerId,orderId,null);
                break;
            case R.id.tv_view_result://查看结果
                if (orderBean == null) {
                    return;
                }
                // Opens the result file named by the order's orderFile field.
                IntentUtils.previewFile(mCtx,orderBean.orderFile);
                break;
            case R.id.tv_modify_result://修改
                if (orderBean == null) {
                    return;
                }
                IntentUtils.LawyerLetterModifyOrSubmitActivity(mCtx,mLawyerId,orderId,orderBean);
                break;
            default:
                break;
        }
    }
}
