/*
 * Entry screen for one enterprise's contract features. initData reads a SubjectBean from the "ser"
 * extra and closes the screen if it is absent; otherwise it loads the user's permissions for that
 * enterprise into MyApplication. Each of the two entries checks a permission string through
 * CommonUtils.havePermission before opening the contract folder or contract management screen.
 * Those checks therefore rely on the list that getUserPerms stores, and onBindClick relies on
 * initData having set mSubjectBean.
 */
package com.quaratra.dahongsign.ui.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.entity.UserPermissionBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.List;

public class EnterPriseContractEntranceActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rl_contract_folder)
    public RelativeLayout rlContractFolder;
    @BindView(R.id.rl_contract_manager)
    public RelativeLayout rlContractManager;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    /**
     * Its enterpriseId keys both the permission request and every permission check on this screen.
     */
    private SubjectBean mSubjectBean;

    @Override
    protected void initView() {

        // Pads the toolbar below the status bar and switches the status bar to dark icons for the
        // light background.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        mSubjectBean = (SubjectBean) getIntent().getSerializableExtra("ser");
        // Without the bean there is no enterprise id to request or check permissions against, so
        // the screen closes before any request is made.
        if (mSubjectBean == null) {
            finish();
            return;
        }

        getUserPerms();
    }

    private void getUserPerms() {
        // The loading dialog from BaseActivity stays up until one of the two callbacks dismisses
        // it.
        mLoading.show();
        HttpUtils.getUserPerms(mSubjectBean.enterpriseId, new JsonCallback<BaseEntity<List<UserPermissionBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<UserPermissionBean>>> response) {
                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<List<UserPermissionBean>> entity = response.body();
                    // Only a "200" body replaces the stored permission list; any other code leaves
                    // the previously stored list in place for havePermission to read.
                    if ("200".equals(entity.getCode())) {
                        List<UserPermissionBean> datas = entity.getResult();
                        MyApplication.getInstance().setPerList(datas);
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<UserPermissionBean>>> response) {
                // The base handling runs first; the dialog is then dismissed and a generic
                // network-failure toast is shown.
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }


    /**
     * Reached through the generated binding's debouncing listeners. A failed permission check
     * returns early with a toast. The folder screen gets the whole bean, while the management
     * screen gets only the enterprise id.
     */
    @OnClick({R.id.iv_back, R.id.rl_contract_folder, R.id.rl_contract_manager})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.rl_contract_folder:
                if (!CommonUtils.havePermission(mSubjectBean.enterpriseId, "clientEnterprise:menu")) {
                    ToastUtils.showShort("权限不足，请联系管理员");
                    return;
                }
                IntentUtils.EnterPriseContractFileActivity(mCtx, mSubjectBean);
                break;
            case R.id.rl_contract_manager:
                if (!CommonUtils.havePermission(mSubjectBean.enterpriseId, "handlingSigning:menu")) {
                    ToastUtils.showShort("权限不足，请联系管理员");
                    return;
                }
                IntentUtils.EnterPriseContractActivity(mCtx, mSubjectBean.enterpriseId);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_enterprise_contract_entrance;
    }
}
