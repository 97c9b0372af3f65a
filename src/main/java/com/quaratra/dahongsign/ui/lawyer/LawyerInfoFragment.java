/*
 * Shows a summary card for one lawyer. initData fetches that lawyer's home data by id and fills
 * the bound views from the SignLawyer part of the reply. A loading indicator is shown while the
 * request runs and is dismissed on both success and error. setData runs only when the HTTP call
 * succeeded, the body code is "200" and the result is non-null. Tapping tv_home opens the lawyer
 * detail screen for the same id.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerHomeBean;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LawyerInfoFragment extends BaseFragment {
    @BindView(R.id.tv_service_num)
    public TextView tvServiceNum;
    @BindView(R.id.tv_fans_num)
    public TextView tvFansNum;
    @BindView(R.id.rb_praise)
    public RecyclerView rbPraise;
    @BindView(R.id.tv_lawyer_name)
    public TextView tvLawyerName;
    @BindView(R.id.iv_head)
    public RoundedImageView ivHead;
    @BindView(R.id.tv_law_firm)
    public TextView tvLawFirm;
    @BindView(R.id.tv_case_type)
    public TextView tvCaseType;
    @BindView(R.id.tv_work_age)
    public TextView tvWorkAge;
    @BindView(R.id.tv_home)
    public TextView tvHome;
    @BindView(R.id.tv_praise)
    public TextView tvPraise;

    /**
     * Set only by the one-argument constructor. It is passed as-is both to the home-data request
     * and to the detail screen.
     */
    private String lawyerId;

    /**
     * Leaves lawyerId null.
     */
    public LawyerInfoFragment() {
    }

    public LawyerInfoFragment(String lawyerId) {
        this.lawyerId = lawyerId;
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        mLoading.show();
        HttpUtils.getSignLawyerHome(lawyerId, new JsonCallback<BaseEntity<LawyerHomeBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LawyerHomeBean>> response) {
                mLoading.dismiss();
                // Success has two levels. A failed HTTP status or any code other than "200" leaves
                // the views unchanged, with the loading indicator already dismissed.
                if (response.isSuccessful()) {
                    BaseEntity<LawyerHomeBean> entity = response.body();
                    // TextUtils.equals returns false for a null code instead of throwing.
                    if (TextUtils.equals("200", entity.getCode())) {
                        LawyerHomeBean result = entity.getResult();
                        if (result != null) {
                            setData(result.SignLawyer);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<LawyerHomeBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    private void setData(LawyerIntroBean bean) {
        tvServiceNum.setText(bean.getServiceNum());
        tvFansNum.setText(bean.fansCount);
        tvLawyerName.setText(bean.getLawyerName());
        GlideUtils.loadHeadImage(mCtx, bean.lawyerHeadImg, ivHead);
        tvLawFirm.setText(bean.getLawFirm());
        // The year count is shown with a fixed unit suffix, so an employment year of 5 displays as
        // "5 年".
        tvWorkAge.setText(bean.getEmploymentYear() + " 年");
        try {
            List<CaseTypeBean> caseTypeName = bean.getCaseTypeName();
            StringBuilder builder = new StringBuilder();
            // Each name gets a trailing "、". For example, [A, B] builds "A、B、" and the
            // deleteCharAt below trims it to "A、B".
            for (int i = 0; i < caseTypeName.size(); i++) {
                builder.append(caseTypeName.get(i).getCase_type_name()).append("、");
            }

            // An empty list leaves the builder at length 0, so deleteCharAt(-1) throws. A null
            // list throws at size(). Either exception is caught, and tvCaseType keeps its earlier
            // text.
            StringBuilder stringBuilder = builder.deleteCharAt(builder.length() - 1);
            tvCaseType.setText(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is an exact comparison with 0f. Only a score of exactly zero shows the tvPraise
        // text. Any other score, for example 0.5, hides that text and draws the star row through
        // MyCommonUtil.setStar.
        if (bean.lawyerScore==0f){
            tvPraise.setVisibility(View.VISIBLE);
            rbPraise.setVisibility(View.GONE);
        }else {
            tvPraise.setVisibility(View.GONE);
            rbPraise.setVisibility(View.VISIBLE);
            MyCommonUtil.setStar(mCtx, rbPraise, bean.lawyerScore);
        }
        // ivHead is loaded a second time, now from getLawyerHeadimg() instead of the lawyerHeadImg
        // field used above.
        GlideUtils.loadHeadImage(mCtx,bean.getLawyerHeadimg(),ivHead);
    }

    @Override
    public int initLayoutId() {
        return R.layout.frag_lawyer_info;
    }

    @OnClick(R.id.tv_home)
    public void onBindClick(View view) {
        // Only tv_home is routed here, so the switch has one case. Any other id is ignored.
        switch (view.getId()){
            case R.id.tv_home:
                IntentUtils.lawyerDetailActivity(mCtx,lawyerId);
                break;
        }
    }
}
