/*
 * Collects an appointment request (one service type, a phone number and a case description) and
 * passes it to the online matching screen when the server reports free matches left. initData
 * loads the case types into typeList. The service-type row opens a single-choice dialog over that
 * list, which stores the chosen ids in caseTypeIds. The submit button validates the three inputs
 * before getNum asks the server for the remaining match count. caseTypeIds, phone and desc are
 * fields so the asynchronous callback in getNum can read the values captured at submit time.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CaseTypeDialog;
import com.quaratra.dahongsign.listener.OnMulClickListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.beans.OnlineMatchingBean;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AppointmentCaseActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_service_type)
    LinearLayoutCompat llServiceType;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_case_desc)
    AppCompatEditText etCaseDesc;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_service_desc)
    TextView tvServiceDesc;
    @BindView(R.id.iv_process)
    ImageView ivProcess;
    @BindView(R.id.cl_desc)
    ConstraintLayout clDesc;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.ll_input)
    LinearLayoutCompat llInput;
    /**
     * Filled only by getCaseTypeList on a successful, non-empty response; showCaseTypeDialog hands
     * it to a new dialog on each tap, so a tap before loading finishes passes an empty list.
     */
    private List<CaseTypeBean> typeList = new ArrayList<>();
    /**
     * An empty string means no service type has been chosen yet; the submit check relies on this,
     * and the dialog callback overwrites it with the chosen ids.
     */
    private String caseTypeIds = "";
    private String phone;
    private String desc;

    @Override
    protected int getContentView() {
        return R.layout.activity_appointment_case;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("约案件");
    }

    @Override
    protected void initData() {
        getCaseTypeList();
    }

    /**
     * The submit branch checks in a fixed order: service type, then phone, then description. It
     * shows a toast for the first missing value and stops there, and phone and desc are stored
     * only as each check is reached. Only emptiness is tested, so any non-empty phone text passes.
     */
    @OnClick({R.id.iv_back, R.id.ll_service_type, R.id.tv_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_service_type:
                showCaseTypeDialog();
                break;
            case R.id.tv_appointment:
                if (TextUtils.isEmpty(caseTypeIds)) {
                    ToastUtils.showShort("请选择服务类型");
                } else {
                    phone = etPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showShort("请输入手机号");
                    } else {
                        desc = etCaseDesc.getText().toString();
                        if (TextUtils.isEmpty(desc)) {
                            ToastUtils.showShort("请输入您的案件描述");
                        } else getNum();
                    }
                }
                break;
        }
    }

    /**
     * Only a successful response with code "200" is acted on; other codes are ignored without a
     * message. A count above zero closes this screen and opens the matching screen with the count
     * as a string plus the stored ids, phone and desc, so num 3 is passed as "3". Zero or less
     * shows a toast saying no free match is left today.
     */
    private void getNum() {
        HttpUtils.onlineMatchingNum(new JsonCallback<BaseEntity<OnlineMatchingBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OnlineMatchingBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<OnlineMatchingBean> entity = response.body();
                    String code = entity.getCode();
                    if (TextUtils.equals("200", code)) {
                        int num = entity.getResult().num;
                        if (num > 0) {
                            finish();
                            IntentUtils.onlineMatchingActivity(mCtx, num + "", caseTypeIds, phone, desc);
                        } else
                            ToastUtils.showShort("抱歉，您今天没有免费匹配机会了！");
                    }
                }
            }
        });
    }

    /**
     * A null or empty result leaves the previous contents of typeList in place instead of clearing
     * it.
     */
    private void getCaseTypeList() {
        HttpUtils.getCaseTypeList(new JsonCallback<BaseEntity<List<CaseTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<CaseTypeBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<CaseTypeBean>> entity = response.body();
                    String code = entity.getCode();
                    if (TextUtils.equals("200", code)) {
                        List<CaseTypeBean> result = entity.getResult();
                        if (null != result && result.size() != 0) {
                            typeList.clear();
                            typeList.addAll(result);
                        }
                    }
                }
            }
        });
    }

    /**
     * The listener writes the chosen names into the label and the ids into caseTypeIds, which is
     * the value the submit check reads.
     */
    private void showCaseTypeDialog() {
        CaseTypeDialog caseTypeDialog = new CaseTypeDialog(mCtx, typeList);
        caseTypeDialog.setTitle("服务类型");
        caseTypeDialog.setToastText("请选择服务类型");
        caseTypeDialog.setMultiple(false);
        caseTypeDialog.setOnItemClickListener(new OnMulClickListener() {
            @Override
            public void onClick(String caseNames, String caseIds) {
                tvServiceType.setText(caseNames);
                caseTypeIds = caseIds;
            }
        });
        caseTypeDialog.show();
    }
}
