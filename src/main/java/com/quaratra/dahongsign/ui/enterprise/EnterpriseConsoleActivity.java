/*
 * Shows one enterprise's summary (name, legal person, admin, employee count), fetched from the
 * server for the id passed in the launching Intent, and routes taps on its rows to other screens.
 * initView reads the id and initData calls loadData. The load callback caches the record in
 * mResult and fills the text views; the row handlers read mResult and refetch instead of
 * navigating while it is null. Two LiveDataBus channels link it to other screens: "refresh" with
 * value "1" reloads it, and "console_close" marks it closing and finishes it. Most actions are
 * gated by CommonUtils.havePermission on the enterprise id and a permission key.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.SingleChooseDialog;
import com.quaratra.dahongsign.entity.DepartmentSerBean;
import com.quaratra.dahongsign.entity.EnterpriseBean;
import com.quaratra.dahongsign.entity.EnterpriseManagerResultBean;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.listener.OnPermissionListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseConsoleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.tv_admin)
    TextView tvAdmin;
    @BindView(R.id.tv_employees)
    TextView tvEmployees;
    @BindView(R.id.rl_enterprise_info)
    RelativeLayout rlEnterpriseInfo;
    @BindView(R.id.rl_organizational_structure)
    RelativeLayout rlOrganizationalStructure;
    @BindView(R.id.rl_seal_manager)
    RelativeLayout rlSealManager;
    /**
     * Enterprise id from the Intent extra "id", used by every request, permission check and
     * navigation call here; null if the extra was absent.
     */
    private String mId;
    /**
     * Set once a "console_close" event arrives, so a request callback that lands afterwards leaves
     * the loading dialog alone on the finishing screen.
     */
    private boolean isClose = false;
    /**
     * Last record returned by loadData; stays null until a "200" response carries a non-null
     * result, and the row handlers treat null as not loaded yet.
     */
    private EnterpriseManagerResultBean.RecordsBean mResult;
    /**
     * Runtime permissions requested before choosing a new enterprise avatar; the avatar branch in
     * onClick may replace this array with a four-entry one.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    @Override
    protected void initView() {
        // Pads the toolbar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("企业控制台");
        // Reads the id that loadData, the permission checks and every navigation call depend on.
        mId = getIntent().getStringExtra("id");

    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any screen posting "1" on "refresh" makes this one reload, and other values are ignored;
        // observing with this activity as owner ties the subscription to its lifecycle.
        LiveDataBus.get().with("refresh", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (TextUtils.equals("1", s)){
                            loadData();
                        }
                    }
                });

        // Lets another screen close the console; after finishing, it posts "1" on "refresh" so
        // screens observing that channel reload.
        LiveDataBus.get().with("console_close", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        isClose = true;
                        finish();
                        LiveDataBus.get().with("refresh", String.class).postValue("1");
                    }
                });

    }

    /**
     * Hides the BaseActivity loading dialog only while the screen is not closing and the dialog is
     * actually showing.
     */
    private void dismissProgressDialog() {
        if (isClose) {
            return;
        }
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Requests the record for mId with the loading dialog shown. A response counts only when its
     * body code is "200"; then a non-null result replaces mResult and is displayed, while a null
     * result keeps the previous view. Any other code toasts the server message, and a transport
     * error toasts the exception message.
     */
    private void loadData() {
        mLoading.show();
        HttpUtils.getsignEnterpriseInfo(mId, new JsonCallback<BaseEntity<EnterpriseManagerResultBean.RecordsBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<EnterpriseManagerResultBean.RecordsBean>> response) {
                dismissProgressDialog();
                BaseEntity<EnterpriseManagerResultBean.RecordsBean> entity = response.body();
                if (TextUtils.equals("200", entity.getCode())) {
                    mResult = entity.getResult();
                    if (mResult != null) {
                        fillData(mResult);
                    }
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<EnterpriseManagerResultBean.RecordsBean>> response) {
                super.onError(response);
                dismissProgressDialog();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * Writes the four summary fields; each one except the name is shown after its fixed label
     * through string concatenation.
     */
    private void fillData(EnterpriseManagerResultBean.RecordsBean mResult) {
        tvEnterpriseName.setText(mResult.enterpriseName);
        tvLegalPerson.setText("法人：" + mResult.legalPerson);
        tvAdmin.setText("管理员：" + mResult.adminUserName);
        tvEmployees.setText("员工数量：" + mResult.emplyeeNum);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_enterprise_console;
    }

    /**
     * One handler serves the back arrow and five rows. The info, structure and seal rows need
     * mResult: with none loaded, a tap only starts loadData and the user must tap again. The
     * member and contract rows need only mId and run no permission check here.
     */
    @OnClick({R.id.iv_back, R.id.rl_enterprise_info, R.id.rl_organizational_structure, R.id.rl_seal_manager,R.id.rl_enterprise_member,R.id.rl_enterprise_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_enterprise_info:
                if (mResult == null) {
                    loadData();
                    return;
                }
                if (!CommonUtils.havePermission(mId,"/enterprise/information/list")){
                    ToastUtils.showShort("权限不足，请联系管理员");
                    return;
                }
                // Positions 0 and 1 are always listed; position 2 (avatar change) is added only
                // when the record's userId equals the current user's uid, so only that user can
                // choose it.
                List<String> list = new ArrayList<>();
                list.add("变更法人信息");
                list.add("转让管理员");
                if (TextUtils.equals(mResult.userId, mUtils.getUid())) {
                    list.add("更换企业头像");
                }
                SingleChooseDialog chooseDialog = new SingleChooseDialog(mCtx, list);
                chooseDialog.setOnItemClickListener(new OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                // Guards against mResult having been cleared between building the
                                // menu and choosing from it.
                                if (mResult != null) {
                                    if (!CommonUtils.havePermission(mId,"/changeOfLegalPerson")){
                                        ToastUtils.showShort("权限不足，请联系管理员");
                                        return;
                                    }
                                    IntentUtils.changeLegalPersonInfoActivity(mCtx, mResult);
                                }
                                break;
                            case 1:
                                // Unlike case 0 there is no null check on mResult here, so the
                                // record is passed on as it is.
                                if (!CommonUtils.havePermission(mId,"/changeOfAdmin")){
                                    ToastUtils.showShort("权限不足，请联系管理员");
                                    return;
                                }
                                IntentUtils.changeAdminActivity(mCtx, mResult);
                                break;
                            case 2:
                                // On Android 11 (API R) and later the request adds
                                // MANAGE_EXTERNAL_STORAGE; the new array replaces the field, so
                                // later requests from this activity use it too.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    needPermissions = new String[]{
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.MANAGE_EXTERNAL_STORAGE
                                    };
                                }
                                // Uses request code 1 and supplies a rationale and a denial
                                // message; the listener's onHead receives a head image URL and
                                // passes it to setEnterpriseLogo, while allGranted does nothing.
                                getCommonPermission(1, needPermissions, StringUtils.getString(R.string.storge_camera_permission), "您拒绝了权限，将无法上传头像", new OnPermissionListener() {
                                    @Override
                                    public void onHead(String headUrl) {
                                        setEnterpriseLogo(headUrl,mId);
                                    }

                                    @Override
                                    public void allGranted() {

                                    }
                                });
                                break;
                        }
                        // Reached only when no permission check returned early, so a denied check
                        // leaves the menu open.
                        chooseDialog.dismiss();
                    }
                });
                chooseDialog.show();
                break;
            case R.id.rl_organizational_structure:
                if (mResult == null) {
                    loadData();
                    return;
                }
                if (!CommonUtils.havePermission(mId,"enterprise:menu")){
                    ToastUtils.showShort("权限不足，请联系管理员");
                    return;
                }
                // Opens the structure screen for the enterprise itself, built from its id and name
                // with an empty third value and a null second argument.
                DepartmentSerBean bean = new DepartmentSerBean(mId, mResult.enterpriseName, "");
                IntentUtils.organizationalStructureActivity(mCtx, bean, null);
                break;
            case R.id.rl_seal_manager:
                if (mResult == null) {
                    loadData();
                    return;
                }
                if (!CommonUtils.havePermission(mId,"enterprise:seals:menu")){
                    ToastUtils.showShort("权限不足，请联系管理员");
                    return;
                }
                // Passes a fixed title string along with the loaded record.
                IntentUtils.enterpriseSealManagerActivity(mCtx, "印章管理", mResult);
                break;
            case R.id.rl_enterprise_member:
                IntentUtils.MemberHomeActivity(mCtx,mId);
                break;

            case R.id.rl_enterprise_contract:
                IntentUtils.EnterPriseContractActivity(mCtx,mId);
                break;
        }
    }

    /**
     * Saves a new logo URL for the enterprise. On code "200" it posts on "enterprise_info_change"
     * a ListBean filled with only enterpriseId and headImg so other screens can update; other
     * codes toast the server message. The dialog is closed through BaseActivity's disMissDialog,
     * so isClose is not checked here.
     */
    private void setEnterpriseLogo(String headUrl ,String enterpriseId ) {
        mLoading.show();
        HttpUtils.editSignEnterpriseLogo(enterpriseId, headUrl, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                disMissDialog();
                BaseEntity<String> entity = response.body();
                if (TextUtils.equals("200", entity.getCode())) {
                    EnterpriseBean.ListBean bean = new EnterpriseBean.ListBean();
                    bean.enterpriseId = mId;
                    bean.headImg = headUrl;
                    LiveDataBus.get().with("enterprise_info_change", EnterpriseBean.ListBean.class).postValue(bean);
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.message());
            }
        });
    }
}
