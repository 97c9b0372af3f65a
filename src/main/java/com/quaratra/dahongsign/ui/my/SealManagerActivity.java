/*
 * Lists the user's personal seals and the seals of each enterprise in a pull-to-refresh list, and
 * runs the flows for adding, editing and deleting seals. Each refresh sends two requests. One gets
 * the enterprises the user administers, which fills listSubject and shows or hides the
 * add-enterprise-seal button. The other gets the seals and rebuilds mList as one personal group
 * followed by one group per enterprise. Every add path first runs a server quota check in
 * getMemberLimit: code 200 moves on to the next choice, 501 offers an upgrade, and any other code
 * shows a toast. A "refresh" LiveDataBus event with the value "1" reloads the list.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.CommonDialogNew2;
import com.quaratra.dahongsign.dialog.SealManagerDialog;
import com.quaratra.dahongsign.dialog.SingleCheckDialog;
import com.quaratra.dahongsign.entity.EnterpriseManagerResultBean;
import com.quaratra.dahongsign.entity.IntentMemberBean;
import com.quaratra.dahongsign.entity.PersonSealBean;
import com.quaratra.dahongsign.entity.SealBean;
import com.quaratra.dahongsign.entity.SystemBean;
import com.quaratra.dahongsign.entity.UserEnterpriseSealListBean;
import com.quaratra.dahongsign.listener.GetValueByKeyListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SealManagerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_enterprise_seal)
    public TextView tvAddEnterpriseSeal;
    @BindView(R.id.tv_add_person_seal)
    public TextView tvAddPersonSeal;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_click)
    public TextView tvClick;

    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * Backing list shared with mAdapter. Groups have type "1" (personal) or "2" (enterprise). It
     * is cleared and refilled in place, then the adapter is notified.
     */
    private List<PersonSealBean> mList = new ArrayList<>();
    private PersonSealManagerAdapter mAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    @BindView(R.id.iv_right)
    public ImageView ivRight;
    /**
     * Stays null until getSubject succeeds. While it is null or empty, showEnterpriseDialog shows
     * nothing.
     */
    private List<EnterpriseManagerResultBean.RecordsBean> listSubject;//企业列表


    /**
     * Set only when an enterprise is picked in showEnterpriseDialog. The enterprise branches of
     * getMemberLimit, showLocalOrModelDialog, getLocalPermission and the upgrade dialog all read
     * it.
     */
    private EnterpriseManagerResultBean.RecordsBean mSubjectBean; //选择的主体

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("印章管理");


        initRv();
    }


    private void initRv() {
        // All seals come back in one response, so load-more is off. A pull-down refresh reloads
        // both the enterprise list and the seal list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The two requests are sent one after the other without waiting on each other, so
                // their callbacks can arrive in either order.
                getSubject();
                loadData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mAdapter = new PersonSealManagerAdapter(mCtx, mList);
        recyclerView.setAdapter(mAdapter);

        // Only taps on tv_add_seal reach the listener below. The tap starts the personal quota
        // check only when the group's type is "1". On an enterprise group it does nothing here.
        mAdapter.addChildClickViewIds(R.id.tv_add_seal);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter,
                                         View view, int position) {
                if (view.getId() == R.id.tv_add_seal) {
                    if (TextUtils.equals("1", mList.get(position).type)) {
                        //个人添加
                        getMemberLimit("0", "");
                    }
                }

            }
        });

        mAdapter.setOnDeleteListener(new PersonSealManagerAdapter.OnDeleteListener() {
            @Override
            public void onDelete(SealBean sealBean, SealManagerAdapter sealAdapter) {
                //删除
                boolean isPerson = TextUtils.equals("2", sealBean.type);
                SealManagerDialog sealManagerDialog = new SealManagerDialog(mCtx, sealBean, isPerson, sealAdapter);
                sealManagerDialog.setOnClickListener(new SealManagerDialog.OnClickListener() {
                    // In this dialog, onOk leads to deletion behind a second confirmation dialog,
                    // and onNo opens the seal editor.
                    @Override
                    public void onOk() {

                        CommonDialog commonDialog = new CommonDialog(mCtx, "确定删除印章", "", "确定");
                        commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                            @Override
                            public void onOk() {
                                // On success deleteSeal reloads the list, so the deleted seal
                                // disappears without a manual refresh.
                                deleteSeal(sealBean.sealId);
                            }

                            @Override
                            public void onNo() {

                            }
                        });
                        commonDialog.show();
                    }

                    @Override
                    public void onNo() {
                        //修改
                        IntentUtils.enterpriseSealEditorActivity(mCtx, sealBean);
                    }
                });
                sealManagerDialog.show();

            }
        });

    }


    //type 0 个人 1 企业
    private void getMemberLimit(String type, String sealType) {
        // Type "1" checks the quota of the selected enterprise, so mSubjectBean must already be
        // set. Any other type checks the quota of the current user id.
        String subjectId="";
        if (TextUtils.equals("1",type)){
            subjectId=mSubjectBean.id;
        }else {
            subjectId=mUtils.getUid();
        }
        mLoading.show();

        // Sends the subject id, the subject type and the fixed code "7" to the quota check.
        // Loading is shown before the call and dismissed in both callbacks.
        HttpUtils.getTransfiniteJudgment(subjectId, type, "7", new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();

                // If the HTTP response is not successful, the dialog is dismissed and nothing else
                // happens.
                if (response.isSuccessful()) {


                    BaseEntity<String> body = response.body();

                    if (TextUtils.equals("200", body.getCode())) {
                        //请求成功
                        if (TextUtils.equals("0", type)) {
                            //添加的印章类型
                            showPersonSealDialog();
                        } else {


                            // sealType is the string form of the int passed to
                            // showEnterpriseDialog. The add-enterprise-seal button passes 1, which
                            // leads to getValueByKey; any other value opens the legal-person seal
                            // screen for mSubjectBean.
                            if (TextUtils.equals(sealType, "1")) {
                                getValueByKey();
                            } else {
                                IntentUtils.addLegalPersonSealActivity(mCtx, mSubjectBean);
                            }

                        }
                    } else if (TextUtils.equals("501", body.getCode())) {
                        // Code 501 means the quota check refused; the server message is shown with
                        // an option to buy a membership.
                        showNewSealDialog(body.getMsg());
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    private void getValueByKey() {
        // Reads the "upload_enterprise_seal" system setting. A value of "1" adds the local-upload
        // choice to the next dialog; any other value offers only the template seal.
        CommonUtils.getValueByKeyListener(mCtx, "upload_enterprise_seal",
                new GetValueByKeyListener() {
                    @Override
                    public void onSuccess(SystemBean systemBean) {
                        showLocalOrModelDialog(TextUtils.equals("1", systemBean.systemValue));
                    }
                });
    }

    //本地上传或者模版
    private void showLocalOrModelDialog(boolean isUpload) {
        // Positions depend on insertion order: 0 is always the template seal, and 1 exists only
        // when isUpload is true.
        List<String> list = new ArrayList<>();
        list.add("模版印章");
        if (isUpload) {
            list.add("本地上传");
        }
        SingleCheckDialog singleCheckDialog = new SingleCheckDialog(mCtx, list, "选择制章方式");
        singleCheckDialog.setOnCheckListener(new SingleCheckDialog.OnCheckListener() {
            @Override
            public void onCheck(int position) {
                if (position == 0) {
                    //模版印章
                    IntentUtils.addEnterpriseSealActivity(mCtx, mSubjectBean.id, mSubjectBean.enterpriseName);
                } else if (position == 1) {
                    //本地上传
                    getLocalPermission();
                }
            }
        });
        singleCheckDialog.show();
    }

    //本地上传权限
    private void getLocalPermission() {
        mLoading.show();
        // A second quota check, with the code "57", runs for the selected enterprise before local
        // upload. It handles the response codes the same way as getMemberLimit.
        HttpUtils.getTransfiniteJudgment(mSubjectBean.id, "1", "57", new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        //成功的
                        IntentUtils.addLocalSeal(mCtx, mSubjectBean.id);

                    } else if (TextUtils.equals("501", body.getCode())) {
                        showNewSealDialog(body.getMsg());
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    //添加印章弹框
    private void showPersonSealDialog() {
        // Position 0 is the hand-drawn signature, and any other position opens the personal
        // template seal.
        List<String> list = new ArrayList<>();
        list.add("个人手绘签名");
        list.add("个人模板章");

        SingleCheckDialog singleCheckDialog = new SingleCheckDialog(mCtx, list, "添加印章类型");
        singleCheckDialog.setOnCheckListener(new SingleCheckDialog.OnCheckListener() {
            @Override
            public void onCheck(int position) {
                if (position == 0) {
                    //手绘
                    IntentUtils.AddPersonalHandDrawActivity(mCtx);
                } else {
                    //模板
                    IntentUtils.AddPersonalSealActivity(mCtx);
                }
            }
        });
        singleCheckDialog.show();
    }

    //提示升级

    private void showNewSealDialog(String msg) {

        // "立即升级" triggers onOk, which opens the membership purchase screen. "暂时不了" triggers onNo,
        // which only closes the dialog.
        CommonDialogNew2 cdn2 = new CommonDialogNew2(mCtx, "温馨提示", msg, "立即升级",
                "暂时不了");
        cdn2.setOnClickListener(new CommonDialogNew2.OnClickListener() {
            @Override
            public void onOk() {

                IntentMemberBean intentMemberBean = new IntentMemberBean();
                // 个人印章流程中可能尚未选择企业
                if (mSubjectBean != null) {
                    intentMemberBean.enterpriseId = mSubjectBean.id;
                }
                IntentUtils.PurchaseMemberActivity(mCtx, intentMemberBean);
            }

            @Override
            public void onNo() {
            }
        });
        cdn2.show();
    }


    private void deleteSeal(String sealId) {
        mLoading.show();
        // On code 200 the list is reloaded. Any other code shows the server message, and a failed
        // request shows the exception message.
        HttpUtils.deleteSeal(sealId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    loadData();
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    @Override
    public void initListener() {
        // Bound to this activity's lifecycle, so the observer receives changes only while the
        // activity is active and is removed when it is destroyed. Values other than "1" are
        // ignored.
        LiveDataBus.get().with("refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.equals("1", s)) {
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        // Clears any "no more data" state on the refresh layout before reloading.
        refreshLayout.resetNoMoreData();


        HttpUtils.userEnterpriseSealList("", new JsonCallback<BaseEntity<UserEnterpriseSealListBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<UserEnterpriseSealListBean>> response) {
                disMissDialog();
                // Cleared before the code is checked. With a non-200 code the list stays empty and
                // the empty view is shown instead.
                mList.clear();
                BaseEntity<UserEnterpriseSealListBean> body = response.body();

                if (TextUtils.equals("200", body.getCode())) {

                    showEmpty(false);
                    UserEnterpriseSealListBean result = body.getResult();
                    List<SealBean> list = new ArrayList<>();
                    List<UserEnterpriseSealListBean.EnterpriseBean> enterprise = new ArrayList<>();

                    // Example: a result with two personal seals and enterprises A and B yields
                    // three groups: 个人印章 (2 seals), A and B. The personal group always comes
                    // first, even when it has no seals.
                    if (result != null) {
                        list.addAll(result.personal);
                        PersonSealBean bean = new PersonSealBean();
                        bean.type = "1";
                        bean.name = "个人印章";
                        bean.mBeanList = list;
                        mList.add(bean);

                        enterprise = result.enterprise;
                        // Each enterprise becomes its own type "2" group, titled with its
                        // subjectName and holding its own seal list.
                        if (enterprise != null && enterprise.size() > 0) {
                            for (int i = 0; i < enterprise.size(); i++) {
                                UserEnterpriseSealListBean.EnterpriseBean enterpriseBean = enterprise.get(i);
                                PersonSealBean bean2 = new PersonSealBean();
                                bean2.type = "2";
                                bean2.name = enterpriseBean.subjectName;
                                bean2.mBeanList = enterpriseBean.list;
                                mList.add(bean2);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // With a null result, a single personal group with an empty seal list is
                        // still added, so the list is never blank after a 200 response.
                        PersonSealBean bean = new PersonSealBean();
                        bean.type = "1";
                        bean.name = "个人印章";
                        bean.mBeanList = list;
                        mList.add(bean);
                        mAdapter.notifyDataSetChanged();
                    }


                } else {

                    showEmpty(true);
                    ToastUtils.showShort(body.getMsg());

                }

                // Both 200 and non-200 responses stop the refresh indicator here; onError stops it
                // separately.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<UserEnterpriseSealListBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showEmpty(true);
            }
        });

    }


    private void showEmpty(boolean isEmpty) {
        // Shows either the list or the empty view, never both at once.
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void initData() {
        // autoRefresh fires the OnRefreshListener set in initRv, so the first load runs through
        // getSubject and loadData like a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_seal_manager;
    }

    @OnClick({R.id.iv_back, R.id.tv_add_enterprise_seal, R.id.tv_add_person_seal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.tv_add_enterprise_seal:
                // The 1 becomes sealType "1" in getMemberLimit, which selects the enterprise
                // template/local-upload path.
                showEnterpriseDialog(1);
                break;
            case R.id.tv_add_person_seal:

                // A personal seal needs no enterprise, so no subject is chosen and sealType stays
                // empty.
                getMemberLimit("0","");

                break;
            default:
                break;
        }
    }

    private void showEnterpriseDialog(int type) {
        // Ignores a tap that follows too soon after the previous one, so the dialog is not opened
        // twice.
        if (SecondClickUtils.isFastClick()) {
            return;
        }
        // getSubject hides the button when there are no enterprises, so this check only covers
        // taps made before that response arrives.
        if (listSubject != null && listSubject.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < listSubject.size(); i++) {
                list.add(listSubject.get(i).enterpriseName);
            }
            SingleCheckDialog singleCheckDialog = new SingleCheckDialog(mCtx, list, "请选择企业");
            singleCheckDialog.setConfirmText("下一步");
            singleCheckDialog.setOnCheckListener(new SingleCheckDialog.OnCheckListener() {
                @Override
                public void onCheck(int position) {
                    // Stored before the permission check, so the selection remains even when
                    // permission is refused.
                    mSubjectBean = listSubject.get(position);

                    // Checks the "/addCorporateSeal" permission for the chosen enterprise. If it
                    // is missing, a toast is shown and no request is made.
                    boolean havePermission = CommonUtils.havePermission(mSubjectBean.id, "/addCorporateSeal");
                    if (!havePermission) {
                        ToastUtils.showShort("权限不足，请联系管理员");
                        return;
                    }
                    // Example: picking the second enterprise after tapping the add-enterprise-seal
                    // button calls getMemberLimit("1", "1"). On code 200 that leads to
                    // getValueByKey and then the template/local-upload dialog.
                    getMemberLimit("1", String.valueOf(type));
                }
            });
            singleCheckDialog.show();
        }
    }

    private void getSubject() {
        mLoading.show();
        HttpUtils.selectEnterpriseListForAdminUser(new JsonCallback<BaseEntity<List<EnterpriseManagerResultBean.RecordsBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<EnterpriseManagerResultBean.RecordsBean>>> response) {

                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<List<EnterpriseManagerResultBean.RecordsBean>> body = response.body();

                    // With a non-200 code or an unsuccessful response, listSubject and the button
                    // visibility keep their earlier values.
                    if (TextUtils.equals("200", body.getCode())) {

                        listSubject = body.getResult();
                        if (listSubject != null && listSubject.size() > 0) {
                            tvAddEnterpriseSeal.setVisibility(View.VISIBLE);
                        } else {
                            tvAddEnterpriseSeal.setVisibility(View.GONE);

                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<EnterpriseManagerResultBean.RecordsBean>>> response) {
                super.onError(response);
                disMissDialog();
            }
        });
    }


}
