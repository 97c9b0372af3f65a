/*
 * Lists the contract templates available to the current subject and turns a chosen one into a form
 * for launching a contract for signing. The form holds contract files, signatories, CC parties,
 * attachments, expiry and reminder dates, and an archive folder. updateHost sets the subject and
 * refreshes the paged template list. Tapping a template runs getModelDetail, then fillData, which
 * switches the screen from the list to the form. Contract files can also come from the LiveDataBus
 * channels, updateTemplate or updateNewModel. The confirm button runs post, then postData, then
 * lunchSign, which opens the signing web page. updateHost relies on the adapters built in
 * initView, and most requests read subjectBean, which only updateHost assigns.
 */
package com.quaratra.dahongsign.ui.sign;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.dialog.AddSignatoryDialog;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.ContractChooseDialog;
import com.quaratra.dahongsign.dialog.FileChooseDialog;
import com.quaratra.dahongsign.dialog.ModelChooseDialog;
import com.quaratra.dahongsign.dialog.SelectFolderDialog;
import com.quaratra.dahongsign.dialog.SignSortDialog;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.entity.FolderPermissionBean;
import com.quaratra.dahongsign.entity.FuJianBean;
import com.quaratra.dahongsign.entity.ImgToPdfResult;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.ModelBean;
import com.quaratra.dahongsign.entity.ModelDetailBean;
import com.quaratra.dahongsign.entity.ModelTipBean;
import com.quaratra.dahongsign.entity.MyTemplateBean;
import com.quaratra.dahongsign.entity.NewTemplateBean;
import com.quaratra.dahongsign.entity.PDFFileInfo;
import com.quaratra.dahongsign.entity.Pdf2ImgBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.adapters.ChaoSonglistAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.FilelistAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.FuJianModellistAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.ModelAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.QianFanglistAdapter;
import com.quaratra.dahongsign.ui.sign.beans.PostContractSigning;
import com.quaratra.dahongsign.ui.sign.beans.SealModeBean;
import com.quaratra.dahongsign.ui.sign.beans.SignDotBean;
import com.quaratra.dahongsign.ui.sign.beans.SignModeBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.GetFilePathFromUri;
import com.quaratra.dahongsign.utils.GlideEngine;
import com.quaratra.dahongsign.utils.ImageFileCompressEngine;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.quaratra.dahongsign.utils.RecentUtils;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ModelSigningFragment extends BaseFragment {

    @BindView(R.id.iv_add_enclosure)
    public ImageView ivAddEnclosure;

    @BindView(R.id.iv_add_chaosong)
    public ImageView ivAddChaosong;

    @BindView(R.id.recycler_view_enclosure)
    public RecyclerView recyclerViewEnclosure;

    @BindView(R.id.recycler_view_file)
    public RecyclerView recyclerViewFile;

    @BindView(R.id.recycler_view_signatory)
    public RecyclerView recyclerViewSignatory;

    @BindView(R.id.tv_drafts_name)
    public TextView tvDraftsName;

    @BindView(R.id.recycler_view_cc)
    public RecyclerView recyclerViewCc;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_drafts_list)
    public LinearLayout llDraftsList;
    @BindView(R.id.ll_drafts)
    public LinearLayout llDrafts;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.ll_sign)
    public LinearLayout llSign;
    @BindView(R.id.ll_sign_sort)
    public LinearLayout llSignSort;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.tv_no_info2)
    public TextView tvNoInfo2;
    @BindView(R.id.rl_remind)
    public RelativeLayout rlRemind;

    @BindView(R.id.ll_drafts_faqi)
    public LinearLayout llDraftsFaqi;

    @BindView(R.id.rl_folder)
    public LinearLayout rlFolder;

    //顶部搜索选择菜单，用于存档
    @BindView(R.id.ll_filter_model)
    public LinearLayout llFilterModel;
    @BindView(R.id.tv_filter_model)
    public TextView tvFilterModel;

    @BindView(R.id.tv_add_file)
    public TextView tvAddFile;
    @BindView(R.id.tv_add_file_2)
    public TextView tvAddFile2;
    @BindView(R.id.tv_watermark)
    public TextView tvWatermark;

    /**
     * Launches the system content picker for attachments. It is registered in initView because
     * AndroidX requires registerForActivityResult to be called before the fragment reaches
     * STARTED.
     */
    ActivityResultLauncher<String> activityResultLauncherFJ;
    @BindView(R.id.tv_over_time)
    public TextView tvOverTime;//合同过期时间
    @BindView(R.id.et_contract_name)
    public EditText etContractName;//合同名称
    @BindView(R.id.tv_contract_name_count)
    public TextView tvContractNameCount;
    @BindView(R.id.tv_remind_time)
    public TextView tvRemindTime;//到期提醒时间
    @BindView(R.id.ll_add_file)
    public LinearLayout llAddFile;
    @BindView(R.id.ll_other_open_close)
    public LinearLayout llOtherOpenClose;
    @BindView(R.id.iv_open_close)
    public ImageView ivOpenClose;
    @BindView(R.id.tv_open_close)
    public TextView tvOpenClose;
    @BindView(R.id.ll_other_set)
    public LinearLayout llOtherSet;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.tv_folder)
    public TextView tvFolder;

    /**
     * Backs the template list shown by llDraftsList. It is created in initDraftsList and fed from
     * listData.
     */
    private ModelAdapter mAdapter;//草稿列表
    private FilelistAdapter adapterFile;//合同文件
    private QianFanglistAdapter adapterQ;//签署方
    private FuJianModellistAdapter adapterFu;//附件
    private ChaoSonglistAdapter adapterCc;//抄送方

    List<SignDotBean> listCc = new ArrayList<>();//抄送人
    List<SignDotBean> listSign = new ArrayList<>();//签署方
    /**
     * listHT, uploadContracts and uploadPdf2img are index-aligned: entry i of each holds the name,
     * stored file reference and preview images of one contract file. Removals and inserts touch
     * all three together, and postData reads only entry 0 of each.
     */
    List<String> listHT = new ArrayList<>();//合同列表
    /**
     * Index-aligned with uploadEnclosure: listFJ holds the display entry and uploadEnclosure holds
     * the stored reference of the same attachment.
     */
    List<FuJianBean> listFJ = new ArrayList<>();//附件信息

    /**
     * Both lists are rebuilt by initSigner from the recent contacts saved in mUtils, with the
     * current user, or the user's enterprise, inserted at index 0. They are handed to
     * AddSignatoryDialog as suggestions.
     */
    List<SignDotBean> listPersonal = new ArrayList<>();//常用个人
    List<SignDotBean> listEnterprise = new ArrayList<>();//常用企业

    /**
     * Set only by updateHost. Template loading, folder lookups and submission all read its
     * enterpriseId, so it must be set before those run.
     */
    private SubjectBean subjectBean;
    private String archivedTypeId = "";//归档类型（搜索专用）
    /**
     * One-based page index for contractModelList. A refresh resets it to 1, load-more increments
     * it, and a failed load steps it back.
     */
    int pageNo = 1;
    List<ModelBean> listData = new ArrayList<>();
    /**
     * Holds the trimmed search-box text sent to contractModelList as the filter keyword; an empty
     * string means no keyword.
     */
    private String enterPriseName = "";
    private AddSignatoryDialog addSignatoryDialog;
    private ModelDetailBean mDraftsDetailBean;
    /**
     * True means the optional-settings panel llOtherSet is collapsed. fillData reopens it when the
     * template carries attachments, a watermark or a relative expiry.
     */
    private boolean isCloseOtherSet = true; //收起可选信息
    private String cName;
    /**
     * Archive folder picked through getFolderData("0"). It is sent as archivedTypeId only when
     * launching, not when saving a draft.
     */
    private String folderId = "";
    /**
     * Falls back to 30 when the stored "contract_name_max" value is missing or not an integer. It
     * drives both the length filter and the "n/max" counter.
     */
    private int contractMaxLength = 30;
    private ModelTipBean mModelTipBean;
    protected String[] chooseFilePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };
    /**
     * Set true before leaving for the camera or the album sorter, and set back to false when the
     * img_to_pdf result arrives.
     */
    private boolean isCurrentPage = false;
    /**
     * Channel key shared by the file and WeChat choosers and by the observer in initListener, so
     * picked files come back to this fragment.
     */
    private String liveDataName = "select_file_drafts";

    /**
     * Replaced wholesale by getModeList with the server's personal and enterprise seal modes.
     * Their isCheck flags are rewritten by resetSignMode and initDefaultMode before each signatory
     * dialog opens.
     */
    List<SealModeBean> listPM = new ArrayList<>();//个人印章模式
    List<SealModeBean> listEM = new ArrayList<>();//企业印章模式

    private List<String> uploadContracts = new ArrayList<>();
    private List<String> uploadEnclosure = new ArrayList<>();
    private List<String> uploadPdf2img = new ArrayList<>();

    private String contractId = "";
    /**
     * Sent as openSignLevel on launch. It is taken from the first bean the sort dialog returns.
     */
    private int signSort = 0;//签署顺序(默认否);
    /**
     * Id of the template loaded by fillData, sent with both drafts and launches.
     */
    private String contractModelId = "";


    /**
     * Builds the form's lists and their click handlers, registers the attachment picker, and ends
     * by wiring the template list through initDraftsList.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvFilterModel.setText("全部");

        // Applies the initial collapsed state, since isCloseOtherSet starts true.
        changeOtherSetStatus();

        // A picked URI is resolved to a path, and anything that is empty or that
        // MyCommonUtil.isFuJianFile rejects is silently ignored. The file name is the last path
        // segment, so "/storage/docs/terms.docx" yields "terms.docx".
        activityResultLauncherFJ = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
            String path = GetFilePathFromUri.getFileAbsolutePath(getActivity(), result);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            boolean isFuJian = MyCommonUtil.isFuJianFile(path);
            if (!isFuJian) {
                return;
            }
            String[] split = path.split("/");
            addEnclosure(path, split[split.length - 1]);
        });

        // The draft-launch entry stays hidden on this screen; only the confirm button submits.
        llDraftsFaqi.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(getActivity());
        adapterFile = new FilelistAdapter(listHT);
        // The close icon is hidden here, yet the iv_close child click below still removes entries
        // from all three aligned lists in the same order.
        adapterFile.setShowClose(false);
        recyclerViewFile.setLayoutManager(linearLayoutManager0);
        recyclerViewFile.setAdapter(adapterFile);
        adapterFile.addChildClickViewIds(R.id.iv_close);
        adapterFile.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Removes the same index from the name, preview and file lists so they stay
                // aligned; isAddFileGone then refreshes the list and the empty-state button.
                listHT.remove(position);
                uploadPdf2img.remove(position);
                uploadContracts.remove(position);
                isAddFileGone();
            }
        });
        adapterFile.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Preview opens the stored reference at the same index, which relies on
                // uploadContracts staying aligned with listHT.
                String url = uploadContracts.get(position);
                MyCommonUtil.h5Tools(getActivity(), url);
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        adapterQ = new QianFanglistAdapter(listSign);
        adapterQ.setCanDelete(false);
        recyclerViewSignatory.setLayoutManager(linearLayoutManager1);
        recyclerViewSignatory.setAdapter(adapterQ);
        adapterQ.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SignDotBean signDotBean = listSign.get(position);
                String joinNeed = signDotBean.joinNeed;

                // Signatories whose joinNeed is "1" or "2" come from the template and cannot be
                // edited; a tap on them does nothing.
                if (TextUtils.equals("1", joinNeed) || TextUtils.equals("2", joinNeed)) {
                } else {
                    // resetSignMode first checks the default modes in both lists. initDefaultMode
                    // then overrides the list matching this signer's type so the signer's current
                    // signMode shows as checked.
                    resetSignMode();
                    int type = listSign.get(position).type;//类型，0-个人，1企业
                    if (type == 0) {
                        //个人印章
                        initDefaultMode(position, listPM);
                    } else {
                        initDefaultMode(position, listEM);
                    }
                    // Recent contacts are reloaded on every open, so the dialog sees contacts
                    // saved by earlier launches.
                    initSigner(subjectBean);
                    addSignatoryDialog = new AddSignatoryDialog(getActivity(), false, listEnterprise, listPersonal, type);
                    addSignatoryDialog.setListEM(listEM);
                    addSignatoryDialog.setListPM(listPM);
                    addSignatoryDialog.setDefult(listSign.get(position));
                    addSignatoryDialog.show();
                    addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                        @Override
                        public void onOk(SignDotBean item) {
                            // When isRepeat reports that the edited item clashes with the other
                            // signatories, the edit is dropped and the row keeps its old value.
                            if (MyCommonUtil.isRepeat(listSign, item, position, 0)) {
                                return;
                            }
                            listSign.set(position, item);
                            isAddSignatoryGone();
                        }
                    });
                }
            }
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        adapterFu = new FuJianModellistAdapter(listFJ);

        recyclerViewEnclosure.setLayoutManager(linearLayoutManager2);
        recyclerViewEnclosure.setAdapter(adapterFu);
        adapterFu.addChildClickViewIds(R.id.iv_close);
        adapterFu.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Attachment display entries and stored references are removed at the same index
                // to keep them paired for postData.
                listFJ.remove(position);
                uploadEnclosure.remove(position);
                adapterFu.notifyDataSetChanged();
            }
        });
        adapterFu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String url = uploadEnclosure.get(position);
                MyCommonUtil.h5Tools(getActivity(), url);
            }
        });

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        adapterCc = new ChaoSonglistAdapter(listCc);
        recyclerViewCc.setLayoutManager(linearLayoutManager3);
        recyclerViewCc.setAdapter(adapterCc);
        adapterCc.addChildClickViewIds(R.id.iv_close);
        adapterCc.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                listCc.remove(position);
                adapterCc.notifyDataSetChanged();
            }
        });
        adapterCc.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SignDotBean bean = listCc.get(position);
                // CC parties loaded from a template have canEdit false, so only entries added by
                // hand can be reopened for editing.
                if (!bean.canEdit) {
                    return;
                }
                addSignatoryDialog = new AddSignatoryDialog(getActivity(), true, listEnterprise, listPersonal);
                addSignatoryDialog.setListEM(listEM);
                addSignatoryDialog.setListPM(listPM);
                addSignatoryDialog.setDefult(listCc.get(position));
                addSignatoryDialog.show();
                addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean item) {
                        // The CC check passes category 1, while the signatory check above passes
                        // 0; a true result discards the edit.
                        if (MyCommonUtil.isRepeat(listCc, item, position, 1)) {
                            return;
                        }
                        listCc.set(position, item);
                        adapterCc.notifyDataSetChanged();
                    }
                });
            }
        });
        initDraftsList();
    }

    /**
     * Marks as checked the mode whose id equals the signer's signMode and unchecks all others. If
     * no id matches, or signMode is null, every mode ends up unchecked.
     */
    private void initDefaultMode(int position, List<SealModeBean> listMode) {
        String iomCode = listSign.get(position).signMode;
        for (int i = 0; i < listMode.size(); i++) {
            if (TextUtils.equals(iomCode, listMode.get(i).id)) {
                listMode.get(i).isCheck = true;
            } else {
                listMode.get(i).isCheck = false;
            }
        }
    }

    /**
     * Default selection before a dialog opens: the personal mode with id "1" and the enterprise
     * mode with id "3". If either id is missing from its list, that list ends with nothing
     * checked.
     */
    private void resetSignMode() {
        for (int i = 0; i < listPM.size(); i++) {
            if (TextUtils.equals("1", listPM.get(i).id)) {
                listPM.get(i).isCheck = true;
            } else {
                listPM.get(i).isCheck = false;
            }
        }
        for (int i = 0; i < listEM.size(); i++) {
            if (TextUtils.equals("3", listEM.get(i).id)) {
                listEM.get(i).isCheck = true;
            } else {
                listEM.get(i).isCheck = false;
            }
        }
    }

    /**
     * Wires the template list. Taps need the "/modelContractSigning" permission for the subject's
     * enterprise. Pull-to-refresh reloads page 1, and load-more requests the next page.
     */
    private void initDraftsList() {
        mAdapter = new ModelAdapter(getActivity(), listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads subjectBean.enterpriseId, so a template can only be opened after
                // updateHost has set the subject.
                if (!CommonUtils.havePermission(subjectBean.enterpriseId, "/modelContractSigning")) {
                    ToastUtils.showShort("权限不足，请联系管理员");
                    return;
                }
                getModelDetail(listData.get(position).id);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo = pageNo + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    /**
     * Fetches one template's detail and, on code "200" with a non-null result, hands it to
     * fillData. A non-200 code only shows the server message, when there is one, and leaves the
     * form untouched.
     */
    private void getModelDetail(String modelId) {
        mLoading.show();
        HttpUtils.contractModelDetail(modelId, new JsonCallback<BaseEntity<ModelDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ModelDetailBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<ModelDetailBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        mDraftsDetailBean = body.getResult();
                        if (mDraftsDetailBean != null) {
                            fillData(mDraftsDetailBean);
                        }
                    } else {
                        if (!TextUtils.isEmpty(body.getMsg())) {
                            ToastUtils.showShort(body.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<ModelDetailBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * Swaps between the template list and the signing form; exactly one of the two is visible.
     */
    private void showList(boolean b) {
        llDraftsList.setVisibility(b ? View.VISIBLE : View.GONE);
        llSign.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        // Seal modes and the empty-state tips load once here, independent of the subject.
        getModeList();
        appModelTips();
    }

    /**
     * Fills the two empty-state lines from the tip bean and keeps it so tv_copy can copy keyThree.
     * Failures are ignored, leaving the default texts.
     */
    private void appModelTips() {
        HttpUtils.appModelTips(new JsonCallback<BaseEntity<ModelTipBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ModelTipBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ModelTipBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        mModelTipBean = body.getResult();
                        if (mModelTipBean != null) {
                            tvNoInfo.setText(mModelTipBean.keyOne);
                            tvNoInfo2.setText(mModelTipBean.keyTwo);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<ModelTipBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Loads one page of templates, filtered by subject enterprise, search text and folder. Page 1
     * replaces listData and other pages append to it. An empty page 1 shows the empty view, while
     * an empty later page ends load-more. On a non-200 code or an error, pageNo is stepped back:
     * if loading page 3 fails, pageNo returns to 2, so the next load-more asks for page 3 again.
     */
    private void loadData() {
        HttpUtils.contractModelList(pageNo + "", subjectBean.enterpriseId, enterPriseName, archivedTypeId, new JsonCallback<BaseEntity<ListBean<ModelBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<ModelBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<ModelBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<ModelBean> records = body.getResult().getRecords();
                        if (records != null && records.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(records);
                        } else {
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                        if (pageNo > 1) pageNo--;
                    }
                    // Refresh and load-more indicators are finished only when the HTTP response is
                    // successful; the error path finishes them separately.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<ModelBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // An error on page 1 shows the empty view; an error on a later page leaves the
                // rows already shown.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    private void showEmpty(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_watermark_tip, R.id.iv_add_chaosong, R.id.tv_ok, R.id.tv_over_time, R.id.tv_remind_time, R.id.ll_drafts_faqi, R.id.tv_search, R.id.iv_add_enclosure, R.id.tv_add_file, R.id.ll_filter_model, R.id.tv_add_file_2, R.id.ll_drafts, R.id.tv_copy, R.id.ll_other_open_close, R.id.tv_folder, R.id.ll_sign_sort})
    public void onViewClicked(View view) {
        // Taps arriving too soon after a previous one are dropped for every button handled here.
        if (SecondClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_watermark_tip:
                CommonDialog dialog = new CommonDialog(mCtx, "提示", "水印内容将在合同发起后自动添加到合同上", "好的");
                dialog.hideLeftBtn();
                dialog.show();
                break;
            case R.id.tv_ok:
                // The button always launches; post(true), the draft path, is not reached from this
                // switch.
                post(false);
                break;
            case R.id.iv_add_chaosong:
                // A fresh dialog is used for adding CC parties. The suggestions are whatever
                // listEnterprise and listPersonal held from the last initSigner call, and position
                // -1 marks a new entry rather than an edit.
                AddSignatoryDialog chaoSongDialog = new AddSignatoryDialog(getActivity(), true, listEnterprise, listPersonal);
                chaoSongDialog.show();
                chaoSongDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean item) {
                        if (MyCommonUtil.isRepeat(listCc, item, -1, 1)) {
                            return;
                        }
                        listCc.add(item);
                        adapterCc.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.ll_drafts:
                ModelChooseDialog draftsChooseDialog = new ModelChooseDialog(getActivity(), subjectBean.enterpriseId);
                draftsChooseDialog.setOnCheckListener(new ModelChooseDialog.OnCheckListener() {
                    @Override
                    public void onChoose(String modelId) {
                        getModelDetail(modelId);
                    }
                });
                draftsChooseDialog.show();
                break;
            case R.id.ll_filter_model:
                // Code "1" selects the folder tree used to filter templates; "0" below selects the
                // archive folder for the launched contract.
                getFolderData("1");
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.iv_add_enclosure://添加附件
                chooseFilePermission(1);
                break;
            case R.id.tv_add_file:
            case R.id.tv_add_file_2:
                chooseFilePermission(0);
                break;
            case R.id.tv_over_time://选择过期时间
                onYearMonthDay(tvOverTime);
                break;
            case R.id.tv_remind_time://选择提醒时间
                // The reminder date can be picked only after getMemberLimit confirms the
                // enterprise has feature "6"; without permission the tap does nothing.
                getMemberLimit(subjectBean.enterpriseId, "6", true, new OnMemberPermissionListener() {
                    @Override
                    public void onPermission(boolean hasPermission) {
                        if (hasPermission) {
                            onYearMonthDay(tvRemindTime);
                        }
                    }
                });
                break;
            case R.id.ll_other_open_close:
                isCloseOtherSet = !isCloseOtherSet;
                changeOtherSetStatus();
                break;
            case R.id.tv_copy:
                if (mModelTipBean != null) {
                    ClipboardUtils.copyText(mModelTipBean.keyThree);
                    ToastUtils.showShort("复制成功");
                }
                break;
            case R.id.tv_folder://上传文件夹
                getFolderData("0");
                break;
            case R.id.ll_sign_sort:
                // Ordering needs at least two signatories, so with zero or one the tap is ignored.
                if (listSign == null || listSign.size() <= 1) {
                    //只有一个签名无效
                    break;
                }
                SignSortDialog sortDialog = new SignSortDialog(getActivity(), listSign, signSort);
                sortDialog.show();
                sortDialog.setOnCheckListener(new SignSortDialog.OnCheckListener() {
                    @Override
                    public void onCheck(List<SignDotBean> beans) {
                        try {
                            // The order flag is read from the first returned bean. An empty list
                            // throws here and is swallowed, leaving signSort unchanged while the
                            // list still refreshes.
                            signSort = beans.get(0).openSignLevel;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapterQ.notifyDataSetChanged();
                    }
                });
                break;
            default:
        }
    }

    /**
     * The icon follows the state: icon_expand when collapsed, icon_no_expand when open.
     */
    private void changeOtherSetStatus() {
        llOtherSet.setVisibility(isCloseOtherSet ? View.GONE : View.VISIBLE);
        if (isCloseOtherSet) {
            ivOpenClose.setImageResource(R.mipmap.icon_expand);
        } else {
            ivOpenClose.setImageResource(R.mipmap.icon_no_expand);
        }
    }

    /**
     * autoRefresh triggers onRefresh, which resets pageNo to 1 before loading with the new
     * keyword.
     */
    private void search() {
        enterPriseName = etSearch.getText().toString().trim();
        refreshLayout.autoRefresh();
    }

    /**
     * Fetches the folder tree for the given class code. An empty tree opens the picker with null,
     * skipping the permission lookup; a non-empty tree goes through getFolderPermission first.
     */
    private void getFolderData(String fileClassCode) {
        mLoading.show();
        HttpUtils.archivedTypeLevels(subjectBean.enterpriseId, fileClassCode, new JsonCallback<BaseEntity<List<FolderBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<FolderBean>>> response) {
                mLoading.dismiss();
                BaseEntity<List<FolderBean>> entity = response.body();
                if ("200".equals(entity.getCode())) {
                    List<FolderBean> beanList = entity.getResult();
                    if (beanList == null || beanList.size() <= 0) {
                        //空数据
                        showFolderDialog(null, fileClassCode);
                        return;
                    }
                    getFolderPermission(beanList, fileClassCode);
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<FolderBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    /**
     * Fetches the user's folder scope, then passes its dataScopeLevel and roleFolderIds to
     * MyCommonUtil.handlerFolder together with beanList before that same list is shown in the
     * picker.
     */
    private void getFolderPermission(List<FolderBean> beanList, String fileClassCode) {
        mLoading.show();
        HttpUtils.queryByUIdAndEnterpriseId(subjectBean.enterpriseId, fileClassCode, new JsonCallback<BaseEntity<FolderPermissionBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<FolderPermissionBean>> response) {
                mLoading.dismiss();
                BaseEntity<FolderPermissionBean> entity = response.body();
                if ("200".equals(entity.getCode())) {
                    FolderPermissionBean bean = entity.getResult();
                    List<String> userScopeIdList = bean.roleFolderIds;
                    MyCommonUtil.handlerFolder(bean.dataScopeLevel, beanList, userScopeIdList);
                    showFolderDialog(beanList, fileClassCode);
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<FolderPermissionBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }


    private void showFolderDialog(List<FolderBean> beanList, String fileClassCode) {
        SelectFolderDialog dialog = new SelectFolderDialog(mCtx, beanList, subjectBean.isAdmin, folderId, subjectBean);
        // setModel(true) is used only for the template-filter picker; the archive-folder picker
        // gets false.
        dialog.setModel(TextUtils.equals(fileClassCode, "1"));
        dialog.setOnCheckListener(new SelectFolderDialog.OnCheckListener() {
            @Override
            public void onOk(String name, String id) {
                // For the filter picker, the chosen id replaces archivedTypeId and the list
                // reloads from page 1. For the archive picker, only folderId and its label change.
                if (TextUtils.equals(fileClassCode, "1")) {
                    tvFilterModel.setText(name);
                    archivedTypeId = id;
                    refreshLayout.autoRefresh();
                } else {
                    tvFolder.setText(name);
                    folderId = id;
                }
            }
        });
        dialog.show();
    }

    /**
     * Rebuilds the suggestion lists. The clear() calls empty the current list objects; when saved
     * JSON exists, the fields are then pointed at newly parsed lists, which RecentUtils.deleteSelf
     * processes. The current user is inserted at index 0 of the personal list, and an enterprise
     * entry for the subject at index 0 of the enterprise list only when the subject has an
     * enterpriseId.
     */
    private void initSigner(SubjectBean subjectBean) {
        if (subjectBean == null) {
            return;
        }
        listPersonal.clear();
        listEnterprise.clear();

        String recentPerson = mUtils.getRecentPerson();
        if (!TextUtils.isEmpty(recentPerson)) {
            listPersonal = GsonUtils.fromJson(recentPerson, new TypeToken<List<SignDotBean>>() {
            }.getType());
            RecentUtils.deleteSelf(listPersonal);
        }
        String recentEnterprise = mUtils.getRecentEnterprise();
        if (!TextUtils.isEmpty(recentEnterprise)) {
            listEnterprise = GsonUtils.fromJson(recentEnterprise, new TypeToken<List<SignDotBean>>() {
            }.getType());
            RecentUtils.deleteSelf(listEnterprise);
        }

        SignDotBean dotBean = new SignDotBean(true);
        dotBean.userPhone = UserUtils.getInstance().getTel();
        dotBean.userName = UserUtils.getInstance().getUserName();
        dotBean.type = 0;
        dotBean.isReal = "1";
        dotBean.headImg = mUtils.getUserHeadimg();
        listPersonal.add(0, dotBean);

        if (!TextUtils.isEmpty(subjectBean.enterpriseId)) {
            SignDotBean dotBean1 = new SignDotBean(true);
            dotBean1.enterpriseName = subjectBean.sujectName;
            dotBean1.userPhone = UserUtils.getInstance().getTel();
            dotBean1.userName = UserUtils.getInstance().getUserName();
            dotBean1.type = 1;
            dotBean1.headImg = subjectBean.headImg;
            dotBean1.isReal = "1";
            listEnterprise.add(0, dotBean1);
        }
    }


    /**
     * Attachments go through uploadImage with isFuJian true, so the result lands in listFJ and
     * uploadEnclosure.
     */
    private void addEnclosure(String path, String fileName) {
        uploadImage(new File(path), fileName, true);
    }

    /**
     * Checks run in order and stop at the first failure: subject, at least one contract file, at
     * least one signatory, every signatory has a userName, and a non-empty contract name. For a
     * signatory with no userName, the toast names its signatoryName slot.
     */
    private void post(boolean isDrafts) {
        if (subjectBean == null) {
            ToastUtils.showShort("请选择主体");
            return;
        }
        if (listHT == null || listHT.size() == 0) {
            ToastUtils.showShort("请添加合同文件");
            return;
        }
        if (listSign == null || listSign.size() == 0) {
            ToastUtils.showShort("请添加签署方");
            return;
        }
        for (int i = 0; i < listSign.size(); i++) {
            SignDotBean dotBean = listSign.get(i);
            if (TextUtils.isEmpty(dotBean.userName)) {
                ToastUtils.showShort("请添加" + dotBean.signatoryName);
                return;
            }
        }
        cName = etContractName.getText().toString();
        if (TextUtils.isEmpty(cName)) {
            ToastUtils.showShort("请输入合同名称");
            return;
        }
        postData(isDrafts);
    }

    /**
     * Replaces the form's single contract file with a template from the user's list. The contract
     * name becomes the text before the first dot, so "lease.pdf" becomes "lease".
     */
    public void updateTemplate(MyTemplateBean bean) {
        LogUtils.eTag("TEMPLATE--Init");
        if (bean == null) {
            return;
        }
        uploadPdf2img.clear();
        uploadContracts.clear();
        listHT.clear();
        String[] split = bean.modelName.split("\\.");
        etContractName.setText(split[0]);
        uploadPdf2img.add(bean.modelImgUrls);
        uploadContracts.add(bean.modelFile);
        listHT.add(bean.modelName);
        isAddFileGone();
    }

    /**
     * Same replacement as updateTemplate, but the full modelName is used as the contract name
     * without splitting.
     */
    public void updateNewModel(NewTemplateBean bean) {
        if (bean == null) {
            return;
        }
        uploadPdf2img.clear();
        uploadContracts.clear();
        listHT.clear();
        uploadPdf2img.add(bean.modelImgUrls);
        uploadContracts.add(bean.modelFileUrl);
        listHT.add(bean.modelName);
        etContractName.setText(bean.modelName);
        isAddFileGone();

    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_model_signing;
    }

    //合同名称最大值设置
    @Override
    public void initListener() {
        super.initListener();
        String maxLengthStr = mUtils.getValue("contract_name_max");
        try {
            contractMaxLength = Integer.parseInt(maxLengthStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        etContractName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(contractMaxLength)});
        etContractName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against the limit, for example "12/30" for
                // a 12-character name under the default.
                tvContractNameCount.setText(s.length() + "/" + contractMaxLength);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Files picked through the choosers arrive here. Only files that
        // MyCommonUtil.isContractFile accepts are converted by pdf2img2; other files produce a
        // toast.
        LiveDataBus.get().with(liveDataName, PDFFileInfo.class)
                .observe(this, new Observer<PDFFileInfo>() {
                    @Override
                    public void onChanged(PDFFileInfo pdfFileInfo) {
                        if (pdfFileInfo != null) {
                            String filePath = pdfFileInfo.getFilePath();
                            if (TextUtils.isEmpty(filePath)) {
                                return;
                            }
                            boolean isContract = MyCommonUtil.isContractFile(filePath);
                            if (!isContract) {
                                ToastUtils.showShort("请选择一个pdf或word文件");
                                return;
                            }
                            pdf2img2(new File(filePath), pdfFileInfo.getFileName());
                        }
                    }
                });
        // A "1" on drafts_change reloads the first page of templates.
        LiveDataBus.get().with("drafts_change", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.equals(s, "1")) {
                    pageNo = 1;
                    loadData();
                }
            }
        });
        // Unlike pdf2img2, an image-to-PDF result is appended as another contract file. Its image
        // URLs are joined with commas and the trailing comma removed, so ["a", "b"] becomes "a,b".
        LiveDataBus.get().with("img_to_pdf", ImgToPdfResult.class).observe(this, new Observer<ImgToPdfResult>() {
            @Override
            public void onChanged(ImgToPdfResult imgToPdfResult) {
                isCurrentPage = false;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < imgToPdfResult.imgUrls.size(); i++) {
                    sb.append(imgToPdfResult.imgUrls.get(i)).append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                String cs = sb.toString();
                uploadPdf2img.add(cs);
                uploadContracts.add(imgToPdfResult.pdfUrl);
                listHT.add(imgToPdfResult.fileName);
                isAddFileGone();
            }
        });
    }

    // 选择合同或附件
    private void chooseFilePermission(int type) {
        //权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later the request also includes MANAGE_EXTERNAL_STORAGE, and the
            // field keeps this longer list for later calls.
            chooseFilePermissions = new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.MANAGE_EXTERNAL_STORAGE"
            };
        }
        // The reason dialog is shown before the system prompt, and denials that can no longer be
        // prompted lead to a settings dialog. Only when all permissions are granted does the
        // chooser open: type 0 for contracts, anything else for attachments.
        PermissionX.init(this)
                .permissions(chooseFilePermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_permission), "确定", "取消");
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
                            if (type == 0) {//合同
                                showChooseContractDialog();
                            } else {//附件
                                FileChooseDialog dialog = new FileChooseDialog(getActivity(), false);
                                dialog.show();
                                dialog.setOnCheckListener(new FileChooseDialog.OnCheckListener() {
                                    @Override
                                    public void onOk(String path, String fileName) {
                                        addEnclosure(path, fileName);
                                    }

                                    @Override
                                    public void onChooseFile() {
                                        activityResultLauncherFJ.launch("application/*");
                                    }
                                });
                            }
                        } else {
                            ToastUtils.showShort("您拒绝了权限，将无法上传合同");
                        }
                    }
                });
    }

    /**
     * Offers every contract source: local file, WeChat, saved template, new template in a web
     * view, camera and album. onOk has no action here.
     */
    private void showChooseContractDialog() {
        ContractChooseDialog chooseDialog = new ContractChooseDialog(getActivity(), true);
        chooseDialog.setOnCheckListener(new ContractChooseDialog.OnCheckListener() {
            @Override
            public void onOk(String value) {

            }

            @Override
            public void onChooseFile() {
                chooseFile();
            }

            @Override
            public void onChooseWx() {
                chooseWxFile();
            }

            @Override
            public void onChooseTemplate() {
                IntentUtils.MyTemplateListActivity(mCtx);
            }

            @Override
            public void onNewTemplate() {
                // The template-creation page is opened with the user id appended as a query
                // parameter.
                IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/copilot/index.html#/template-create/") + "?userId=" + mUtils.getUid());
            }

            @Override
            public void onChooseCamera() {
                opemCamera();
            }

            @Override
            public void onChooseAlbum() {
                openAlbum();
            }
        });
        chooseDialog.show();
    }

    /**
     * The camera flow is expected to report back through the img_to_pdf channel, which appends the
     * result as a contract file.
     */
    private void opemCamera() {
        isCurrentPage = true;
        IntentUtils.CamerasActivity(mCtx, 0);
    }

    /**
     * Picks up to 20 images, compressed by ImageFileCompressEngine, and hands them to
     * PicSortActivity for ordering. Cancel does nothing.
     */
    private void openAlbum() {
        PictureSelector
                .create(mCtx)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(20)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        isCurrentPage = true;
                        IntentUtils.PicSortActivity(mCtx, result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //微信选取
    private void chooseWxFile() {
        IntentUtils.WxChooseActivity(getActivity(), liveDataName);
    }

    private void chooseFile() {
        IntentUtils.FileChooseActivity(getActivity(), liveDataName, 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void isAddFileGone() {
        adapterFile.notifyDataSetChanged();
        if (listHT == null || listHT.size() == 0) {
            llAddFile.setVisibility(View.VISIBLE);
            tvAddFile2.setVisibility(View.GONE);
        } else {
            llAddFile.setVisibility(View.GONE);
            tvAddFile2.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void isAddSignatoryGone() {
        adapterQ.notifyDataSetChanged();
    }

    /**
     * Shows a year-month-day wheel limited to the range from today to the same day 20 years ahead,
     * starting on today. The pick is written into tv as year-month-day joined by "-", with month
     * and day passed through CommonUtils.num2SerialNum.
     */
    public void onYearMonthDay(TextView tv) {
        // 获取当前年月日
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to match the picker's 1–12 months.
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);

        // 创建年月日选择器
        DatePicker picker = new DatePicker(getActivity());
        picker.setBodyWidth(240);

        // 获取年月日子控件
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setRange(DateEntity.target(startYear, startMonth, startDay), DateEntity.target(startYear + 20, startMonth, startDay), DateEntity.target(startYear, startMonth, startDay));
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTextSize(SizeUtils.dp2px(13));
        wheelLayout.setSelectedTextSize(SizeUtils.dp2px(15));

        // 日期选择监听器
        picker.setOnDatePickedListener(new OnDatePickedListener() {

            @Override
            public void onDatePicked(int year, int month, int day) {

                String s = year + "-" + CommonUtils.num2SerialNum(month) + "-" + CommonUtils.num2SerialNum(day);
                tv.setText(s);
            }
        });
        // 取消按钮功能
        TextView cancelView = picker.getCancelView();
        // The cancel button is repurposed to clear the field, so postData then sends an empty
        // value for that date.
        cancelView.setText("清除");
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tv.setText("");
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * Replaces listPM and listEM with the server lists on code "200". Until that succeeds both
     * stay empty, and the mode-reset loops have nothing to mark.
     */
    private void getModeList() {
        HttpUtils.getSignModeList(new JsonCallback<BaseEntity<SignModeBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SignModeBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<SignModeBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        SignModeBean result = body.getResult();
                        listPM = result.getPersonalMode();
                        listEM = result.getEnterpriseMode();
                    }
                }
            }
        });
    }

    //上传文件
    private void uploadImage(File file, String fileName, boolean isFuJian) {
        mLoading.show();
        HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    String msg = body.getMsg();
                    if (!isFuJian) {
                        uploadContracts.add(msg);
                        listHT.add(fileName);
                        isAddFileGone();
                    } else {
                        //附件
                        listFJ.add(new FuJianBean(fileName, true));
                        adapterFu.notifyDataSetChanged();
                        uploadEnclosure.add(msg);
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * Sends a contract file for server-side conversion to preview images. On code "200" the three
     * contract lists are replaced by this single file, and the contract name is set to the file
     * name before its first dot.
     */
    private void pdf2img2(File file, String fileName) {
        mLoading.show();
        HttpUtils.pdf2img2(file, new JsonCallback<BaseEntity<Pdf2ImgBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<Pdf2ImgBean>> response) {
                mLoading.dismiss();
                BaseEntity<Pdf2ImgBean> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    try {
                        String[] split = fileName.split("\\.");
                        etContractName.setText(split[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Pdf2ImgBean bean = body.getResult();
                    uploadPdf2img.clear();
                    uploadContracts.clear();
                    listHT.clear();
                    uploadPdf2img.add(bean.imagePaths);
                    uploadContracts.add(bean.filePath);
                    listHT.add(fileName);
                    isAddFileGone();
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<Pdf2ImgBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * Switches the subject and resets per-subject state: the archive folder, the reminder date and
     * the template filter. The folder row is shown only for sujectType "1", and the filter only
     * when there is an enterpriseId. The screen returns to the template list, and autoRefresh
     * reloads it from page 1.
     */
    public void updateHost(SubjectBean bean) {
        subjectBean = bean;
        rlFolder.setVisibility(TextUtils.equals("1", bean.sujectType) ? View.VISIBLE : View.GONE);
        tvFolder.setText("");
        folderId = "";
        tvRemindTime.setText("");
        if (TextUtils.isEmpty(subjectBean.enterpriseId)) {
            llFilterModel.setVisibility(View.GONE);
        } else {
            llFilterModel.setVisibility(View.VISIBLE);
        }
        archivedTypeId = "";
        tvFilterModel.setText("全部");
        showList(true);
        listData.clear();
        mAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the request from entry 0 of each contract list and the subject, then either saves a
     * draft or launches. Only a launch carries the signing order and the archive folder.
     */
    private void postData(boolean isDrafts) {
        PostContractSigning sign = new PostContractSigning();
        sign.id = contractId;
        sign.contractFile = uploadContracts.get(0);//合同文件存储id
        sign.contractImg = uploadPdf2img.get(0);//合同文件预览图片
        sign.contractFileName = listHT.get(0);//合同文件名
        sign.contractName = cName;//合同名称

        String s = tvOverTime.getText().toString().trim();
        // A picked expiry date gets the end-of-day time " 23:59:59" appended; an empty field stays
        // an empty string.
        sign.signEndTime = TextUtils.isEmpty(s) ? "" : s + " 23:59:59";

        String s1 = tvRemindTime.getText().toString().trim();

        sign.renewalRemindTime = s1;
        String fuJianId = "";
        String fuJianName = "";
        // Joins references and names by index with commas and trims the trailing comma, so
        // references ["a", "b"] with names ["x", "y"] give "a,b" and "x,y". This relies on listFJ
        // being at least as long as uploadEnclosure.
        if (uploadEnclosure != null && uploadEnclosure.size() > 0) {
            for (int i = 0; i < uploadEnclosure.size(); i++) {
                fuJianId = fuJianId + uploadEnclosure.get(i) + ",";
                fuJianName = fuJianName + listFJ.get(i).name + ",";
            }
            fuJianId = fuJianId.substring(0, fuJianId.length() - 1);
            fuJianName = fuJianName.substring(0, fuJianName.length() - 1);
        }
        sign.enclosure = fuJianId;//附件地址，逗号分隔
        sign.enclosureName = fuJianName;//附件名称，逗号分隔

        sign.launchType = subjectBean.sujectType;//合同发起类型(0个人，1企业)
        sign.signEnterpriseId = subjectBean.enterpriseId;//签署方企业
        sign.contractModelId = contractModelId;
        if (isDrafts) {
            saveDrafts(sign);
        } else {
            sign.openSignLevel = signSort;
            sign.archivedTypeId = folderId;
            lunchSign(sign);
        }
    }

    /**
     * Replaces the whole form with a template's detail and shows the form. The contract,
     * attachment, signatory and CC lists are cleared and refilled. The optional panel starts
     * collapsed and opens when attachments, a watermark or a relative expiry are present.
     */
    private void fillData(ModelDetailBean bean) {
        showList(false);

        listHT.clear();
        uploadContracts.clear();
        uploadPdf2img.clear();

        listSign.clear();
        listCc.clear();
        uploadEnclosure.clear();
        listFJ.clear();

        contractModelId = bean.id;

        tvDraftsName.setText(bean.contractName);
        etContractName.setText(bean.contractName);
        // Each contract field is added only when non-empty, so a template missing one value leaves
        // that list shorter than the others.
        if (!TextUtils.isEmpty(bean.contractFileName)) {
            listHT.add(bean.contractFileName);
        }
        if (!TextUtils.isEmpty(bean.contractFile)) {
            uploadContracts.add(bean.contractFile);
        }
        if (!TextUtils.isEmpty(bean.contractImg)) {
            uploadPdf2img.add(bean.contractImg);
        }

        isAddFileGone();
        isCloseOtherSet = true;
        String enclosure = bean.enclosure;
        if (!TextUtils.isEmpty(enclosure)) {
            isCloseOtherSet = false;
            // Attachment references and names arrive as separate comma lists and are paired only
            // by position.
            String[] fuJianId = enclosure.split(",");
            for (int i = 0; i < fuJianId.length; i++) {
                uploadEnclosure.add(fuJianId[i]);
            }
        }
        String enclosureName = bean.enclosureName;
        if (!TextUtils.isEmpty(enclosureName)) {
            isCloseOtherSet = false;
            String[] fuJiaName = enclosureName.split(",");
            for (int i = 0; i < fuJiaName.length; i++) {
                listFJ.add(new FuJianBean(fuJiaName[i], false));
            }
        }

        String isWatermark = bean.isWatermark;
        if (TextUtils.equals("1", isWatermark)) {
            isCloseOtherSet = false;
            tvWatermark.setText("已设置");
        } else {
            tvWatermark.setText("未设置");
        }

        adapterFu.notifyDataSetChanged();
        String endTimeType = bean.endTimeType;
        // endTimeType "1" disables the expiry field with no date. "2" computes a fixed date from
        // signEndDay via getSignEndTime and locks it. "3" leaves the field empty and editable. Any
        // other value leaves the field as it was.
        if (TextUtils.equals("1", endTimeType)) {
            //不设置
            tvOverTime.setText("");
            tvOverTime.setHint("无需设置");
            tvOverTime.setEnabled(false);
        } else if (TextUtils.equals("2", endTimeType)) {
            //相对过期时间
            isCloseOtherSet = false;
            // Integer.parseInt throws if signEndDay is missing or not numeric, which would stop
            // fillData partway.
            String time = MyCommonUtil.getSignEndTime(Integer.parseInt(bean.signEndDay));
            tvOverTime.setText(time);
            tvOverTime.setEnabled(false);
        } else if (TextUtils.equals("3", endTimeType)) {
            //手动设置
            tvOverTime.setText("");
            tvOverTime.setHint("过期则无法签署");
            tvOverTime.setEnabled(true);
        }

        List<ModelDetailBean.ContractModelSignatorysBean> contractModelSignatorys = bean.contractModelSignatorys;
        if (contractModelSignatorys != null && contractModelSignatorys.size() > 0) {
            for (int i = 0; i < contractModelSignatorys.size(); i++) {
                ModelDetailBean.ContractModelSignatorysBean b = contractModelSignatorys.get(i);
                String sginCategory = b.sginCategory;
                // sginCategory "1" entries become signatories and "2" entries become read-only CC
                // parties; other categories are skipped.
                if (TextUtils.equals("1", sginCategory)) {
                    //签署方
                    SignDotBean dotBean = new SignDotBean(true);
                    dotBean.signMode = b.signMode;
                    dotBean.signModeName = b.signModeName;
                    dotBean.joinNeed = b.joinNeed;
                    int signType = b.signType;
                    // For joinNeed "2", the slot is filled with the current user's phone and name.
                    // For an enterprise slot (signType 1), the subject's name is used as the
                    // enterprise.
                    if (TextUtils.equals("2", b.joinNeed)) {
                        dotBean.userPhone = mUtils.getTel();
                        dotBean.userName = mUtils.getUserName();
                        if (signType == 1) {
                            dotBean.enterpriseName = subjectBean.sujectName;
                        }
                    } else {
                        dotBean.userPhone = b.signUserPhone;
                        dotBean.userName = b.signUserName;
                        if (!TextUtils.isEmpty(b.signEnterpriseName)) {
                            dotBean.enterpriseName = b.signEnterpriseName;
                        }
                    }
                    dotBean.signLevel = b.signLevel;
                    dotBean.isReal = b.isReal;
                    dotBean.headImg = b.headImg;
                    dotBean.type = signType;
                    dotBean.signatoryName = b.signatoryName;
                    dotBean.coordinateList = b.coordinateList;
                    listSign.add(dotBean);
                } else if (TextUtils.equals("2", sginCategory)) {
                    SignDotBean dotBean1 = new SignDotBean(true);
                    dotBean1.userPhone = b.signUserPhone;
                    dotBean1.userName = b.signUserName;
                    if (!TextUtils.isEmpty(b.signEnterpriseName)) {
                        dotBean1.enterpriseName = b.signEnterpriseName;
                    }
                    dotBean1.type = b.signType;
                    dotBean1.headImg = b.headImg;
                    dotBean1.isReal = b.isReal;
                    dotBean1.canEdit = false;
                    listCc.add(dotBean1);
                    adapterCc.notifyDataSetChanged();
                }
            }
            isAddSignatoryGone();
        } else {
            isAddSignatoryGone();
        }
        // Applied last, after every branch above has had its chance to open the optional panel.
        changeOtherSetStatus();
    }

    /**
     * Saves the form as a draft, sending the signatory and CC lists with the request. The server
     * message is shown either way, and nothing in the form is cleared.
     */
    private void saveDrafts(PostContractSigning sign) {
        mLoading.show();
        HttpUtils.addDraftContractSigning(listSign, listCc, sign, new JsonCallback<BaseEntity<Object>>() {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<Object> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        ToastUtils.showShort(entity.getMsg());
                    } else {
                        if (!TextUtils.isEmpty(entity.getMsg())) {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * Launches the contract. Code "200" records each signatory whose phone differs from the
     * current user's as a recent contact, then opens the signing page with the returned contract
     * number. Code "201" offers to buy more signing credits. Other codes show the server message.
     */
    private void lunchSign(PostContractSigning sign) {
        mLoading.show();
        HttpUtils.addContractSigning(listSign, listCc, sign, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        for (int i = 0; i < listSign.size(); i++) {
                            SignDotBean dotBean = listSign.get(i);
                            if (!TextUtils.equals(dotBean.userPhone, UserUtils.getInstance().getTel())) {
                                //个人自己不要
                                RecentUtils.addRecent(listPersonal, listEnterprise, dotBean);
                            }
                        }
                        // The result string is used as contractInfoNo in the signing page URL,
                        // together with the user id and the subject's enterpriseId.
                        String result = body.getResult();
                        //立即签署进入签约流程h5界面
                        IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/copilot/index.html#/temp-launch") + "?userId=" + UserUtils.getInstance().getUid() + "&contractInfoNo=" + result + "&enterpriseId=" + subjectBean.enterpriseId);
                    } else if (TextUtils.equals("201", body.getCode())) {
                        CommonDialog dialog = new CommonDialog(getActivity(), "购买鸿签", "您的鸿签次数不足，请先去购买", "立即购买");
                        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                            @Override
                            public void onOk() {
                                // The purchase page receives the subject's enterpriseId, or an
                                // empty string when no subject is set.
                                String enterpriseId = "";
                                if (subjectBean != null) {
                                    enterpriseId = subjectBean.enterpriseId;
                                }
                                IntentUtils.PriceListActivity(getActivity(), enterpriseId);
                            }

                            @Override
                            public void onNo() {

                            }
                        });
                        dialog.show();
                    } else {
                        if (!TextUtils.isEmpty(body.getMsg())) {
                            ToastUtils.showShort(body.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }
}
