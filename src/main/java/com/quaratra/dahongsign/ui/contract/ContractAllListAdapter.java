package com.quaratra.dahongsign.ui.contract;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.ApplyDialog;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.DialogUtil;
import com.quaratra.dahongsign.dialog.QrCodeDialog;
import com.quaratra.dahongsign.dialog.SingleChooseDialog;
import com.quaratra.dahongsign.entity.DraftsDetailBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.ui.sign.ResubmitActivity;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Contract rows of the contract lists (item_all_contract_list). The row's state decides its
 * actions: the first one is but_bottom_3, the others are listed under but_bottom_4 (更多).
 * but_bottom_2 (share) is handled by the host through addChildClickViewIds.
 */
public class ContractAllListAdapter extends BaseQuickAdapter<SingContractStateBean, BaseViewHolder> {
    public Context mContext;
    public Dialog mLoading;
    /**
     * The list type the rows come from (see ContractManagementNewFragment.mIds), 0 for other lists.
     */
    private int mPosition;
    /**
     * menuType sent with the download check; 2 in the enterprise archive.
     */
    private int mMenuType = 1;
    private boolean mShowFolder;
    private boolean mShowModifyFolder;
    private SubjectBean mSubject;
    private OnApplySuccessListener mSuccessListener;

    public ContractAllListAdapter(Context context, List<SingContractStateBean> data, int position) {
        super(R.layout.item_all_contract_list, data);
        this.mContext = context;
        this.mPosition = position;
        this.mLoading = DialogUtil.loadingDialog(context, "加载中");
    }

    public interface OnApplySuccessListener {
        void onSuccess();
    }

    public void setSuccessListener(OnApplySuccessListener listener) {
        this.mSuccessListener = listener;
    }

    public void setMenuType(int menuType) {
        this.mMenuType = menuType;
    }

    public void setShowFolder(boolean showFolder) {
        this.mShowFolder = showFolder;
    }

    public void setShowModifyFolder(boolean showModifyFolder) {
        this.mShowModifyFolder = showModifyFolder;
    }

    public void setSubject(SubjectBean subject) {
        this.mSubject = subject;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SingContractStateBean bean) {
        helper.setText(R.id.item_title, bean.getContractName());
        helper.setText(R.id.item_time, bean.getSignTime());
        helper.setText(R.id.launch_name, bean.getLaunchContractName());
        helper.setText(R.id.item_daiqian, CommonUtils.getListStr(bean.getNoSignContractName()));
        helper.setText(R.id.item_yiqian, CommonUtils.getListStr(bean.getHasSignContractName()));
        helper.setText(R.id.item_over_time, TextUtils.isEmpty(bean.getSignEndTime()) ? "未设置" : bean.getSignEndTime());
        helper.setText(R.id.item_state, bean.getSignStateTxt());
        boolean signing = TextUtils.equals("0", bean.getSignState());
        helper.setTextColor(R.id.item_state, Color.parseColor(signing ? "#FF2D3F" : TextUtils.equals("1", bean.getSignState()) ? "#1B9B54" : "#989898"));
        helper.setGone(R.id.ll_daiqian, !signing);
        helper.setGone(R.id.but_bottom_1, !signing);
        helper.getView(R.id.but_bottom_1).setOnClickListener(v -> new QrCodeDialog(mContext, bean.getSignContractQrcode()).show());

        // The data index, read when a dialog is confirmed (header rows are not counted).
        Ref.IntRef pos = new Ref.IntRef();
        pos.element = helper.getLayoutPosition() - getHeaderLayoutCount();
        List<String> names = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        if (signing) {
            if (TextUtils.equals("1", bean.toSign) || mPosition == 4) {
                names.add("立即签署");
                actions.add(() -> sign(bean));
                names.add("拒签");
                actions.add(() -> reason("拒签", "请输入拒签原因", "拒签后该合同将失效", content -> HttpUtils.refuseContractSigning(bean.getSignContractId(), content, applyCallback())));
            }
            if (TextUtils.equals("1", bean.toWrite) || mPosition == -2) {
                names.add("立即填写");
                actions.add(() -> sign(bean));
                names.add("拒绝填写");
                actions.add(() -> reason("拒绝填写", "请输入拒绝原因", "拒绝填写后该合同将失效", content -> HttpUtils.refuseWriteContractSigning(bean.getSignContractId(), content, applyCallback())));
            }
            if (TextUtils.equals("1", bean.isLaunch) || mPosition == 2) {
                names.add("申请撤回");
                actions.add(() -> reason("申请撤回", "请输入撤回原因", "撤回后该合同将失效", content -> HttpUtils.applyWithdraw(bean.getSignContractId(), content, applyCallback())));
            }
        } else if (TextUtils.equals("1", bean.getSignState())) {
            names.add("下载");
            actions.add(() -> download(bean));
            names.add("申请解约");
            actions.add(() -> reason("申请解约", "请输入解约原因", "如果您确定要解约，解约申请将发送至全部签署方，待签署方均同意后该合同即为解约成功。解约成功后合同将为已失效状态，否则为解约失败", content -> HttpUtils.applyTermination(content, bean.getSignContractId(), applyCallback())));
        } else if (TextUtils.equals("3", bean.getSignState()) && TextUtils.equals("1", bean.toRelieve)) {
            names.add("同意解约");
            actions.add(() -> confirm("确定同意解约该合同", new ContractAllListAdapterConvert9Listener(this, pos)));
            names.add("拒绝解约");
            actions.add(() -> reason("拒绝解约", "请输入拒绝原因", "拒绝后该合同将保持有效", content -> HttpUtils.refuseRelieveContractSigningRequest(bean.getSignContractId(), content, applyCallback())));
        } else if (!TextUtils.equals("3", bean.getSignState())) {
            names.add("删除");
            actions.add(() -> confirm("确定删除该合同", new ContractAllListAdapterConvert8Listener(this, pos)));
        }
        if (!signing && TextUtils.equals("1", bean.isLaunch)) {
            names.add("再签一份");
            actions.add(() -> confirm("确定再签一份该合同", new ContractAllListAdapterConvert6Listener(this, bean)));
        }
        if ((mShowFolder || mShowModifyFolder) && mSubject != null) {
            names.add(mShowFolder ? "归档" : "修改归档");
            actions.add(() -> IntentUtils.EnterPriseContractFolderActivity(mContext, mSubject, null, bean, 1));
        }
        helper.setGone(R.id.but_bottom_3, names.isEmpty());
        helper.setGone(R.id.but_bottom_4, names.size() < 2);
        if (!names.isEmpty()) {
            helper.setText(R.id.but_bottom_3, names.get(0));
            helper.getView(R.id.but_bottom_3).setOnClickListener(v -> actions.get(0).run());
        }
        helper.getView(R.id.but_bottom_4).setOnClickListener(v -> {
            SingleChooseDialog dialog = new SingleChooseDialog(mContext, names.subList(1, names.size()));
            dialog.setOnItemClickListener(i -> actions.get(i + 1).run());
            dialog.show();
        });
    }

    private void sign(SingContractStateBean bean) {
        if (!UserUtils.getInstance().isRealName()) {
            confirm("根据国家《电子签名法》规定\n实名认证后即可签署电子合同", new ContractAllListAdapterConvert7Listener(this));
            return;
        }
        IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.CE8_3C_3C2, true,
                URLBuilder.getUrl("/copilot/index.html#/sign-info") + "?userId=" + UserUtils.getInstance().getUid() + "&signId=" + bean.getSignContractId());
    }

    private void confirm(String content, CommonDialog.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog(mContext, "提示", content, "确定");
        dialog.setOnClickListener(listener);
        dialog.show();
    }

    private void reason(String title, String hint, String tip, ApplyDialog.OnClickListener listener) {
        ApplyDialog dialog = new ApplyDialog(mContext, title, hint, tip, "确定");
        dialog.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * A state change answered "200" reloads the host list and tells the contract tabs ("refresh" "100").
     */
    private void onChanged(String msg) {
        LiveDataBus.get().with("refresh", String.class).postValue("100");
        if (mSuccessListener != null) {
            mSuccessListener.onSuccess();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    private JsonCallback<BaseEntity> applyCallback() {
        return new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity entity = response.body();
                if (response.isSuccessful() && entity != null) {
                    if (TextUtils.equals("200", entity.getCode())) {
                        onChanged(entity.getMsg());
                    } else if (!TextUtils.isEmpty(entity.getMsg())) {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }
            }
        };
    }

    private JsonCallback<BaseEntity<String>> stringCallback() {
        return new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> entity = response.body();
                if (response.isSuccessful() && entity != null) {
                    if (TextUtils.equals("200", entity.getCode())) {
                        onChanged(entity.getMsg());
                    } else if (!TextUtils.isEmpty(entity.getMsg())) {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        };
    }

    public void deleteContract(List<SingContractStateBean> data, int pos) {
        mLoading.show();
        HttpUtils.deleteContractSign(data.get(pos).getSignContractId(), stringCallback());
    }

    public void agreeRelieveContractSigningRequest(List<SingContractStateBean> data, int pos) {
        mLoading.show();
        HttpUtils.agreeRelieveContractSigningRequest(data.get(pos).getSignContractId(), stringCallback());
    }

    /**
     * 再签一份: the draft goes on "local_contract" to the sign screen ResubmitActivity opens.
     */
    public void getDraftsDetail(String signContractId) {
        mLoading.show();
        HttpUtils.reContractSign(signContractId, new JsonCallback<BaseEntity<DraftsDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<DraftsDetailBean>> response) {
                mLoading.dismiss();
                BaseEntity<DraftsDetailBean> body = response.body();
                if (response.isSuccessful() && body != null) {
                    DraftsDetailBean result = body.getResult();
                    if (TextUtils.equals("200", body.getCode()) && result != null) {
                        handOnDraft(result);
                        IntentUtils.ResubmitActivity(mContext, result.contractSigning == null ? "" : result.contractSigning.signEnterpriseId);
                    } else if (!TextUtils.isEmpty(body.getMsg())) {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<DraftsDetailBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    /**
     * The sign fragment of ResubmitActivity listens on "local_contract" once its view exists, and
     * the bus gives no past values: the draft is set when that screen resumes.
     */
    private void handOnDraft(DraftsDetailBean result) {
        Application app = (Application) mContext.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (activity instanceof ResubmitActivity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    LiveDataBus.get().with("local_contract", DraftsDetailBean.class).setValue(result);
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * The server first says whether this user may download the contract; its result is the file link.
     */
    private void download(SingContractStateBean bean) {
        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (!allGranted) {
                            ToastUtils.showShort("您拒绝了权限，无法下载文件");
                            return;
                        }
                        mLoading.show();
                        HttpUtils.canDownOrExport(bean.getSignContractId(), String.valueOf(mMenuType), new JsonCallback<BaseEntity<String>>() {
                            @Override
                            public void onSuccess(Response<BaseEntity<String>> response) {
                                BaseEntity<String> entity = response.body();
                                String url = entity == null ? null : entity.getResult();
                                if (response.isSuccessful() && TextUtils.equals("200", entity.getCode()) && !TextUtils.isEmpty(url)) {
                                    String dir = PathUtils.getExternalStoragePath() + "/HSign/";
                                    String name = bean.getContractName() + System.currentTimeMillis() + ".pdf";
                                    OkGo.<File>get(url).execute(new ContractAllListAdapterDownloadFileCallback(dir, name, ContractAllListAdapter.this, new File(dir, name)));
                                } else {
                                    mLoading.dismiss();
                                    if (entity != null && !TextUtils.isEmpty(entity.getMsg())) {
                                        ToastUtils.showShort(entity.getMsg());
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
                });
    }

    public void openPath(String path) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        Uri uri = FileProvider.getUriForFile(mContext, "com.quaratra.dahongsign.file_provider", new File(path));
        intent.setDataAndType(uri, "*/*");
        mContext.startActivity(intent);
    }
}
