/*
 * Shows a contract dashboard with three counts in a list, a current-account label, and links to
 * the contract list screens. On each resume, if no subject is chosen yet, it fetches the subject
 * list, selects the first entry, and sets `enterpriseId` from it. It then loads the counts for
 * that enterprise into fixed slots of `list` and refreshes the adapter. Two `LiveDataBus`
 * observers toggle the verification banner and the unread-message dot. Every click goes through
 * `onClick`, and most clicks pass the current `enterpriseId` to the screen they open. Scanning
 * first goes through a PermissionX request.
 */
package com.quaratra.dahongsign.ui.contract;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.contract.beans.ContractMainBean;
import com.quaratra.dahongsign.ui.my.VerifyActivity;
import com.quaratra.dahongsign.ui.qrcode.QRCodeActivity;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同管理
 */
public class ContractManagementFragment extends BaseFragment {
    /**
     * Views are assigned by `ContractManagementFragment_ViewBinding` and cleared again in its
     * `unbind`.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_verify)
    RelativeLayout rlVerify;
    @BindView(R.id.iv_unread)
    View ivUnread;
    private ContractTypeAdapter mAdapter;
    /**
     * Holds three count strings: index 0 is to-be-signed, 1 is the launch number, 2 is pending.
     * `loadData` writes by index, so the size must stay at least three.
     */
    List<String> list = new ArrayList<>();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_contract_management;
    }


    @Override
    public void initView() {
        super.initView();
        // Seeds three "0" placeholders so the rows show zero before any response arrives, and so
        // that `list.set(0..2)` in `loadData` has slots to overwrite.
        for (int i = 0; i < 3; i++) {
            list.add("0");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new ContractTypeAdapter(list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the row index and the current `subjectBean`, which is still null until
                // the subject list has loaded.
                IntentUtils.allContractActivity(getActivity(), position, subjectBean);
            }
        });   //认证状态事件总线
        // The observer is tied to the fragment lifecycle. `true` hides the verification banner and
        // `false` shows it.
        LiveDataBus.get().with("VERIFY_STATE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    rlVerify.setVisibility(View.GONE);
                } else {
                    rlVerify.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        LiveDataBus.get().with("sys_msg_unread_count", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A count of 3 shows the dot and a count of 0 hides it.
                ivUnread.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * One handler serves all ten views and branches on the view id. The binding class registers
     * these same ids.
     */
    @OnClick({R.id.iv_msg, R.id.iv_scan, R.id.ll_completed, R.id.ll_dwqs, R.id.ll_jysh, R.id.ll_search, R.id.ll_yysp, R.id.tv_account, R.id.tv_add_enterprise, R.id.tv_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_msg://系统消息
                IntentUtils.msgActivity(getActivity());
                break;
            case R.id.iv_scan://扫码
                startQrCode();
                break;
            case R.id.ll_completed://已完成
                // "1" and "0" select completed and pending lists in the same screen. Before any
                // subject loads, `enterpriseId` is still "".
                IntentUtils.dwqsListActivity(getActivity(), "1", enterpriseId);
                break;
            case R.id.ll_dwqs://待完成
                IntentUtils.dwqsListActivity(getActivity(), "0", enterpriseId);
                break;
            case R.id.ll_jysh://解约审核
                IntentUtils.JYSHListActivity(getActivity(), enterpriseId);
                break;
            case R.id.ll_search://搜索框
                IntentUtils.searchActivity(getActivity());
                break;
            case R.id.ll_yysp://意愿视频
                IntentUtils.YYSPListActivity(getActivity(), enterpriseId);
                break;
            case R.id.tv_account://切换账户
                // If subjects are not loaded yet, this tap only starts the fetch, so the dialog
                // opens on a later tap.
                if (listSubject == null || listSubject.size() == 0) {
                    getSubjectList();
                    return;
                }
                AccountDialog dialog = new AccountDialog(getActivity(), subjectBean, listSubject);
                dialog.show();
                // Choosing an account replaces `subjectBean`, `enterpriseId` and the label, then
                // reloads the counts for the new enterprise.
                dialog.setOnCheckListener(new AccountDialog.OnCheckListener() {
                    @Override
                    public void onCheck(SubjectBean bean) {
                        subjectBean = bean;
                        enterpriseId = subjectBean.enterpriseId;
                        tvAccount.setText(subjectBean.sujectName);
                        loadData();
                    }
                });
                break;
            case R.id.tv_verify:
                //认证
                startActivity(new Intent(getActivity(), VerifyActivity.class));
                break;
            case R.id.tv_add_enterprise:
                // Builds the enterprise page URL from a relative path and appends the user id as
                // the `userId` query parameter.
                IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.white, true, URLBuilder.getUrl("/enterprise/index.html") + "?userId=" + mUtils.getUid());
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * A null value here tells `onResume` that no subject has been selected yet.
     */
    private SubjectBean subjectBean;
    private List<SubjectBean> listSubject = new ArrayList<>();
    /**
     * Starts as "" and is sent to every request as it is until a subject is selected.
     */
    String enterpriseId = "";

    /**
     * The first resume, and any resume after a failed subject fetch, fetches subjects. Later
     * resumes refresh the counts for the current subject.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (subjectBean == null) {
            getSubjectList();
        } else {
            loadData();
        }
    }

    /**
     * The response is applied only on HTTP success with code "200", so other outcomes leave the
     * state unchanged. With n subjects the loop body runs n times, each time selecting entry 0 and
     * calling `loadData`. An empty list leaves `subjectBean` null.
     */
    private void getSubjectList() {
        HttpUtils.getSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        listSubject = entity.getResult();
                        for (int i = 0; i < listSubject.size(); i++) {
                            subjectBean = listSubject.get(0);
                            subjectBean.isCheck = true;
                            enterpriseId = subjectBean.enterpriseId;
                            tvAccount.setText(subjectBean.sujectName);
                            loadData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes to-be-signed, launch and pending counts into slots 0, 1 and 2, then notifies the
     * adapter. A response that is not "200" keeps the previous values.
     */
    private void loadData() {
        HttpUtils.getContractSigningMain(enterpriseId, new JsonCallback<BaseEntity<ContractMainBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ContractMainBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ContractMainBean> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        ContractMainBean result = entity.getResult();
                        list.set(0, result.getToBeSigned());
                        list.set(1, result.getLaunchNum());
                        list.set(2, result.getPending());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    /**
     * These permissions are requested together before scanning.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * PermissionX shows a reason dialog before asking, and offers a settings dialog for
     * permissions denied permanently. The scanner opens only if all three permissions are granted;
     * otherwise a toast explains that scanning is unavailable.
     */
    private void startQrCode() {
        PermissionX.init(this).permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "相机和存储权限:我们申请该权限用于你扫码和识别二维码", "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            doQRCode();
                        } else {
                            ToastUtils.showShort("您拒绝了权限，将无法开启扫码");
                        }
                    }
                });

    }


    private void doQRCode() {
        startActivity(new Intent(getContext(), QRCodeActivity.class));
        // Placed right after `startActivity` so the scanner slides in from the bottom instead of
        // using the default transition.
        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

}
