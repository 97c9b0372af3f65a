/*
 * Drives a contract-signing screen that has two panes: a paged list of saved drafts and a form for
 * starting a signing. `updateHost` picks the subject (the acting person or enterprise), resets the
 * form and loads the drafts list. Tapping a draft fetches its detail and `fillData` moves it into
 * the form. The form keeps several lists in step by index: contract names with file URLs and
 * page-image URLs, attachment names with attachment URLs, plus signers and copied parties. Files
 * come back from pickers, dialogs and other screens through `LiveDataBus` channels and network
 * callbacks. `post` checks the form, `postData` builds one request that either saves a draft or
 * launches signing, and a successful launch opens a web view for the created contract.
 */
package com.quaratra.dahongsign.ui.sign;

import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.quaratra.dahongsign.dialog.DraftsChooseDialog;
import com.quaratra.dahongsign.dialog.FileChooseDialog;
import com.quaratra.dahongsign.dialog.SelectFolderDialog;
import com.quaratra.dahongsign.dialog.SignSortDialog;
import com.quaratra.dahongsign.entity.DraftsDetailBean;
import com.quaratra.dahongsign.entity.DraftsListBean;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.entity.FolderPermissionBean;
import com.quaratra.dahongsign.entity.ImgToPdfResult;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.MyTemplateBean;
import com.quaratra.dahongsign.entity.NewTemplateBean;
import com.quaratra.dahongsign.entity.PDFFileInfo;
import com.quaratra.dahongsign.entity.Pdf2ImgBean;
import com.quaratra.dahongsign.entity.WatermarkBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.adapters.ChaoSonglistAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.DraftsAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.FilelistAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.FuJianlistAdapter;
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

public class DraftsInitiateSigningFragment extends BaseFragment {
    /**
     * Header control that shows or hides the other-settings block; its icon is kept in step with
     * `isCloseOtherSet` by `changeOtherSetStatus`.
     */
    @BindView(R.id.iv_open_close)
    public ImageView ivOpenClose;
    @BindView(R.id.ll_other_open_close)
    public LinearLayout llOtherOpenClose;
    @BindView(R.id.ll_other_set)
    public LinearLayout llOtherSet;
    @BindView(R.id.ll_sign_sort)
    public LinearLayout llSignSort;

    // 上传文件
    @BindView(R.id.recycler_view_file)
    public RecyclerView recyclerViewFile;
    @BindView(R.id.tv_add_file)
    public TextView tvAddFile;
    @BindView(R.id.ll_add_file)
    public LinearLayout llAddFile;
    @BindView(R.id.tv_watermark)
    public TextView tvWatermark;
    /**
     * Adapter bound to `listHT`, so every change to that list must be followed by `isAddFileGone`
     * to refresh it.
     */
    private FilelistAdapter adapterFile;

    // 签约方
    @BindView(R.id.recycler_view_signatory)
    public RecyclerView recyclerViewSignatory;
    @BindView(R.id.ll_add_enterprise)
    public LinearLayout llAddEnterprise;
    @BindView(R.id.ll_add_person)
    public LinearLayout llAddPerson;
    /**
     * Adapter bound to `listSign`; `isAddSignatoryGone` only refreshes it.
     */
    private QianFanglistAdapter adapterQ;
    /**
     * Dialog reused for adding or editing a signer or a copied party; each open builds a new
     * instance and replaces this reference.
     */
    private AddSignatoryDialog addSignatoryDialog;
    /**
     * Copied parties, shown by `adapterCc` and sent with both draft saves and launches.
     */
    List<SignDotBean> listCc = new ArrayList<>();
    /**
     * Signers in display order, shown by `adapterQ`; `MyCommonUtil` adjusts their sign levels
     * whenever one is added or removed.
     */
    List<SignDotBean> listSign = new ArrayList<>();
    /**
     * Display names of contract files, parallel by index to `uploadContracts` and `uploadPdf2img`;
     * `postData` reads only index 0.
     */
    List<String> listHT = new ArrayList<>();
    /**
     * Display names of attachments, parallel by index to `uploadEnclosure`.
     */
    List<String> listFJ = new ArrayList<>();
    /**
     * Personal candidates offered in the signer dialog; set from the server in `getModeList` and
     * rebuilt from recents in `initSigner`.
     */
    List<SignDotBean> listPersonal = new ArrayList<>();
    /**
     * Enterprise candidates offered in the signer dialog; filled the same way as `listPersonal`.
     */
    List<SignDotBean> listEnterprise = new ArrayList<>();

    // 抄送方
    @BindView(R.id.recycler_view_cc)
    public RecyclerView recyclerViewCc;
    @BindView(R.id.tv_open_close)
    public TextView tvOpenClose;
    @BindView(R.id.iv_add_chaosong)
    public ImageView ivAddChaosong;
    private ChaoSonglistAdapter adapterCc;

    // 附件
    @BindView(R.id.recycler_view_enclosure)
    public RecyclerView recyclerViewEnclosure;
    @BindView(R.id.iv_add_enclosure)
    public ImageView ivAddEnclosure;
    private FuJianlistAdapter adapterFu;

    // 草稿箱列表
    @BindView(R.id.tv_drafts_name)
    public TextView tvDraftsName;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.tv_click)
    public TextView tvClick;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Adapter bound to `listData`; row taps open the draft and `tv_delete` taps ask to delete it.
     */
    private DraftsAdapter mAdapter;
    /**
     * Page number for the drafts list, starting at 1; load-more raises it before the request and a
     * failed later page lowers it back.
     */
    int pageNo = 1;
    /**
     * Drafts loaded so far across pages; page 1 replaces the contents and later pages append.
     */
    List<DraftsListBean> listData = new ArrayList<>();

    // 切换
    @BindView(R.id.ll_drafts_list)
    public LinearLayout llDraftsList;
    @BindView(R.id.ll_sign)
    public LinearLayout llSign;

    // 下一步
    @BindView(R.id.tv_ok)
    public TextView tvOk;

    /**
     * True for the launch button and false for the next-step button; `lunchOrNext` turns it into
     * `signLaunchAction` "1" or "2".
     */
    private boolean isLunch = true; // 是否是发起还是下一步
    /**
     * Whether the other-settings block is collapsed; starts false, so the block is visible after
     * `initView`.
     */
    private boolean isCloseOtherSet = false; // 收起其他设置
    /**
     * Archive folder chosen in `SelectFolderDialog`; empty until a choice is made, and cleared
     * again when the subject changes.
     */
    private String folderId = "";
    @BindView(R.id.tv_folder)
    public TextView tvFolder;


    @BindView(R.id.ll_drafts)
    public LinearLayout llDrafts;
    @BindView(R.id.ll_drafts_faqi)
    public LinearLayout llDraftsFaqi;
    @BindView(R.id.rl_folder)
    public LinearLayout rlFolder;

    // 合同名称
    @BindView(R.id.et_contract_name)
    public EditText etContractName;
    @BindView(R.id.tv_contract_name_count)
    public TextView tvContractNameCount;
    /**
     * Longest contract name allowed; defaults to 30 and is replaced in `initListener` by the
     * stored `contract_name_max` value when that value parses as an int.
     */
    private int contractMaxLength = 30;

    /**
     * URL of the watermarked contract delivered on the `watermark` channel; empty means the
     * original contract is sent.
     */
    private String watermarkFile = "";
    /**
     * Image URL paired with `watermarkFile`; cleared together with it whenever the contract file
     * changes.
     */
    private String watermarkImg = "";

    /**
     * Storage permissions requested before a file is chosen; `chooseFilePermission` replaces this
     * array with a longer one on Android 11 and later.
     */
    protected String[] chooseFilePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    @Override
    public int initLayoutId() {
        return R.layout.activity_drafts_initiate_signing;
    }

    @Override
    public void initView() {
        // Lets the toolbar sit under the status bar and uses dark status-bar icons for the light
        // screen.
        ImmersionBar.with(this).
                titleBar(R.id.toolbar).
                statusBarDarkFont(true).
                init();

        // Applies the initial expanded state so the other-settings block and its icon match
        // `isCloseOtherSet` from the start.
        changeOtherSetStatus();

        // The attachment launcher is registered here, during view setup, because
        // `registerForActivityResult` must be called before the fragment is started; it is
        // launched later from the attachment dialog's `onChooseFile`.
        activityResultLauncherFJ = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> {
                    //处理返回的结果
                    String path = GetFilePathFromUri.getFileAbsolutePath(getActivity(), uri);

                    // The URI may not resolve to a file path, and then nothing is added.
                    if(TextUtils.isEmpty(path)){
                        return;
                    }
                    // Files that `MyCommonUtil` does not accept as attachments are dropped without
                    // a message.
                    if(!MyCommonUtil.isFuJianFile(path)){
                        return;
                    }
                    // The display name is the last path segment; for example, a path ending in
                    // "docs/terms.pdf" gives "terms.pdf".
                    String[] split = path.split("/");

                    String tempFile = split[split.length - 1];

                    addEnclosure(path,tempFile) ;

                });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapterFile = new FilelistAdapter(listHT);
        recyclerViewFile.setLayoutManager(manager);
        recyclerViewFile.setAdapter(adapterFile);
        adapterFile.addChildClickViewIds(R.id.iv_close);
        // Deleting a contract row removes the same index from all three parallel contract lists,
        // so names, file URLs and image URLs stay aligned.
        adapterFile.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                listHT.remove(position);
                // The watermark was made from the contract being removed, so it is discarded and
                // `postData` falls back to the plain contract file.
                clearWatermark();
                uploadPdf2img.remove(position);
                uploadContracts.remove(position);
                isAddFileGone();
            }
        });
        // Tapping a contract row opens its uploaded file URL, read from `uploadContracts` at the
        // same index as the name.
        adapterFile.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String s = uploadContracts.get(position);
                MyCommonUtil.h5Tools(mCtx, s);
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        adapterQ = new QianFanglistAdapter(listSign);
        recyclerViewSignatory.setLayoutManager(manager1);
        recyclerViewSignatory.setAdapter(adapterQ);
        adapterQ.addChildClickViewIds(R.id.iv_close);
        adapterQ.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Sign levels are adjusted before the removal, while the removed signer is still
                // in the list at `position`.
                MyCommonUtil.handleRemoveSignLevel(listSign, position);
                listSign.remove(position);
                isAddSignatoryGone();
            }
        });
        // Tapping a signer opens the dialog in edit mode, with the signer's current sign mode
        // pre-checked in the matching mode list.
        adapterQ.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // 默认签署方式选中
                resetSignMode();
                // `type` 0 is a personal signer and any other value is an enterprise signer;
                // `initSigner` and `getModeList` use the same 0/1 split.
                if (listSign.get(position).type == 0) {
                    initDefaultMode(position, listPM);
                } else {
                    initDefaultMode(position, listEM);
                }

                addSignatoryDialog = new AddSignatoryDialog(getActivity(), false, listEnterprise, listPersonal);
                addSignatoryDialog.setListEM(listEM);
                addSignatoryDialog.setListPM(listPM);
                addSignatoryDialog.setDefult(listSign.get(position));
                addSignatoryDialog.show();
                addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean signDotBean) {
                        // Passing the edited index lets `isRepeat` compare against the other
                        // entries; the last argument is 0 for signers and 1 for copied parties.
                        if (MyCommonUtil.isRepeat(listSign, signDotBean, position, 0))
                            return;
                        // The edited signer replaces the old entry in place, so the order and
                        // position in the list stay the same.
                        listSign.set(position, signDotBean);
                        isAddSignatoryGone();
                    }
                });
            }
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        adapterFu = new FuJianlistAdapter(listFJ);
        recyclerViewEnclosure.setLayoutManager(manager2);
        recyclerViewEnclosure.setAdapter(adapterFu);
        adapterFu.addChildClickViewIds(R.id.iv_close);
        // Deleting an attachment removes its name and its URL at the same index so the two lists
        // stay paired for `postData`.
        adapterFu.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                listFJ.remove(position);
                uploadEnclosure.remove(position);
                adapterFu.notifyDataSetChanged();
            }
        });
        adapterFu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String s = uploadEnclosure.get(position);
                MyCommonUtil.h5Tools(getActivity(), s);
            }
        });

        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity());
        adapterCc = new ChaoSonglistAdapter(listCc);
        recyclerViewCc.setLayoutManager(manager3);
        recyclerViewCc.setAdapter(adapterCc);
        adapterCc.addChildClickViewIds(R.id.iv_close);
        adapterCc.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                listCc.remove(position);
                adapterCc.notifyDataSetChanged();
            }
        });
        // Editing a copied party uses the copy-mode dialog (the `true` argument) and skips the
        // sign-mode setup that signers need.
        adapterCc.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                addSignatoryDialog = new AddSignatoryDialog(getActivity(), true, listEnterprise, listPersonal);
                addSignatoryDialog.setListEM(listEM);
                addSignatoryDialog.setListPM(listPM);
                addSignatoryDialog.setDefult(listCc.get(position));
                addSignatoryDialog.show();
                addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean signDotBean) {
                        // Uses the copied-party list and flag 1, so duplicates are checked only
                        // among copied parties.
                        if (MyCommonUtil.isRepeat(listCc, signDotBean, position, 1))
                            return;
                        listCc.set(position, signDotBean);
                        adapterCc.notifyDataSetChanged();
                    }
                });
            }
        });
        // The drafts list is wired last, but nothing is loaded until `updateHost` supplies a
        // subject.
        initDraftsList();

    }

    /**
     * Checks only the entry whose `id` equals the signer's `signMode` and unchecks every other
     * entry; if nothing matches, no entry is checked.
     */
    private void initDefaultMode(int pos, List<SealModeBean> list) {

        String mode = listSign.get(pos).signMode;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(mode, list.get(i).id)) {
                list.get(i).isCheck = true;
            } else {
                list.get(i).isCheck = false;
            }
        }
    }

    /**
     * Default selections: personal mode id "1" and enterprise mode id "3"; any entry with another
     * id is unchecked.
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

    private void initDraftsList() {
        mAdapter = new DraftsAdapter(getActivity(), listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // Only the delete child view is registered, so other taps on a row go to the item-click
        // listener.
        mAdapter.addChildClickViewIds(R.id.tv_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showDeleteDialog(position);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opening a draft loads its full detail from the server rather than using the list
                // row, because the row has no signers or files.
                getDraftsDetail(listData.get(position).signContractId);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, and `loadData` lowers it again if
                // a later page fails.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes `loadData` replace the list instead of
                // appending to it.
                pageNo = 1;
                loadData();
            }
        });
    }

    /**
     * Loads one draft by id and, on a 200 result with a body, hands it to `fillData`, which
     * switches to the form pane; other codes only show the server message.
     */
    private void getDraftsDetail(String signContractId) {
        mLoading.show();
        HttpUtils.reContractSign(signContractId, new JsonCallback<BaseEntity<DraftsDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<DraftsDetailBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<DraftsDetailBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        DraftsDetailBean result = body.getResult();
                        if (result != null)
                            fillData(result);
                    } else if (!TextUtils.isEmpty(body.getMsg())) {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<DraftsDetailBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * The two panes are exclusive: `true` shows the drafts list and hides the signing form,
     * `false` does the opposite.
     */
    private void showList(boolean isShow) {
        llDraftsList.setVisibility(isShow ? View.VISIBLE : View.GONE);
        llSign.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void showDeleteDialog(int position) {
        CommonDialog dialog = new CommonDialog(getActivity(), "提示", "确定删除该草稿", "确定");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                deleteDrafts(position);
            }

            @Override
            public void onNo() {
            }
        });
        dialog.show();
    }

    /**
     * `position` was captured when the dialog opened and is used again after the server replies,
     * so the list is assumed not to change in between.
     */
    private void deleteDrafts(int position) {
        mLoading.show();
        HttpUtils.deleteContractSign(listData.get(position).signContractId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        listData.remove(position);
                        // When the last draft is removed the empty view replaces the list;
                        // otherwise only the removed row is animated away.
                        if (listData.size() == 0) {
                            showEmpty(true);
                        } else {
                            mAdapter.notifyItemRemoved(position);
                        }
                    } else if (!TextUtils.isEmpty(body.getMsg())) {
                        ToastUtils.showShort(body.getMsg());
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

    @Override
    public void initData() {
        // Only the sign-mode lists and top contacts are loaded here; drafts wait for `updateHost`,
        // because the request needs `subjectBean.enterpriseId`.
        getModeList();
    }

    /**
     * Requests page `pageNo` of drafts for the current subject's enterprise, so `subjectBean` must
     * already be set.
     */
    private void loadData() {
        HttpUtils.queryDraftPageList(pageNo + "", subjectBean.enterpriseId, new JsonCallback<BaseEntity<ListBean<DraftsListBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<DraftsListBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<DraftsListBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        // On a 200 code a non-empty page hides the empty view; page 1 replaces
                        // `listData` and later pages append to it.
                        List<DraftsListBean> records = body.getResult().getRecords();
                        if (records != null && records.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(records);
                        } else {
                            // An empty first page clears the list and shows the empty view; an
                            // empty later page tells the refresh layout that no more data exists.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                        // A failed later page rolls the counter back, so the next load-more asks
                        // for the same page again; for example, a failure at page 3 leaves
                        // `pageNo` at 2.
                        if (pageNo > 1) pageNo--;
                    }
                    // Runs for both success and server-side failure, so the refresh spinner and
                    // the load-more spinner always stop once the HTTP call succeeds.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<DraftsListBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A network error shows the empty view only on the first page; on later pages the
                // rows already loaded stay visible.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    private void showEmpty(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.ll_drafts,
            R.id.ll_drafts_faqi,
            R.id.tv_lunch,
            R.id.iv_watermark_tip,
            R.id.ll_add_file,
            R.id.ll_add_enterprise,
            R.id.ll_add_person,
            R.id.iv_add_chaosong,
            R.id.iv_add_enclosure,
            R.id.tv_ok,
            R.id.tv_watermark,
            R.id.ll_other_open_close,
            R.id.ll_sign_sort,
            R.id.tv_folder,
            R.id.tv_remind_time,
            R.id.tv_over_time})
    public void onViewClicked(View view) {
        // Repeated fast taps are ignored so dialogs and requests are not started twice.
        if (SecondClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_add_chaosong:
                // Adds a copied party; the dialog is opened in copy mode and the candidate lists
                // are used as they currently stand.
                AddSignatoryDialog dialog1 = new AddSignatoryDialog(getActivity(), true, listEnterprise, listPersonal);
                dialog1.show();

                dialog1.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean signDotBean) {
                        // Index -1 marks a new entry, so `isRepeat` checks against every existing
                        // copied party.
                        if (MyCommonUtil.isRepeat(listCc, signDotBean, -1, 1))
                            return;

                        listCc.add(signDotBean);
                        adapterCc.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.iv_watermark_tip:
                CommonDialog dialog2 = new CommonDialog(mCtx, "提示", "水印内容将在合同发起后自动添加到合同上", "好的");
                dialog2.hideLeftBtn();
                dialog2.show();
                break;
            case R.id.iv_add_enclosure:
                chooseFilePermission(1);
                break;
            case R.id.ll_add_file:
                chooseFilePermission(0);
                break;
            case R.id.ll_add_person:
                // The candidate lists are rebuilt from recents before each add, with the user at
                // the top of the personal list and, when an enterprise is selected, the enterprise
                // at the top of the enterprise list.
                initSigner(subjectBean);
                // The final argument picks the starting tab of the dialog: 0 here for a person and
                // 1 below for an enterprise.
                addSignatoryDialog = new AddSignatoryDialog(getActivity(), false, listEnterprise, listPersonal, 0);
                addSignatoryDialog.setSignModeEnable(true);
                // New signers start from the default modes (ids "1" and "3"), not from whatever an
                // earlier edit left checked.
                resetSignMode();// 重置默认签署方式
                addSignatoryDialog.setListEM(listEM);
                addSignatoryDialog.setListPM(listPM);
                addSignatoryDialog.show();
                addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean signDotBean) {
                        if (MyCommonUtil.isRepeat(listSign, signDotBean, -1, 0))
                            return;

                        // Sign levels are set against the current list before the new signer is
                        // appended.
                        MyCommonUtil.handleMaxSignLevel(listSign, signDotBean);
                        listSign.add(signDotBean);
                        isAddSignatoryGone();
                    }
                });
                break;
            case R.id.ll_add_enterprise:
                initSigner(subjectBean);
                addSignatoryDialog = new AddSignatoryDialog(getActivity(), false, listEnterprise, listPersonal, 1);
                addSignatoryDialog.setSignModeEnable(true);
                resetSignMode();
                addSignatoryDialog.setListEM(listEM);
                addSignatoryDialog.setListPM(listPM);
                addSignatoryDialog.show();
                addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean signDotBean) {
                        if (MyCommonUtil.isRepeat(listSign, signDotBean, -1, 0))
                            return;

                        MyCommonUtil.handleMaxSignLevel(listSign, signDotBean);
                        listSign.add(signDotBean);
                        isAddSignatoryGone();
                    }
                });
                break;
            case R.id.ll_drafts:
                // 选择草稿
                DraftsChooseDialog draftsChooseDialog = new DraftsChooseDialog(getActivity(), subjectBean.enterpriseId);
                draftsChooseDialog.setOnCheckListener(new DraftsChooseDialog.OnCheckListener() {
                    @Override
                    public void onChoose(String signContractId) {
                        getDraftsDetail(signContractId);
                    }
                });
                draftsChooseDialog.show();
                break;
            // Saving a draft runs the same checks as launching but sends the request to
            // `saveDrafts`.
            case R.id.ll_drafts_faqi:
                // 存草稿
                post(true);
                break;
            case R.id.ll_other_open_close:
                isCloseOtherSet = !isCloseOtherSet;

                changeOtherSetStatus();
                break;
            case R.id.ll_sign_sort:
                // Ordering needs at least two signers, so with fewer the tap does nothing.
                if (listSign == null || listSign.size() <= 1) {
                    return;
                }
                SignSortDialog dialog = new SignSortDialog(getActivity(), listSign, signSort);
                dialog.show();
                dialog.setOnCheckListener(new SignSortDialog.OnCheckListener() {
                    @Override
                    public void onCheck(List<SignDotBean> list) {
                        // The chosen ordering mode is read from the first signer's
                        // `openSignLevel`; if the list returned is empty the exception is caught
                        // and `signSort` keeps its value.
                        try {
                            signSort = list.get(0).openSignLevel;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapterQ.notifyDataSetChanged();
                    }
                });

                break;
            case R.id.tv_folder:
                getFolderData();
                break;
            case R.id.tv_lunch:
                // Both buttons submit the same request; `isLunch` only changes the
                // `signLaunchAction` used in `lunchOrNext` after success.
                isLunch = true;
                post(false);
                break;
            case R.id.tv_ok:
                isLunch = false;
                post(false);

                break;
            case R.id.tv_over_time:
                onYearMonthDay(tvOverTime);
                break;
            case R.id.tv_remind_time:
                // The remind date can only be picked when the membership check for code "6"
                // passes; `fillData` uses the same code before it restores the remind date.
                getMemberLimit(subjectBean.enterpriseId, "6", true, new OnMemberPermissionListener() {
                    @Override
                    public void onPermission(boolean isPermission) {
                        if (isPermission) {
                            onYearMonthDay(tvRemindTime);
                        }
                    }
                });

                break;
            case R.id.tv_watermark:
                // A watermark needs a contract file, so the check runs before the membership check
                // for code "67".
                if (listHT == null || listHT.size() == 0) {
                    ToastUtils.showShort("请添加合同文件");
                    return;
                }
                getMemberLimit(subjectBean.enterpriseId, "67", true, new OnMemberPermissionListener() {
                    @Override
                    public void onPermission(boolean isPermission) {
                        if (isPermission) {
                            // The watermark screen gets the first contract and the current
                            // watermark file; its result arrives on the `watermark` channel in
                            // `initListener`.
                            IntentUtils.addWaterMarkActivity(mCtx, uploadContracts.get(0), watermarkFile);
                        }
                    }
                });
                break;
        }
    }

    private void changeOtherSetStatus() {
        llOtherSet.setVisibility(isCloseOtherSet ? View.GONE : View.VISIBLE);
        if (isCloseOtherSet) {
            ivOpenClose.setImageResource(R.mipmap.icon_expand);
        } else {
            ivOpenClose.setImageResource(R.mipmap.icon_no_expand);
        }
    }

    /**
     * Loads the folder tree for the subject's enterprise; a non-empty tree goes on to the
     * permission lookup, and an empty one opens the picker with no folders.
     */
    private void getFolderData() {
        mLoading.show();
        HttpUtils.archivedTypeLevels(subjectBean.enterpriseId, "0", new JsonCallback<BaseEntity<List<FolderBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<FolderBean>>> response) {
                mLoading.dismiss();
                BaseEntity<List<FolderBean>> body = response.body();
                if ("200".equals(body.getCode())) {
                    List<FolderBean> result = body.getResult();
                    if (result != null && result.size() > 0) {
                        getFolderPermission(result);
                    } else {
                        showFolderDialog(null);
                    }
                } else {
                    ToastUtils.showShort(response.message());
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

    private void getFolderPermission(List<FolderBean> list) {
        mLoading.show();
        HttpUtils.queryByUIdAndEnterpriseId(subjectBean.enterpriseId, "0", new JsonCallback<BaseEntity<FolderPermissionBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<FolderPermissionBean>> response) {
                mLoading.dismiss();
                BaseEntity<FolderPermissionBean> body = response.body();
                if ("200".equals(body.getCode())) {
                    FolderPermissionBean result = body.getResult();
                    // `roleFolderIds` holds the ids of the folders the user may choose when the
                    // data scope is not "6".
                    List<String> roleFolderIds = result.roleFolderIds;

                    // Marks selectable folders in the tree in place, so `showFolderDialog` gets
                    // the same list with `canSelect` set.
                    handlerFolder(result.dataScopeLevel, list, roleFolderIds);

                    showFolderDialog(list);

                } else {
                    ToastUtils.showShort(body.getMsg());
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

    // dataScopeLevel 为 6 时全部文件夹可选，否则只有有权限的文件夹可选
    private void handlerFolder(String dataScopeLevel, List<FolderBean> list, List<String> roleFolderIds) {
        // Walks the folder tree depth first; each node is given its id and selectable flag before
        // its sub-list is handled.
        for (int i = 0; i < list.size(); i++) {

            // A node with an empty id named "未归档" gets id "-1", so it can match ids and be
            // returned as a choice.
            if (TextUtils.isEmpty(list.get(i).id) && TextUtils.equals("未归档", list.get(i).typeName)) {
                list.get(i).id = "-1";
            }

            if (TextUtils.equals(dataScopeLevel, "6")) {
                list.get(i).canSelect = true;
            } else {
                // `canSelect` is only ever set to true here; a folder whose id is not in
                // `roleFolderIds` keeps the value it came with.
                if (roleFolderIds.contains(list.get(i).id)) {
                    list.get(i).canSelect = true;
                }
            }

            if (list.get(i).subList != null && list.get(i).subList.size() > 0) {
                handlerFolder(dataScopeLevel, list.get(i).subList, roleFolderIds);
            }

        }
    }

    private void showFolderDialog(List<FolderBean> list) {
        // `folderId` is passed in so the dialog can mark the current choice; `onOk` then updates
        // the label and the id that `postData` sends as `archivedTypeId`.
        SelectFolderDialog dialog = new SelectFolderDialog(mCtx, list, subjectBean.isAdmin, folderId, subjectBean);
        dialog.setOnCheckListener(new SelectFolderDialog.OnCheckListener() {
            @Override
            public void onOk(String name, String id) {
                tvFolder.setText(name);
                folderId = id;
            }
        });
        dialog.show();
    }

    /**
     * Rebuilds the two candidate lists from stored recents; `RecentUtils.deleteSelf` runs before
     * the user's own entries are added at index 0, so only those added entries are kept.
     */
    private void initSigner(SubjectBean subjectBean) {

        listPersonal.clear();
        listEnterprise.clear();

        String recentPerson = mUtils.getRecentPerson();
        if (!TextUtils.isEmpty(recentPerson)) {
            // The parsed recents replace the list object itself, not only its contents, so the
            // lists from `getModeList` are no longer referenced once recents exist.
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

        // 添加自身
        SignDotBean userOne = new SignDotBean(true);
        userOne.userPhone = UserUtils.getInstance().getTel();
        userOne.userName = UserUtils.getInstance().getUserName();
        userOne.type = 0;
        userOne.isReal = "1";
        userOne.headImg = mUtils.getUserHeadimg();
        listPersonal.add(0, userOne);

        // 添加企业默认签约方
        if (!TextUtils.isEmpty(subjectBean.enterpriseId)) {
            SignDotBean userOne2 = new SignDotBean(true);
            userOne2.enterpriseName = subjectBean.sujectName;
            userOne2.userPhone = UserUtils.getInstance().getTel();
            userOne2.userName = UserUtils.getInstance().getUserName();
            userOne2.type = 1;
            userOne2.headImg = subjectBean.headImg;
            userOne2.isReal = "1";
            listEnterprise.add(0, userOne2);
        }

    }

    /**
     * Attachments are uploaded as they are; the `true` flag sends the returned URL to the
     * attachment lists.
     */
    private void addEnclosure(String ohPath, String tempFile) {
        File file = new File(ohPath);
        uploadImage(file,tempFile,true);
    }

    /**
     * Checks run in a fixed order: subject, contract file, at least one signer, then a non-empty
     * contract name; the first one that fails shows its message and stops.
     */
    private void post(boolean isCard) {

        if (subjectBean == null) {
            ToastUtils.showShort("请选择主体");
            return;
        }

        if (listHT == null || listHT.size() == 0) {
            ToastUtils.showShort("请添加合同文件");
            return;
        }
        if (listSign == null || listSign.size() == 0) {
            ToastUtils.showShort("请添加签约方");
            return;
        }
        // The contract name is stored in `cName` here, so `postData` reads the checked value and
        // not the live text field.
        cName = etContractName.getText().toString();
        if (TextUtils.isEmpty(cName)) {
            ToastUtils.showShort("请输入合同名称");
            return;
        }
        postData(isCard);

    }

    /**
     * Replaces the contract with a template from the template list and clears any watermark made
     * from the earlier contract.
     */
    public void updateTemplate(MyTemplateBean bean) {
        LogUtils.eTag("TEMPLATE--Init");
        if (bean == null) {
            return;
        }
        clearWatermark();
        uploadPdf2img.clear();
        uploadContracts.clear();
        listHT.clear();
        // The contract name is the template name up to its first dot; for example, "lease.pdf"
        // becomes "lease".
        etContractName.setText(bean.modelName.split("\\.")[0]);
        uploadPdf2img.add(bean.modelImgUrls);
        uploadContracts.add(bean.modelFile);
        listHT.add(bean.modelName);
        isAddFileGone();
    }

    /**
     * Replaces the contract with a newly made template; unlike `updateTemplate`, the full
     * `modelName` becomes the contract name.
     */
    public void updateNewModel(NewTemplateBean bean) {
        if (bean != null) {
            clearWatermark();
            uploadPdf2img.clear();
            uploadContracts.clear();
            listHT.clear();
            uploadPdf2img.add(bean.modelImgUrls);
            uploadContracts.add(bean.modelFileUrl);
            listHT.add(bean.modelName);
            etContractName.setText(bean.modelName);
            isAddFileGone();
        }
    }

    /**
     * Uploaded contract file URLs; a tap on a contract row opens the entry at that row's index,
     * and `postData` sends index 0 unless a watermark is set.
     */
    private List<String> uploadContracts = new ArrayList<>();
    /**
     * Uploaded attachment URLs, parallel to `listFJ`; `postData` joins them with commas.
     */
    private List<String> uploadEnclosure = new ArrayList<>();
    /**
     * Page-image URLs per contract; each entry can itself be a comma-joined string, as the
     * `img_to_pdf` observer builds.
     */
    private List<String> uploadPdf2img = new ArrayList<>();
    private String cName;

    /**
     * Id of the draft being edited; empty for a new contract, and set by `fillData`.
     */
    private String contractId = "";
    /**
     * `LiveDataBus` channel key handed to the file-picking screens and observed in `initListener`
     * for the chosen file.
     */
    private String liveDataName = "select_file_drafts";
    /**
     * Set when the camera or album flow starts and cleared when an `img_to_pdf` result arrives.
     */
    private boolean isCurrentPage = false;

    @Override
    public void initListener() {
        super.initListener();

        // Each observer below is bound to this fragment's lifecycle, so each one gets values only
        // while the fragment is active.
        LiveDataBus.get().with("watermark", WatermarkBean.class).observe(this, new Observer<WatermarkBean>() {
            @Override
            public void onChanged(WatermarkBean o) {
                // An empty `contractFile` in the result counts as no watermark, and the label is
                // updated to match.
                if (o != null) {
                    watermarkFile = o.contractFile;
                    watermarkImg = o.contractImg;
                    if(TextUtils.isEmpty(watermarkFile)){
                        tvWatermark.setText("未设置");
                    }else {
                        tvWatermark.setText("已设置");
                    }
                }
            }
        });

        // A missing or non-numeric stored value makes `parseInt` throw; that exception is caught
        // and the limit stays at 30.
        String s = mUtils.getValue("contract_name_max");

        try {
            contractMaxLength = Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The length filter is set after the limit is read, so it uses the stored value; the
        // counter text uses the same number.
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
                // Shows the count against the limit; for example, 12 characters with a limit of 30
                // reads "12/30".
                tvContractNameCount.setText(s.length() + "/" + contractMaxLength);
            }
        });

        LiveDataBus.get().with(liveDataName, PDFFileInfo.class).observe(this, new Observer<PDFFileInfo>() {
            @Override
            public void onChanged(PDFFileInfo fileInfo) {
                if (fileInfo != null) {
                    String filePath = fileInfo.getFilePath();
                    if (TextUtils.isEmpty(filePath)) {
                        return;
                    }
                    // Only contract-type files are converted; the file is sent to the server, and
                    // on success it replaces any current contract.
                    if (MyCommonUtil.isContractFile(filePath)) {
                        pdf2img2(new File(filePath), fileInfo.getFileName());
                    }else {
                        ToastUtils.showShort("请选择一个pdf或word文件");
                    }
                }
            }
        });

        // Another screen can post "1" on this channel to reload the drafts list from page 1.
        LiveDataBus.get().with("drafts_change", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String o) {
                if (TextUtils.equals(o, "1")) {
                    pageNo = 1;
                    loadData();
                }
            }
        });

        // Images turned into a PDF elsewhere are added as one more contract file rather than
        // replacing the current one.
        LiveDataBus.get().with("img_to_pdf", ImgToPdfResult.class).observe(this, new Observer<ImgToPdfResult>() {
            @Override
            public void onChanged(ImgToPdfResult imgToPdfResult) {
                isCurrentPage = false;

                // Joins the page-image URLs with commas and removes the last comma; for example,
                // "u1" and "u2" become "u1,u2".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < imgToPdfResult.imgUrls.size(); i++) {
                    stringBuilder.append(imgToPdfResult.imgUrls.get(i));
                    stringBuilder.append(",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);

                String imgUrls = stringBuilder.toString();

                uploadPdf2img.add(imgUrls);
                uploadContracts.add(imgToPdfResult.pdfUrl);
                listHT.add(imgToPdfResult.fileName);
                isAddFileGone();
            }
        });

    }

    /**
     * type==0 选取合同文件
     * type==1 附件
     */
    private void chooseFilePermission(int type) {
        // On Android 11 and later, `MANAGE_EXTERNAL_STORAGE` is added to the request; the field is
        // replaced, so the longer array stays for later calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            chooseFilePermissions = new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.MANAGE_EXTERNAL_STORAGE"
            };

        }
        // PermissionX shows the reason dialog before the system prompt and, if access is denied
        // for good, a dialog that leads to the app settings.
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
                        // Only when every permission is granted does a picker open; type 0 opens
                        // the contract chooser and any other value opens the attachment chooser.
                        if (allGranted) {
                            if (type == 0) {
                                showChooseContractDialog();
                            } else {
                                FileChooseDialog dialog = new FileChooseDialog(getActivity(),false);
                                dialog.show();
                                dialog.setOnCheckListener(new FileChooseDialog.OnCheckListener() {
                                    @Override
                                    public void onOk(String path, String name) {
                                        addEnclosure(path,name);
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


    private void showChooseContractDialog() {
        ContractChooseDialog chooseDialog = new ContractChooseDialog(getActivity(), true);
        chooseDialog.setOnCheckListener(new ContractChooseDialog.OnCheckListener() {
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
                // Opens the template-making web page with the user id as a query parameter.
                IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true,
                        URLBuilder.getUrl("/copilot/index.html#/template-create/") + "?userId=" + mUtils.getUid());
            }

            @Override
            public void onChooseCamera() {
                opemCamera();
            }

            @Override
            public void onChooseAlbum() {
                openAlbum();
            }

            @Override
            public void onOk(String filePath) {

            }
        });
        chooseDialog.show();
    }

    private void opemCamera() {
        isCurrentPage = true;
        IntentUtils.CamerasActivity(mCtx, 0);
    }

    /**
     * Lets the user pick up to 20 compressed images, then passes them to the page-sort screen.
     */
    private void openAlbum() {
        PictureSelector.create(mCtx)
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

    private void chooseWxFile() {
        // Passes `liveDataName` so the chosen file comes back to the observer registered in
        // `initListener`.
        IntentUtils.WxChooseActivity(getActivity(), liveDataName);
    }

    private void chooseFile() {
        // Same channel as `chooseWxFile`; the file chosen here arrives as a `PDFFileInfo` and is
        // converted by `pdf2img2`.
        IntentUtils.FileChooseActivity(getActivity(), liveDataName, 1);
    }

    /**
     * Refreshes the contract list and shows the add-file row only when there are no contract
     * files.
     */
    private void isAddFileGone() {
        adapterFile.notifyDataSetChanged();
        if (listHT == null || listHT.size() == 0) {
            llAddFile.setVisibility(View.VISIBLE);
        } else {
            llAddFile.setVisibility(View.GONE);
        }
    }

    private void isAddSignatoryGone() {
        adapterQ.notifyDataSetChanged();
    }


    @BindView(R.id.tv_remind_time)
    public TextView tvRemindTime;
    @BindView(R.id.rl_remind)
    public RelativeLayout rlRemind;

    @BindView(R.id.tv_over_time)
    public TextView tvOverTime;

    /**
     * Date picker limited to a range from today to twenty years ahead, starting on today; picking
     * writes a year-month-day string into `tvDate`.
     */
    public void onYearMonthDay(TextView tvDate) {
        final Calendar calendar = Calendar.getInstance();
        //公历年
        int year = calendar.get(Calendar.YEAR);
        //公历月
        int month = calendar.get(Calendar.MONTH) + 1;
        //公历日
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePicker picker = new DatePicker(getActivity());
        picker.setBodyWidth(240);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setRange(DateEntity.target(year, month, day), DateEntity.target(year + 20, month, day),
                DateEntity.target(year, month, day));
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTextSize(SizeUtils.dp2px(13f));
        wheelLayout.setSelectedTextSize(SizeUtils.dp2px(15f));

        //确定
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Builds a "year-month-day" string from the picked numbers, with month and day
                // passed through `CommonUtils.num2SerialNum`.
                String time = "" + year + "-" + CommonUtils.num2SerialNum(month) + "-" + CommonUtils.num2SerialNum(day);
                tvDate.setText(time);
            }
        });
        TextView cancelView = picker.getCancelView();
        // The cancel button is relabelled and now clears the field before closing, so the user can
        // remove a date set earlier.
        cancelView.setText("清除");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDate.setText("");
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * Personal sign modes from the server; `resetSignMode` and `initDefaultMode` change their
     * `isCheck` flags before they are handed to the dialog.
     */
    List<SealModeBean> listPM = new ArrayList<>();
    /**
     * Enterprise sign modes, handled the same way as `listPM`.
     */
    List<SealModeBean> listEM = new ArrayList<>();

    /**
     * Loads the sign-mode lists and the top contacts once, from `initData`; it has no error
     * handler, so after a failure the lists stay as they were.
     */
    private void getModeList() {
        HttpUtils.getSignModeList(new JsonCallback<BaseEntity<SignModeBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SignModeBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<SignModeBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        SignModeBean signModeBean = body.getResult();

                        listPM = signModeBean.getPersonalMode();
                        listEM = signModeBean.getEnterpriseMode();
                        listPersonal = signModeBean.getPersonalTopContacts();
                        listEnterprise = signModeBean.getEnterpriseTopContacts();

                        // Contacts from the server are tagged by list, 1 for enterprise and 0 for
                        // personal, because the dialogs and `initDefaultMode` rely on `type`.
                        if (listEnterprise != null && listEnterprise.size() != 0) {
                            for (SignDotBean dot : listEnterprise) {
                                if (dot != null) {
                                    dot.type = 1;
                                }
                            }
                        }
                        if (listPersonal != null && listPersonal.size() != 0) {
                            for (SignDotBean dot : listPersonal) {
                                if (dot != null) {
                                    dot.type = 0;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    ActivityResultLauncher<String> activityResultLauncherFJ;

    /**
     * Uploads a file and reads its URL from the response's `msg` field; `isFJ` false adds a
     * contract name and URL, and true adds an attachment name and URL.
     */
    private void uploadImage(File file, String name,boolean isFJ) {
        mLoading.show();
        HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    String url = body.getMsg();
                    if(!isFJ){
                        // Only the name and file URL are added here; the image URL for this
                        // contract is expected to be in `uploadPdf2img` already, as `pdf2img` adds
                        // it first.
                        uploadContracts.add(url);
                        listHT.add(name);
                        isAddFileGone();
                    }else {
                        listFJ.add(name);
                        adapterFu.notifyDataSetChanged();
                        uploadEnclosure.add(url);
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

    // 选取合同文件，pdf转图片
    private void pdf2img(File file, String name) {
        mLoading.show();
        HttpUtils.pdf2img(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    String url = body.getMsg();
                    // The image URL is stored before the upload finishes; if the upload then
                    // fails, this entry is left without a matching name or file URL.
                    uploadPdf2img.add(url);
                    uploadImage(file, name,false);
                } else {
                    mLoading.dismiss();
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

    // 选取合同文件，pdf转图片
    private void pdf2img2(File file, String name) {
        mLoading.show();
        HttpUtils.pdf2img2(file, new JsonCallback<BaseEntity<Pdf2ImgBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<Pdf2ImgBean>> response) {
                mLoading.dismiss();
                BaseEntity<Pdf2ImgBean> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    try {
                        // The contract name becomes the file name up to its first dot; for
                        // example, "agreement.v2.docx" becomes "agreement".
                        etContractName.setText(name.split("\\.")[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Pdf2ImgBean result = body.getResult();
                    // The contract has changed, so a watermark made from the old one is dropped.
                    clearWatermark();
                    uploadPdf2img.clear();
                    uploadContracts.clear();
                    listHT.clear();
                    uploadPdf2img.add(result.imagePaths);
                    uploadContracts.add(result.filePath);
                    listHT.add(name);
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

    private SubjectBean subjectBean;

    /**
     * Switching subject resets the folder choice, watermark and remind date, shows the drafts pane
     * and loads page 1 for the new enterprise.
     */
    public void updateHost(SubjectBean bean) {
        this.subjectBean = bean;

        // The folder row is shown only for subject type "1".
        rlFolder.setVisibility(TextUtils.equals("1", bean.sujectType) ? View.VISIBLE : View.GONE);

        tvFolder.setText("");
        folderId = "";

        clearWatermark();

        tvRemindTime.setText("");

        showList(true);
        pageNo = 1;
        loadData();

    }

    /**
     * Resets the watermark label and both URLs; called whenever the contract file is changed,
     * removed or replaced by a draft.
     */
    private void clearWatermark() {
        tvWatermark.setText("未设置");
        watermarkFile = "";
        watermarkImg = "";
    }

    /**
     * Builds the request for both save and launch; `post` has already checked that a contract, a
     * signer and a name exist, so index 0 reads are in range.
     */
    private void postData(boolean isCard) {
        PostContractSigning postContractSigning = new PostContractSigning();
        postContractSigning.id = contractId;

        // A watermarked file is sent only when launching; drafts always keep the original contract
        // and its images.
        if (isCard || TextUtils.isEmpty(watermarkFile)) {
            // 存草稿或没有水印文件时，使用原合同文件
            postContractSigning.contractFile = uploadContracts.get(0);
            postContractSigning.contractImg = uploadPdf2img.get(0);
        } else {

            postContractSigning.contractFile = watermarkFile;
            postContractSigning.contractImg = watermarkImg;
        }

        postContractSigning.contractFileName = listHT.get(0);
        postContractSigning.contractName = cName;

        String signEndTime = tvOverTime.getText().toString().trim();
        // The end date is stored as the end of that day; for example, a date D becomes "D
        // 23:59:59", and an empty field stays empty.
        postContractSigning.signEndTime = TextUtils.isEmpty(signEndTime) ? "" : signEndTime + " 23:59:59";

        postContractSigning.renewalRemindTime = tvRemindTime.getText().toString().trim();

        String uploadFJ = "";
        String uploadFJName = "";
        // Attachment URLs and names are joined with commas in the same order; for example, two
        // attachments give "u1,u2" and "n1,n2", and none give empty strings.
        if (uploadEnclosure != null && uploadEnclosure.size() > 0) {
            for (int i = 0; i < uploadEnclosure.size(); i++) {
                uploadFJ += uploadEnclosure.get(i) + ",";
                uploadFJName += listFJ.get(i) + ",";
            }
            uploadFJ = uploadFJ.substring(0, uploadFJ.length() - 1);
            uploadFJName = uploadFJName.substring(0, uploadFJName.length() - 1);
        }

        postContractSigning.enclosure = uploadFJ;
        postContractSigning.enclosureName = uploadFJName;
        postContractSigning.launchType = subjectBean.sujectType;
        postContractSigning.signEnterpriseId = subjectBean.enterpriseId;
        if (isCard) {
            saveDrafts(postContractSigning);
        } else {
            // Sign order and archive folder are sent only when launching, not when saving a draft.
            postContractSigning.openSignLevel = signSort;
            postContractSigning.archivedTypeId = folderId;
            lunchSign(postContractSigning);
        }

    }

    /**
     * Ordering mode from `SignSortDialog`, sent as `openSignLevel` on launch; 0 until the user
     * picks one.
     */
    private int signSort = 0;

    /**
     * Empties every part of the form before filling it from the draft, so nothing from an earlier
     * contract or draft stays behind.
     */
    private void fillData(DraftsDetailBean result) {
        showList(false);
        clearWatermark();
        tvOverTime.setText("");
        tvRemindTime.setText("");
        listHT.clear();
        uploadContracts.clear();
        uploadPdf2img.clear();
        listSign.clear();
        listCc.clear();
        uploadEnclosure.clear();
        listFJ.clear();

        DraftsDetailBean.ContractSigningBean bean = result.contractSigning;
        if (bean != null) {
            // Stores the draft id so a later save or launch sends it as `PostContractSigning.id`.
            contractId = bean.id;

            tvDraftsName.setText(bean.contractName);
            etContractName.setText(bean.contractName);
            // Each contract field is added only when present, so the three contract lists can end
            // up with different lengths if the draft has only some of them.
            if (!TextUtils.isEmpty(bean.contractFileName))
                listHT.add(bean.contractFileName);
            if (!TextUtils.isEmpty(bean.contractFile))
                uploadContracts.add(bean.contractFile);
            if (!TextUtils.isEmpty(bean.contractImg))
                uploadPdf2img.add(bean.contractImg);
            isAddFileGone();

            String enclosure = bean.enclosure;
            String enclosureName = bean.enclosureName;

            // Attachment URLs and names are split separately; they stay paired only when both
            // strings list the same number of items in the same order.
            if (!TextUtils.isEmpty(enclosure)) {
                String[] s = enclosure.split(",");
                for (int i = 0; i < s.length; i++) {
                    uploadEnclosure.add(s[i]);
                }
            }
            if (!TextUtils.isEmpty(enclosureName)) {
                String[] s = enclosureName.split(",");
                for (int i = 0; i < s.length; i++) {
                    listFJ.add(s[i]);
                }
            }
            adapterFu.notifyDataSetChanged();

            String signEndTime = bean.signEndTime;
            if (!TextUtils.isEmpty(signEndTime)) {
                try {
                    // Only the date part before the first space is shown; `postData` adds "
                    // 23:59:59" again when the form is sent.
                    String[] split = signEndTime.split(" ");
                    tvOverTime.setText(split[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The remind date is restored only when the membership check for code "6" passes, the
            // same check that guards picking it.
            getMemberLimit(subjectBean.enterpriseId, "6", false, new OnMemberPermissionListener() {
                @Override
                public void onPermission(boolean isPermission) {
                    if (isPermission) {
                        String renewalRemindTime = bean.renewalRemindTime;
                        if (!TextUtils.isEmpty(renewalRemindTime)) {
                            try {
                                String[] split = renewalRemindTime.split(" ");
                                tvRemindTime.setText(split[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });


        }

        List<DraftsDetailBean.SignatoriesBean> signatories = result.signatories;
        if (signatories != null && signatories.size() > 0) {
            for (int i = 0; i < signatories.size(); i++) {
                DraftsDetailBean.SignatoriesBean signatoriesBean = signatories.get(i);
                // Each signer from the draft is rebuilt as a `SignDotBean`, with its mode, level
                // and type copied so editing and ordering work as they do for signers added by
                // hand.
                SignDotBean signDotBean = new SignDotBean(true);
                signDotBean.signMode = signatoriesBean.signMode;
                int type = signatoriesBean.signType;
                signDotBean.signModeName = signatoriesBean.signModeName;
                signDotBean.userPhone = signatoriesBean.signUserPhone;
                signDotBean.userName = signatoriesBean.signUserName;
                signDotBean.signLevel = signatoriesBean.signLevel;
                signDotBean.isReal = signatoriesBean.isReal;
                signDotBean.headImg = signatoriesBean.headImg;
                if (!TextUtils.isEmpty(signatoriesBean.signEnterpriseName)) {
                    signDotBean.enterpriseName = signatoriesBean.signEnterpriseName;
                }
                signDotBean.type = type;

                listSign.add(signDotBean);

            }
            isAddSignatoryGone();
        } else {
            isAddSignatoryGone();
        }

        List<DraftsDetailBean.CcSignatoriesBean> ccSignatories = result.ccSignatories;
        if (ccSignatories != null && ccSignatories.size() > 0) {
            for (int i = 0; i < ccSignatories.size(); i++) {
                DraftsDetailBean.CcSignatoriesBean bean1 = ccSignatories.get(i);
                SignDotBean signDotBean = new SignDotBean(true);
                signDotBean.userPhone = bean1.signUserPhone;
                signDotBean.userName = bean1.signUserName;
                if (!TextUtils.isEmpty(bean1.signEnterpriseName)) {
                    signDotBean.enterpriseName = bean1.signEnterpriseName;
                }
                signDotBean.type = bean1.signType;
                signDotBean.headImg = bean1.headImg;
                // Copied parties hold `isReal` as a string, so the draft value is turned into
                // text.
                signDotBean.isReal = bean1.isReal + "";
                listCc.add(signDotBean);
                adapterCc.notifyDataSetChanged();
            }
        } else {
            adapterCc.notifyDataSetChanged();
        }

    }

    /**
     * Adds `,name` to `signModeName` for each mode whose id is in `signMode`; for example, a start
     * value "A" with two matches gives "A,B,C", and an empty start gives a leading comma.
     */
    private String getSignModeName(String[] signMode, String signModeName, List<SealModeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < signMode.length; j++) {
                if (TextUtils.equals(list.get(i).id, signMode[j])) {
                    signModeName += "," + list.get(i).sealTypeName;
                }
            }
        }
        return signModeName;
    }

    private void saveDrafts(PostContractSigning bean) {
        mLoading.show();
        // Drafts are sent with the signer and copied-party lists as they are; a 200 or any other
        // code only shows the server's message.
        HttpUtils.addDraftContractSigning(listSign, listCc, bean, new JsonCallback<BaseEntity<Object>>() {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<Object> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        ToastUtils.showShort(body.getMsg());
                    } else if (!TextUtils.isEmpty(body.getMsg())) {
                        ToastUtils.showShort(body.getMsg());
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

    private void lunchSign(PostContractSigning bean) {
        mLoading.show();
        HttpUtils.addContractSigning(listSign, listCc, bean, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        // After a successful launch every signer except the user is recorded in
                        // the recents, matched by phone number.
                        for (int i = 0; i < listSign.size(); i++) {
                            SignDotBean dotBean = listSign.get(i);
                            if (!TextUtils.equals(dotBean.userPhone, UserUtils.getInstance().getTel())) {
                                RecentUtils.addRecent(listPersonal, listEnterprise, dotBean);
                            }
                        }

                        String result = body.getResult();
                        // The result string is the new contract's number, which the preview page
                        // needs.
                        lunchOrNext(result);
                    } else if (TextUtils.equals("201", body.getCode())) {
                        CommonDialog dialog = new CommonDialog(getActivity(), "购买鸿签", "您的鸿签次数不足，请先去购买", "立即购买");
                        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                            @Override
                            public void onOk() {
                                String enterpriseId = "";
                                if (subjectBean != null) {
                                    enterpriseId = subjectBean.enterpriseId;
                                }
                                IntentUtils.PriceListActivity(getActivity(),enterpriseId);
                            }

                            @Override
                            public void onNo() {
                            }
                        });
                        dialog.show();
                    } else if (!TextUtils.isEmpty(body.getMsg())) {
                        ToastUtils.showShort(body.getMsg());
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

    private void lunchOrNext(String contractInfoNo) {
        // "1" is sent for the launch button and "2" for the next-step button.
        String lunchType = isLunch ? "1" : "2";
        // Opens the signing preview page with the user id, contract number, launch action and
        // enterprise id as query parameters and the preview route after the `#`.
        IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.CE8_3C_3C2, true,
                URLBuilder.getUrl("/skipSigningV2/index.html") + "?userId=" + UserUtils.getInstance().getUid()
                        + "&contractInfoNo=" + contractInfoNo
                        + "&signLaunchAction=" + lunchType
                        + "&enterpriseId=" + subjectBean.enterpriseId + "#/pages/index/previewTwo");

    }

}
