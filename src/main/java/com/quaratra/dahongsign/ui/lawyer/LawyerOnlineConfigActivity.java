/*
 * Lets a lawyer change the service period and whether that period is shown, seeding both from
 * intent extras. Tapping the time opens TimeSelectDialog preloaded with the current start and end,
 * and the chosen pair is sent to the server. Tapping the check icon sends the opposite of its
 * current state. Local state (startTime, endTime and the icon's selected flag) changes only after
 * the server answers code "200", and each success posts "1" on "lawyer_data_refresh".
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.TimeSelectDialog;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;

/**
 * 在线时间设置：服务时段与是否展示在线时间
 */
public class LawyerOnlineConfigActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_publish_count)
    TextView tvPublishCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    private String mLawyerId;
    /**
     * These seed the picker and are replaced only after a successful save, so after a failure the
     * dialog reopens at the last saved values.
     */
    private String startTime;
    private String endTime;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_online_config;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("在线时间管理");
        mLawyerId = getIntent().getStringExtra("lawyerId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // Both must be non-empty to show a range; otherwise the label keeps its layout text.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tvTime.setText(startTime + "-" + endTime);
        }
        // The icon's selected state is the only record of the flag: selected when the extra equals
        // "1", and unselected when it is missing or holds anything else.
        ivCheck.setSelected(TextUtils.equals("1", getIntent().getStringExtra("isOpenOnlineTime")));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_time, R.id.iv_check})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                // The extras may be absent, so String2timeEntity can receive null here.
                TimeSelectDialog dialog = new TimeSelectDialog(this,
                        MyCommonUtil.String2timeEntity(startTime), MyCommonUtil.String2timeEntity(endTime));
                dialog.setCommonTimeListener(new TimeSelectDialog.CommonTimeListener() {
                    @Override
                    public void onTimeSelected(TimeEntity start, TimeEntity end) {
                        setTime(MyCommonUtil.timeEntity2String(start), MyCommonUtil.timeEntity2String(end));
                    }
                });
                dialog.show();
                break;
            case R.id.iv_check:
                // Requests the toggled value but does not flip the icon yet; the callback applies
                // it on success.
                setOpen(!ivCheck.isSelected());
                break;
        }
    }

    /**
     * 设置在线时间 HH:mm
     */
    private void setTime(String start, String end) {
        mLoading.show();
        HttpUtils.getConfiguringOnlineTime(mLawyerId, start, end, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                ToastUtils.showShort(body.getMsg());
                if (TextUtils.equals("200", body.getCode())) {
                    // start and end are captured from the call, so the values stored are exactly
                    // those sent.
                    startTime = start;
                    endTime = end;
                    tvTime.setText(start + "-" + end);
                    LiveDataBus.get().with("lawyer_data_refresh", String.class).postValue("1");
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                // On failure nothing local changes, so the screen keeps showing the last confirmed
                // state.
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    /**
     * 是否展示在线时间：1 展示，0 不展示
     */
    private void setOpen(boolean open) {
        mLoading.show();
        // The boolean is sent as "1" or "0", the same form as the isOpenOnlineTime extra read at
        // startup.
        HttpUtils.getOpenOnlineTime(mLawyerId, open ? "1" : "0", new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                ToastUtils.showShort(body.getMsg());
                if (TextUtils.equals("200", body.getCode())) {
                    // Sets the icon to the requested value instead of toggling it again, so the
                    // icon matches what the server accepted.
                    ivCheck.setSelected(open);
                    LiveDataBus.get().with("lawyer_data_refresh", String.class).postValue("1");
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }
}
