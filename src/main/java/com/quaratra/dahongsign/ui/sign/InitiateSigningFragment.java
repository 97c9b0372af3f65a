/*
 * Builds a contract-signing request from one contract file, signatories, cc recipients,
 * attachments, dates, an archive folder and an optional watermark, then saves it as a draft or
 * launches it. The contract file lives in three index-aligned lists (listHT names, uploadContracts
 * file URLs, uploadPdf2img image URLs), and every source replaces all three together: picker
 * results arriving over LiveData, templates, image-to-PDF results and drafts. updateHost must
 * supply subjectBean before most actions, because they read it without a null check; in restart
 * mode it then calls fillData with the draft that the "local_contract" observer stored earlier.
 * post validates the form, postData builds a PostContractSigning, and either saveDrafts or
 * lunchSign sends it; a successful launch ends in lunchOrNext opening a web page. getModeList
 * loads the sign-mode lists listPM and listEM, which every signatory dialog shares.
 */
package com.quaratra.dahongsign.ui.sign;

import android.Manifest;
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
import com.quaratra.dahongsign.dialog.FileChooseDialog;
import com.quaratra.dahongsign.dialog.SelectFolderDialog;
import com.quaratra.dahongsign.dialog.SignSortDialog;
import com.quaratra.dahongsign.entity.DraftsDetailBean;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.entity.FolderPermissionBean;
import com.quaratra.dahongsign.entity.ImgToPdfResult;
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
import com.quaratra.dahongsign.ui.sign.adapters.FilelistAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.FuJianlistAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.QianFanglistAdapter;
import com.quaratra.dahongsign.ui.sign.beans.PostContractSigning;
import com.quaratra.dahongsign.ui.sign.beans.SealModeBean;
import com.quaratra.dahongsign.ui.sign.beans.SignDotBean;
import com.quaratra.dahongsign.ui.sign.beans.SignModeBean;
import com.quaratra.dahongsign.ui.sign.beans.SignRemarkValueBean;
import com.quaratra.dahongsign.ui.sign.beans.SingInfoBean;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * BaseFragment supplies mLoading, mCtx and mUtils, and calls the overridden hooks initLayoutId,
 * initView, initData and initListener.
 */
public class InitiateSigningFragment extends BaseFragment {

    /**
     * ButterKnife injects these views from R.layout.activity_initiate_signing. The fields need to
     * stay non-private for the injection.
     */
    @BindView(R.id.ll_drafts_faqi)
    public LinearLayout llDraftsFaqi;
    @BindView(R.id.ll_other_open_close)
    public LinearLayout llOtherOpenClose;
    @BindView(R.id.iv_open_close)
    public ImageView ivOpenClose;
    @BindView(R.id.tv_open_close)
    public TextView tvOpenClose;
    @BindView(R.id.rl_folder)
    public LinearLayout rlFolder;
    @BindView(R.id.ll_other_set)
    public LinearLayout llOtherSet;
    @BindView(R.id.tv_folder)
    public TextView tvFolder;
    @BindView(R.id.tv_watermark)
    public TextView tvWatermark;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.ll_add_person)
    public LinearLayout llAddPerson;
    @BindView(R.id.ll_add_enterprise)
    public LinearLayout llAddEnterprise;
    @BindView(R.id.ll_add_person_enterprise)
    public LinearLayout llAddPersonEnterprise;
    @BindView(R.id.et_contract_name)
    EditText etContractName;
    @BindView(R.id.ll_add_file)
    LinearLayout llAddFile;
    @BindView(R.id.recycler_view_file)
    RecyclerView recyclerViewFile;
    @BindView(R.id.tv_add_file)
    TextView tvAddFile;
    @BindView(R.id.tv_contract_name_count)
    public TextView tvContractNameCount;
    @BindView(R.id.recycler_view_signatory)
    RecyclerView recyclerViewSignatory;
    @BindView(R.id.ll_sign_sort)
    public LinearLayout llSignSort;
    @BindView(R.id.rl_remind)
    public RelativeLayout rlRemind;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.tv_remind_time)
    public TextView tvRemindTime;
    @BindView(R.id.recycler_view_enclosure)
    RecyclerView recyclerViewEnclosure;
    @BindView(R.id.iv_add_enclosure)
    public ImageView ivAddEnclosure;
    @BindView(R.id.recycler_view_cc)
    RecyclerView recyclerViewCc;
    @BindView(R.id.iv_add_chaosong)
    public ImageView ivAddChaosong;
    @BindView(R.id.tv_lunch)
    TextView tvLunch;


    /**
     * Kept in a field because it is registered with observeForever, and onDestroyView must remove
     * this exact instance.
     */
    private Observer<DraftsDetailBean> observerLocalContract;

    /**
     * Each adapter wraps one of the lists below directly, so a change to a list only appears after
     * a notify call on its adapter.
     */
    private FilelistAdapter adapterFile;
    private QianFanglistAdapter adapterQ;
    private FuJianlistAdapter adapterFu;
    private ChaoSonglistAdapter adapterCc;

    /**
     * listCc holds cc recipients and listSign the signatories in display order; both are passed
     * straight to the add-contract HTTP calls.
     */
    List<SignDotBean> listCc = new ArrayList<>();
    List<SignDotBean> listSign = new ArrayList<>();
    /**
     * Display names of the contract file, index-aligned with uploadContracts and uploadPdf2img;
     * the file delete handler removes the same position from all three.
     */
    List<String> listHT = new ArrayList<>();
    /**
     * Attachment names, index-aligned with uploadEnclosure; postData reads listFJ by
     * uploadEnclosure's indices, so both must keep the same length.
     */
    List<String> listFJ = new ArrayList<>();
    /**
     * Filled by fillData for template drafts or drafts with a control-type "1" entry. postData
     * sends it only when isModelContract is set.
     */
    private List<SignRemarkValueBean> mRemarksValues;

    /**
     * Recent contacts offered by AddSignatoryDialog. initSigner rebuilds them with the current
     * user at index 0, and may replace the list objects with freshly parsed ones.
     */
    List<SignDotBean> listPersonal = new ArrayList<>();
    List<SignDotBean> listEnterprise = new ArrayList<>();
    /**
     * Tells the first updateHost call, which adds the default signer, apart from later calls,
     * which only update it.
     */
    private boolean isFirst = true;
    private AddSignatoryDialog addSignatoryDialog;
    private SubjectBean subjectBean;

    /**
     * Sent as openSignLevel on launch only. It comes from the first item returned by
     * SignSortDialog, or from the draft in fillData.
     */
    private int signSort = 0;
    /**
     * Set through setNewModel and applied once by initData through updateNewModel; null means no
     * template.
     */
    private NewTemplateBean templateBean;
    /**
     * True for the tv_lunch button and false for tv_ok. lunchOrNext turns it into signLaunchAction
     * "1" or "2" and uses it to pick the restart route.
     */
    private boolean isLunch = true;
    /**
     * True hides llOtherSet; changeOtherSetStatus applies it to the view and the arrow icon.
     */
    private boolean isCloseOtherSet = true;
    /**
     * Empty until a folder is picked or restored from a draft; handlerFolder can make it "-1" for
     * the unarchived entry. Sent as archivedTypeId only on launch.
     */
    private String folderId = "";
    private String contractId = "";
    ActivityResultLauncher<String> activityResultLauncherFJ;
    /**
     * Last draft posted on "local_contract". fillData, setFolderName and the restart branch of
     * postData read it.
     */
    private DraftsDetailBean mDraftsDetailBean;
    /**
     * Contract name captured by post just before postData reads it.
     */
    private String cName;
    /**
     * Default limit, replaced in addContractNameListener when the stored "contract_name_max"
     * parses as an int.
     */
    private int contractMaxLength = 30;
    /**
     * Set from the "watermark" LiveData; empty means no watermark. clearWatermark resets both
     * fields whenever the contract file or the subject changes.
     */
    private String watermarkFile = "";
    private String watermarkImg = "";

    public InitiateSigningFragment() {
    }

    /**
     * A true mIsRestart marks a re-initiation of an existing contract: the add buttons are hidden,
     * rows cannot be deleted, fillData loads the draft, and the base contract files are used.
     */
    public InitiateSigningFragment(boolean mIsRestart) {
        this.mIsRestart = mIsRestart;
    }

    public void setIsRestart(boolean mIsRestart) {
        this.mIsRestart = mIsRestart;
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_initiate_signing;
    }

    /**
     * Sets up the views and the four lists; the launcher registration happens here, during view
     * setup, before any click can use it.
     */
    @Override
    public void initView() {
        // Pads the toolbar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        // Applies the starting collapsed state, because isCloseOtherSet starts as true.
        changeOtherSetStatus();
        // Resolves the picked uri to a path and ignores it silently when there is no path or when
        // MyCommonUtil.isFuJianFile rejects it. The file name is the last "/" segment, so
        // "/sdcard/Download/a.docx" gives "a.docx".
        activityResultLauncherFJ = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> {
                    String filePath = GetFilePathFromUri.getFileAbsolutePath(getActivity(), uri);
                    if (TextUtils.isEmpty(filePath)) {
                        return;
                    }
                    boolean isFuJianFile = MyCommonUtil.isFuJianFile(filePath);
                    if (!isFuJianFile) {
                        return;
                    }
                    String[] split = filePath.split("/");
                    String fileName = split[split.length - 1];
                    addEnclosure(filePath, fileName);
                });
        // Has to run after injection because it sets filters and a watcher on etContractName.
        addContractNameListener();

        // In restart mode the signatory-add row and the draft button are hidden; existing
        // signatories can only be edited.
        if (mIsRestart) {//重新发起
            llAddPersonEnterprise.setVisibility(View.GONE);
            llDraftsFaqi.setVisibility(View.GONE);
        } else {
            llAddPersonEnterprise.setVisibility(View.VISIBLE);
            llDraftsFaqi.setVisibility(View.VISIBLE);
        }

        // Each RecyclerView gets its own LinearLayoutManager, because one LayoutManager instance
        // cannot serve two RecyclerViews.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        adapterFile = new FilelistAdapter(listHT);
        // The close icon is hidden on restart, so the contract file cannot be removed there.
        adapterFile.setShowClose(!mIsRestart);
        recyclerViewFile.setLayoutManager(mLayoutManager);
        recyclerViewFile.setAdapter(adapterFile);
        adapterFile.addChildClickViewIds(R.id.iv_close);
        // A deletion removes the same position from listHT, uploadPdf2img and uploadContracts. It
        // also clears the watermark, since the watermark editor was opened on the old
        // uploadContracts.get(0).
        adapterFile.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                listHT.remove(position);
                clearWatermark();
                uploadPdf2img.remove(position);
                uploadContracts.remove(position);
                // Refreshes adapterFile and shows the add-file row again when listHT is now empty.
                isAddFileGone();
            }
        });
        adapterFile.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap opens the uploaded URL for that position, not the display name.
                String url = uploadContracts.get(position);
                MyCommonUtil.h5Tools(getActivity(), url);
            }
        });
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity());
        adapterQ = new QianFanglistAdapter(listSign);
        // Signatory rows can be deleted only outside restart mode.
        adapterQ.setCanDelete(!mIsRestart);
        recyclerViewSignatory.setLayoutManager(mLayoutManager2);
        recyclerViewSignatory.setAdapter(adapterQ);
        adapterQ.addChildClickViewIds(R.id.iv_close);
        adapterQ.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Called while the row is still in listSign, so handleRemoveSignLevel sees the
                // list as it was before the removal.
                MyCommonUtil.handleRemoveSignLevel(listSign, position);
                listSign.remove(position);
                isAddSignatoryGone();
            }
        });
        adapterQ.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // resetSignMode sets the defaults first, then initDefaultMode checks the entry
                // matching this signatory's signMode in listPM for type 0 or listEM otherwise. For
                // example, a type 1 signatory with signMode "3" leaves the listEM entry with id
                // "3" checked.
                resetSignMode();
                int type = listSign.get(position).type;
                if (type == 0) {
                    initDefaultMode(position, listPM);
                } else {
                    initDefaultMode(position, listEM);
                }
                // In restart mode the signatory's type goes to the five-argument constructor;
                // otherwise the four-argument constructor is used.
                if (mIsRestart) {
                    addSignatoryDialog = new AddSignatoryDialog(getActivity(), false, listEnterprise, listPersonal, type);
                } else {
                    addSignatoryDialog = new AddSignatoryDialog(getActivity(), false, listEnterprise, listPersonal);
                }
                addSignatoryDialog.setListEM(listEM);
                addSignatoryDialog.setListPM(listPM);
                addSignatoryDialog.setDefult(listSign.get(position));
                addSignatoryDialog.show();
                addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean bean) {
                        // The edit is dropped when isRepeat reports a duplicate; it receives the
                        // edited position and flag 0 for the signatory list.
                        if (MyCommonUtil.isRepeat(listSign, bean, position, 0)) {
                            return;
                        }
                        // Replacing in place keeps the signatory's position, and so its place in
                        // the order.
                        listSign.set(position, bean);
                        isAddSignatoryGone();
                    }
                });
            }
        });


        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(getActivity());
        adapterFu = new FuJianlistAdapter(listFJ);
        recyclerViewEnclosure.setLayoutManager(mLayoutManager3);
        recyclerViewEnclosure.setAdapter(adapterFu);
        adapterFu.addChildClickViewIds(R.id.iv_close);
        adapterFu.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Both attachment lists lose the same index, which keeps names and URLs paired for
                // postData.
                listFJ.remove(position);
                uploadEnclosure.remove(position);
                adapterFu.notifyDataSetChanged();
            }
        });
        adapterFu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the uploaded attachment URL for that row.
                String url = uploadEnclosure.get(position);
                MyCommonUtil.h5Tools(getActivity(), url);
            }
        });

        LinearLayoutManager mLayoutManager4 = new LinearLayoutManager(getActivity());
        adapterCc = new ChaoSonglistAdapter(listCc);
        recyclerViewCc.setLayoutManager(mLayoutManager4);
        recyclerViewCc.setAdapter(adapterCc);
        adapterCc.addChildClickViewIds(R.id.iv_close);
        adapterCc.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A cc removal only refreshes adapterCc; no other list is tied to listCc.
                listCc.remove(position);
                adapterCc.notifyDataSetChanged();
            }
        });
        adapterCc.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Editing a cc uses the dialog with its first flag true, the same as adding a cc,
                // and does not reset the sign-mode checks.
                addSignatoryDialog = new AddSignatoryDialog(getActivity(), true, listEnterprise, listPersonal);
                addSignatoryDialog.setListEM(listEM);
                addSignatoryDialog.setListPM(listPM);
                addSignatoryDialog.setDefult(listCc.get(position));
                addSignatoryDialog.show();
                addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean bean) {
                        // Flag 1 asks isRepeat to check against the cc list, excluding the edited
                        // position.
                        if (MyCommonUtil.isRepeat(listCc, bean, position, 1)) {
                            return;
                        }

                        listCc.set(position, bean);
                        adapterCc.notifyDataSetChanged();
                    }
                });
            }
        });


    }


    /**
     * Sets up the name length limit and the counter; initView calls it once.
     */
    private void addContractNameListener() {
        // A missing or non-numeric stored value makes parseInt throw; the catch keeps the default
        // of 30.
        String scLength = mUtils.getValue("contract_name_max");
        try {
            contractMaxLength = Integer.parseInt(scLength);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //限制字数
        etContractName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(contractMaxLength)});

        // Only afterTextChanged does work: it writes the counter as "length/max", for example
        // "12/30".
        etContractName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvContractNameCount.setText(editable.length() + "/" + contractMaxLength);
            }
        });
        // Setting empty text fires afterTextChanged, so the counter shows "0/30" before the user
        // types.
        etContractName.setText("");
    }

    /**
     * The parameter is called listEM but receives listPM or listEM. Exactly the entries whose id
     * equals the signatory's signMode are checked; if none match, every entry ends up unchecked.
     */
    private void initDefaultMode(int position, List<SealModeBean> listEM) {
        String signMode = listSign.get(position).signMode;
        for (int i = 0; i < listEM.size(); i++) {
            if (TextUtils.equals(signMode, listEM.get(i).id)) {
                listEM.get(i).isCheck = true;
            } else {
                listEM.get(i).isCheck = false;
            }
        }
    }

    /**
     * getModeList is asynchronous, so listPM and listEM stay empty until it returns.
     * updateNewModel returns at once when no template was set.
     */
    @Override
    public void initData() {
        getModeList();
        updateNewModel(templateBean);
    }

    /**
     * Adds the current user as a signatory; subjectBean must already be set. Subject type "1"
     * gives type 1 with the subject name and signMode "3"; any other value gives type 0 with
     * signMode "1".
     */
    private void initDefaultSigner() {
        SignDotBean signDotBean = new SignDotBean(true);
        signDotBean.sginCategory = "1";
        String tel = UserUtils.getInstance().getTel();
        signDotBean.userPhone = tel;
        signDotBean.userName = UserUtils.getInstance().getUserName();
        if (TextUtils.equals("1", subjectBean.sujectType)) {
            signDotBean.type = 1;
            signDotBean.enterpriseName = subjectBean.sujectName;
            signDotBean.signMode = "3";
            signDotBean.signModeName = "企业章";
        } else {
            signDotBean.signMode = "1";
            signDotBean.signModeName = "手绘签名";
            signDotBean.type = 0;
        }
        signDotBean.isReal = "1";
        signDotBean.headImg = subjectBean.headImg;
        listSign.add(signDotBean);
        isAddSignatoryGone();
    }


    /**
     * Finds the first signatory whose phone equals the current user's and rewrites it for the
     * current subject with the same rules as initDefaultSigner. The break stops after that match;
     * when no row matches, nothing changes.
     */
    private void changeDefaultSigner() {
        for (int i = 0; i < listSign.size(); i++) {
            SignDotBean signDotBean = listSign.get(i);
            if (TextUtils.equals(signDotBean.userPhone, UserUtils.getInstance().getTel())) {
                signDotBean.userName = UserUtils.getInstance().getUserName();
                if (TextUtils.equals("1", subjectBean.sujectType)) {
                    signDotBean.type = 1;
                    signDotBean.enterpriseName = subjectBean.sujectName;
                    signDotBean.signMode = "3";
                    signDotBean.signModeName = "企业章";
                } else {
                    signDotBean.signMode = "1";
                    signDotBean.signModeName = "手绘签名";
                    signDotBean.type = 0;
                }
                signDotBean.isReal = "1";
                signDotBean.headImg = subjectBean.headImg;
                // The object is already in the list, so set changes nothing structurally;
                // isAddSignatoryGone then refreshes adapterQ.
                listSign.set(i, signDotBean);
                isAddSignatoryGone();
                break;
            }
        }
    }

    /**
     * One ButterKnife handler serves every clickable control on the form and branches on the view
     * id.
     */
    @OnClick({R.id.ll_other_open_close, R.id.tv_folder
            , R.id.tv_ok, R.id.ll_add_person
            , R.id.ll_add_enterprise, R.id.ll_add_file
            , R.id.ll_sign_sort
            , R.id.tv_remind_time
            , R.id.iv_add_enclosure
            , R.id.iv_add_chaosong
            , R.id.ll_drafts_faqi, R.id.tv_lunch
            , R.id.tv_watermark, R.id.iv_watermark_tip, R.id.tv_over_time
    })
    public void onViewClicked(View view) {
        // Repeated taps that SecondClickUtils.isFastClick reports are dropped before any branch
        // runs.
        if (SecondClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_watermark_tip:
                // Information dialog with the left button hidden, so only the confirm button
                // remains.
                CommonDialog fxtsDialog = new CommonDialog(mCtx, "提示", "水印内容将在合同发起后自动添加到合同上", "好的");
                fxtsDialog.hideLeftBtn();
                fxtsDialog.show();
                break;
            case R.id.tv_watermark:
                // A watermark needs a contract file. It also needs permission code "67" for the
                // subject's enterprise, checked with a prompt because the third argument is true.
                if (listHT == null || listHT.size() == 0) {
                    ToastUtils.showShort("请添加合同文件");
                    return;
                }
                getMemberLimit(subjectBean.enterpriseId, "67", true, new OnMemberPermissionListener() {
                    @Override
                    public void onPermission(boolean isPermission) {
                        if (isPermission) {
                            // The editor starts from the first uploaded contract and the current
                            // watermark; its result comes back through the "watermark" LiveData
                            // observer.
                            IntentUtils.addWaterMarkActivity(mCtx, uploadContracts.get(0), watermarkFile);
                        }
                    }
                });
                break;
            // The signing deadline needs no permission check, unlike the reminder date below.
            case R.id.tv_over_time:
                onYearMonthDay(tvOverTime);
                break;
            case R.id.tv_remind_time:
                // The reminder date needs permission code "6"; the picker opens only when
                // getMemberLimit reports it.
                getMemberLimit(subjectBean.enterpriseId, "6", true, new OnMemberPermissionListener() {
                    @Override
                    public void onPermission(boolean isPermission) {
                        if (isPermission) {
                            onYearMonthDay(tvRemindTime);
                        }
                    }
                });

                break;
            // tv_lunch and tv_ok both send a non-draft request; they differ only in isLunch, which
            // lunchOrNext reads after success.
            case R.id.tv_lunch:
                isLunch = true;
                post(false);
                break;
            case R.id.tv_ok:
                isLunch = false;
                post(false);
                break;
            case R.id.ll_other_open_close:
                // Toggles the extra-settings section and redraws it.
                isCloseOtherSet = !isCloseOtherSet;
                changeOtherSetStatus();
                break;
            case R.id.iv_add_enclosure:
                // Type 1 requests camera access as well and opens the attachment chooser.
                chooseFilePermission(1);
                break;
            case R.id.iv_add_chaosong:
                AddSignatoryDialog dialog = new AddSignatoryDialog(getActivity(), true, listEnterprise, listPersonal);
                dialog.show();
                dialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean bean) {
                        // Position -1 is passed because the cc is new, so no existing row is
                        // excluded from the duplicate check.
                        if (MyCommonUtil.isRepeat(listCc, bean, -1, 1)) {
                            return;
                        }
                        listCc.add(bean);
                        adapterCc.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.ll_sign_sort:
                // Sorting needs at least two signatories. The dialog gets the current signSort,
                // and its result is read from the first returned item's openSignLevel.
                if (listSign == null || listSign.size() <= 1) {
                    return;
                }
                SignSortDialog signSortDialog = new SignSortDialog(getActivity(), listSign, signSort);
                signSortDialog.show();
                signSortDialog.setOnCheckListener(new SignSortDialog.OnCheckListener() {
                    @Override
                    public void onCheck(List<SignDotBean> list) {
                        // An empty or null result throws here; the catch keeps the old signSort,
                        // and adapterQ is refreshed either way.
                        try {
                            signSort = list.get(0).openSignLevel;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapterQ.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.ll_add_file:
                chooseFilePermission(0);
                break;
            case R.id.ll_add_person:
                // Refreshes the recent-contact lists before the dialog is built, so the dialog
                // receives the lists initSigner just produced.
                initSigner(subjectBean);
                addSignatoryDialog = new AddSignatoryDialog(getActivity(), false, listEnterprise, listPersonal, 0);
                // Type 0 opens the dialog for a personal signatory with mode choice enabled.
                // resetSignMode preselects the defaults, "1" in listPM and "3" in listEM.
                addSignatoryDialog.setSignModeEnable(true);
                resetSignMode();
                addSignatoryDialog.setListEM(listEM);
                addSignatoryDialog.setListPM(listPM);
                addSignatoryDialog.show();
                addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean bean) {
                        if (MyCommonUtil.isRepeat(listSign, bean, -1, 0)) {
                            return;
                        }
                        // handleMaxSignLevel works on the new bean before it is appended, while
                        // listSign still holds only the earlier signatories.
                        MyCommonUtil.handleMaxSignLevel(listSign, bean);
                        listSign.add(bean);
                        isAddSignatoryGone();
                    }
                });
                break;
            case R.id.ll_add_enterprise:
                initSigner(subjectBean);
                // The same flow as adding a person, with type 1 for an enterprise signatory.
                addSignatoryDialog = new AddSignatoryDialog(getActivity(), false, listEnterprise, listPersonal, 1);
                addSignatoryDialog.setSignModeEnable(true);
                resetSignMode();
                addSignatoryDialog.setListEM(listEM);
                addSignatoryDialog.setListPM(listPM);
                addSignatoryDialog.show();
                addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean bean) {
                        if (MyCommonUtil.isRepeat(listSign, bean, -1, 0)) {
                            return;
                        }
                        MyCommonUtil.handleMaxSignLevel(listSign, bean);
                        listSign.add(bean);
                        isAddSignatoryGone();
                    }
                });
                break;
            case R.id.ll_drafts_faqi:
                // A draft skips the deadline, folder, order and remark parts that postData adds
                // only for a launch.
                post(true);
                break;
            case R.id.tv_folder:
                // false means interactive: the result opens the folder dialog instead of filling
                // the name silently.
                getFolderData(false);
                break;

        }
    }

    /**
     * Shows or hides llOtherSet and swaps the arrow icon to match isCloseOtherSet.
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
     * Loads the folder tree and passes it to getFolderPermission. When isFillData is true
     * (restoring a draft), an empty tree or a non-200 code ends quietly with no dialog or toast;
     * network errors still show a toast.
     */
    private void getFolderData(boolean isFillData) {
        mLoading.show();
        HttpUtils.archivedTypeLevels(subjectBean.enterpriseId, "0", new JsonCallback<BaseEntity<List<FolderBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<FolderBean>>> response) {
                mLoading.dismiss();
                BaseEntity<List<FolderBean>> body = response.body();
                String code = body.getCode();
                if ("200".equals(code)) {
                    List<FolderBean> result = body.getResult();
                    if (result != null && result.size() > 0) {
                        getFolderPermission(result, isFillData);
                    } else {
                        if (isFillData) {
                            return;
                        }
                        showFolderDialog(null);
                    }

                } else {
                    if (isFillData) {
                        return;
                    }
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

    /**
     * Fetches the user's folder permissions and marks the tree through handlerFolder. The marked
     * tree then either restores the draft's folder name or feeds the selection dialog.
     */
    private void getFolderPermission(List<FolderBean> folderBeanList, boolean isFillData) {
        mLoading.show();
        HttpUtils.queryByUIdAndEnterpriseId(subjectBean.enterpriseId, "0", new JsonCallback<BaseEntity<FolderPermissionBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<FolderPermissionBean>> response) {
                mLoading.dismiss();
                BaseEntity<FolderPermissionBean> body = response.body();
                String code = body.getCode();
                if ("200".equals(code)) {

                    FolderPermissionBean result = body.getResult();
                    List<String> roleFolderIds = result.roleFolderIds;

                    // The tree must be marked before setFolderName, which accepts only folders
                    // whose canSelect is set.
                    handlerFolder(result.dataScopeLevel, folderBeanList, roleFolderIds);
                    if (isFillData) {
                        setFolderName(folderBeanList);
                    } else {
                        showFolderDialog(folderBeanList);
                    }
                } else {
                    if (isFillData) {
                        return;
                    }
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

    /**
     * Searches the tree depth-first for the draft's archivedTypeId. A match that is not selectable
     * is skipped and leaves tvFolder and folderId as they were.
     */
    private void setFolderName(List<FolderBean> folderBeanList) {
        for (int i = 0; i < folderBeanList.size(); i++) {
            if (TextUtils.equals(folderBeanList.get(i).id, mDraftsDetailBean.contractSigning.archivedTypeId)) {
                if (folderBeanList.get(i).canSelect) {
                    tvFolder.setText(folderBeanList.get(i).typeName);
                    folderId = folderBeanList.get(i).id;
                    return;
                }
            }
            List<FolderBean> subList = folderBeanList.get(i).subList;
            if (subList != null && subList.size() > 0) {
                setFolderName(folderBeanList.get(i).subList);
            }
        }
    }

    /**
     * Marks folders as selectable, recursing into subList. The entry with an empty id and the
     * fixed unarchived label gets id "-1" and is always selectable. Level "6" makes every folder
     * selectable; otherwise only ids found in permissions are. For example, level "2" with
     * permissions ["a"] on tree a→b marks a only.
     */
    private void handlerFolder(String level, List<FolderBean> tips, List<String> permissions) {
        for (int i = 0; i < tips.size(); i++) {
            if (TextUtils.isEmpty(tips.get(i).id) && TextUtils.equals("未归档", tips.get(i).typeName)) {
                tips.get(i).id = "-1";
                tips.get(i).canSelect = true;
            }
            // canSelect is only ever set to true here and never cleared, so earlier marks on the
            // same objects stay.
            if (TextUtils.equals(level, "6")) {
                tips.get(i).canSelect = true;
            } else {
                if (permissions.contains(tips.get(i).id)) {
                    tips.get(i).canSelect = true;
                }
            }
            List<FolderBean> subList = tips.get(i).subList;
            if (subList != null && subList.size() > 0) {
                handlerFolder(level, subList, permissions);
            }
        }
    }

    /**
     * The current folderId goes to the dialog, and a confirmed choice replaces both the label and
     * folderId.
     */
    private void showFolderDialog(List<FolderBean> folderBeanList) {
        SelectFolderDialog selectFolderDialog = new SelectFolderDialog(mCtx, folderBeanList, subjectBean.isAdmin, folderId, subjectBean);
        selectFolderDialog.setOnCheckListener(new SelectFolderDialog.OnCheckListener() {
            @Override
            public void onOk(String folderName, String folderId1) {
                tvFolder.setText(folderName);
                folderId = folderId1;
            }
        });
        selectFolderDialog.show();
    }


    /**
     * Puts the checks back to the defaults, id "1" in listPM and id "3" in listEM, the same modes
     * initDefaultSigner uses. The lists are shared with the dialogs, so these flags are what a
     * dialog shows as preselected.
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
     * Attachments go through uploadImage with isFJ true, so the result lands in listFJ and
     * uploadEnclosure.
     */
    private void addEnclosure(String filePath, String fileName) {
        File file = new File(filePath);
        uploadImage(file, fileName, true);
    }

    /**
     * Checks the subject, then a contract file, then a signatory, then the name. The first failure
     * shows a toast and stops before postData.
     */
    private void post(boolean isDraft) {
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
        cName = etContractName.getText().toString();
        if (TextUtils.isEmpty(cName)) {
            ToastUtils.showShort("请输入合同名称");
            return;
        }
        postData(isDraft);
    }

    /**
     * A draft always stores the uploaded original. A launch uses the watermarked file and image
     * instead when watermarkFile is non-empty.
     */
    private void postData(boolean isDraft) {
        PostContractSigning contractSigning = new PostContractSigning();
        if (isDraft) {
            contractSigning.contractFile = uploadContracts.get(0);
            contractSigning.contractImg = uploadPdf2img.get(0);
        } else {
            if (TextUtils.isEmpty(watermarkFile)) {
                contractSigning.contractFile = uploadContracts.get(0);
                contractSigning.contractImg = uploadPdf2img.get(0);
            } else {
                contractSigning.contractFile = watermarkFile;
                contractSigning.contractImg = watermarkImg;
            }
        }

        // Only index 0 of the contract lists is sent; the add-file row hides after the first file,
        // so there is one contract at a time.
        contractSigning.contractFileName = listHT.get(0);
        contractSigning.contractName = cName;

        // The picker writes only a date, so " 23:59:59" is appended to make the deadline the end
        // of that day; "Y-MM-DD" becomes "Y-MM-DD 23:59:59". An empty field stays empty.
        String endTime = tvOverTime.getText().toString().trim();
        if (!TextUtils.isEmpty(endTime)) {
            endTime = endTime + " 23:59:59";
        }
        contractSigning.signEndTime = endTime;
        // The reminder date is sent as the picked date with no time part.
        contractSigning.renewalRemindTime = tvRemindTime.getText().toString().trim();

        String enclosure = "";
        String enclosureN = "";
        // Joins attachments with commas and cuts the trailing one: URLs ["u1","u2"] with names
        // ["a.pdf","b.doc"] give "u1,u2" and "a.pdf,b.doc". If either list is empty, both fields
        // stay empty.
        if (uploadEnclosure != null && uploadEnclosure.size() > 0 && listFJ != null && listFJ.size() > 0) {
            for (int i = 0; i < uploadEnclosure.size(); i++) {
                enclosure = enclosure + uploadEnclosure.get(i) + ",";
                enclosureN = enclosureN + listFJ.get(i) + ",";
            }
            enclosure = enclosure.substring(0, enclosure.length() - 1);
            enclosureN = enclosureN.substring(0, enclosureN.length() - 1);
        }
        contractSigning.enclosure = enclosure;
        contractSigning.enclosureName = enclosureN;
        // The launch type and enterprise come from the current subject, which post has already
        // checked is present.
        contractSigning.launchType = subjectBean.sujectType;
        contractSigning.signEnterpriseId = subjectBean.enterpriseId;
        if (isDraft) {
            saveDrafts(contractSigning);
        } else {
            contractSigning.openSignLevel = signSort;
            contractSigning.archivedTypeId = folderId;

            // In restart mode, each signatory is paired with the draft signatory that has the same
            // id. When the phone number differs, writeContent is cleared on every coordinate entry
            // whose lunchToWrite is "0".
            if (mIsRestart) {//重新发起
                // 签署方手机号变更时，清空发起方填写的内容
                for (int i = 0; i < listSign.size(); i++) {
                    SignDotBean signDotBean = listSign.get(i);
                    for (int j = 0; j < mDraftsDetailBean.signatories.size(); j++) {
                        DraftsDetailBean.SignatoriesBean bean = mDraftsDetailBean.signatories.get(j);
                        if (TextUtils.equals(signDotBean.id, bean.id)) {
                            if (!TextUtils.equals(signDotBean.userPhone, bean.signUserPhone)) {
                                for (int k = 0; k < signDotBean.coordinateList.size(); k++) {
                                    SingInfoBean singInfoBean = signDotBean.coordinateList.get(k);
                                    if (TextUtils.equals(singInfoBean.lunchToWrite, "0")) {
                                        singInfoBean.writeContent = "";
                                    }
                                }
                            }
                        }
                    }
                }
                // The file being launched becomes the base file, which fillData reads on a later
                // restart.
                contractSigning.baseContractFile = contractSigning.contractFile;
                contractSigning.baseContractImg = contractSigning.contractImg;
            }
            // Remark values are attached only for template-based contracts.
            if (isModelContract) {
                contractSigning.contractSigningRemarks = mRemarksValues;
            }
            lunchSign(contractSigning);
        }
    }

    /**
     * On code 200 it shows the server message and posts "1" on "drafts_change" for draft-list
     * observers. Other codes show a toast only when the message is non-empty; errors toast the
     * HTTP message.
     */
    private void saveDrafts(PostContractSigning contractSigning) {
        mLoading.show();
        HttpUtils.addDraftContractSigning(listSign, listCc, contractSigning, new JsonCallback<BaseEntity<Object>>() {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<Object> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        ToastUtils.showShort(body.getMsg());
                        LiveDataBus.get().with("drafts_change", String.class).postValue("1");
                    } else {
                        if (!TextUtils.isEmpty(body.getMsg())) {
                            ToastUtils.showShort(body.getMsg());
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
     * True once there is at least one contract file and one signatory; name, cc and attachments
     * are not considered.
     */
    public boolean needSave() {
        if (listHT != null && listHT.size() > 0 && listSign != null && listSign.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Sends the launch request. Code 200 records every signatory except the current user, matched
     * by phone, as a recent contact, then continues with the returned contract number. Code 201
     * offers a purchase dialog; any other code shows the server message when there is one.
     */
    private void lunchSign(PostContractSigning contractSigning) {
        mLoading.show();
        HttpUtils.addContractSigning(listSign, listCc, contractSigning, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        //添加成功
                        for (int i = 0; i < listSign.size(); i++) {
                            SignDotBean dotBean = listSign.get(i);
                            if (!TextUtils.equals(dotBean.userPhone, UserUtils.getInstance().getTel())) {
                                RecentUtils.addRecent(listPersonal, listEnterprise, dotBean);
                            }
                        }
                        String resipnseNo = body.getResult();
                        lunchOrNext(resipnseNo);


                    } else if (TextUtils.equals("201", body.getCode())) {
                        //签署次数不足
                        CommonDialog dialog = new CommonDialog(getActivity(), "购买鸿签", "您的鸿签次数不足，请先去购买", "立即购买");
                        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                            @Override
                            public void onOk() {
                                String enterID = "";
                                // When no subject is set, the price list opens with an empty
                                // enterprise id.
                                if (subjectBean != null) enterID = subjectBean.enterpriseId;
                                IntentUtils.PriceListActivity(getActivity(), enterID);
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

    /**
     * Template contracts always open the template launch page. A plain contract goes there only
     * when launching now in restart mode; every other case opens the preview page with
     * signLaunchAction, for example "2" after tv_ok.
     */
    private void lunchOrNext(String resipnseNo) {
        //1：立即发起签署；2：下一步
        String lunchType = isLunch ? "1" : "2";
        if (isModelContract) {
            goModelSigning(resipnseNo);
        } else {
            if (isLunch && mIsRestart) {
                goModelSigning(resipnseNo);
            } else {
                // The hash route comes after the query string, so the page reads the parameters
                // from before the '#'.
                IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.CE8_3C_3C2, true,
                        URLBuilder.getUrl("/skipSigningV2/index.html")
                                + "?userId=" + UserUtils.getInstance().getUid()
                                + "&contractInfoNo=" + resipnseNo
                                + "&signLaunchAction=" + lunchType
                                + "&enterpriseId=" + subjectBean.enterpriseId
                                + "#/pages/index/previewTwo"
                );
            }

        }
    }

    /**
     * Opens the template launch route with user, contract number and enterprise as query
     * parameters after its hash route.
     */
    private void goModelSigning(String resipnseNo) {
        IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.CE8_3C_3C2, true,
                URLBuilder.getUrl("/copilot/index.html#/temp-launch")
                        + "?userId=" + UserUtils.getInstance().getUid()
                        + "&contractInfoNo=" + resipnseNo
                        + "&enterpriseId=" + subjectBean.enterpriseId
        );
    }

    /**
     * Replaces the contract file with the chosen template and clears the watermark. The text
     * before the first '.' becomes the contract name, so "Lease.v2.pdf" gives "Lease". A null
     * template is ignored.
     */
    public void updateTemplate(MyTemplateBean selectTemplate) {
        LogUtils.eTag("TEMPLATE--Init");
        if (selectTemplate == null) return;
        clearWatermark();
        uploadPdf2img.clear();
        uploadContracts.clear();
        listHT.clear();

        String modelName = selectTemplate.modelName;
        String[] split = modelName.split("\\.");
        etContractName.setText(split[0]);
        uploadPdf2img.add(selectTemplate.modelImgUrls);
        uploadContracts.add(selectTemplate.modelFile);
        listHT.add(selectTemplate.modelName);
        isAddFileGone();
    }

    /**
     * Resets both watermark fields and the label, so postData falls back to the plain uploaded
     * contract.
     */
    private void clearWatermark() {
        tvWatermark.setText("未设置");
        watermarkFile = "";
        watermarkImg = "";
    }

    /**
     * Like updateTemplate, but the full modelName becomes the name. The LengthFilter also applies
     * to setText, so a longer name is cut to contractMaxLength.
     */
    public void updateNewModel(NewTemplateBean templateBean) {
        if (templateBean == null) return;
        clearWatermark();
        uploadPdf2img.clear();
        uploadContracts.clear();
        listHT.clear();
        uploadPdf2img.add(templateBean.modelImgUrls);
        uploadContracts.add(templateBean.modelFileUrl);
        listHT.add(templateBean.modelName);
        etContractName.setText(templateBean.modelName);
        isAddFileGone();
    }


    /**
     * Registers four LiveData observers: three tied to this fragment's lifecycle and
     * "local_contract" registered forever.
     */
    @Override
    public void initListener() {
        super.initListener();
        // A result with an empty contractFile switches the label back to unset, and postData then
        // ignores the watermark.
        LiveDataBus.get().with("watermark", WatermarkBean.class).observe(this, new Observer<WatermarkBean>() {
            @Override
            public void onChanged(WatermarkBean watermarkBean) {
                if (watermarkBean != null) {
                    watermarkFile = watermarkBean.contractFile;
                    watermarkImg = watermarkBean.contractImg;
                    if (TextUtils.isEmpty(watermarkFile)) {
                        tvWatermark.setText("未设置");
                    } else {
                        tvWatermark.setText("已设置");
                    }
                }
            }
        });
        // Results from the file and WeChat choosers arrive on liveDataName. Only files accepted by
        // isContractFile are converted through pdf2img2; anything else gets a toast.
        LiveDataBus.get().with(liveDataName, PDFFileInfo.class).observe(this, new Observer<PDFFileInfo>() {//选择PDF返回
            @Override
            public void onChanged(PDFFileInfo pdfFileInfo) {
                if (pdfFileInfo != null) {
                    String fileAbsolutePath = pdfFileInfo.getFilePath();
                    if (TextUtils.isEmpty(fileAbsolutePath)) {
                        return;
                    }
                    if (MyCommonUtil.isContractFile(fileAbsolutePath)) {
                        File file = new File(fileAbsolutePath);
                        pdf2img2(file, pdfFileInfo.getFileName());
                    } else {
                        ToastUtils.showShort("请选择一个pdf或word文件");
                    }
                }
            }
        });

        // Only stores the draft. fillData reads it later from updateHost, and observeForever
        // delivers it even when the fragment is not started.
        observerLocalContract = new Observer<DraftsDetailBean>() {//选择草稿箱
            @Override
            public void onChanged(DraftsDetailBean data) {
                mDraftsDetailBean = data;
            }
        };
        LiveDataBus.get().with("local_contract", DraftsDetailBean.class).observeForever(observerLocalContract);


        // Joins the image URLs with commas and drops the last one, so ["i1","i2"] gives "i1,i2".
        // It then replaces the contract file with the produced PDF.
        LiveDataBus.get().with("img_to_pdf", ImgToPdfResult.class).observe(this, new Observer<ImgToPdfResult>() {
            @Override
            public void onChanged(ImgToPdfResult imgToPdfResult) {
                StringBuilder sb = new StringBuilder();
                String imgs = "";
                for (int i = 0; i < imgToPdfResult.imgUrls.size(); i++) {
                    String urls = imgToPdfResult.imgUrls.get(i);
                    sb.append(urls).append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                imgs = sb.toString();
                uploadPdf2img.clear();
                uploadContracts.clear();
                listHT.clear();
                uploadPdf2img.add(imgs);
                uploadContracts.add(imgToPdfResult.pdfUrl);
                listHT.add(imgToPdfResult.fileName);
                isAddFileGone();

            }
        });
    }

    /**
     * fillData sets this on its first run, so later calls from updateHost return without reloading
     * the draft.
     */
    private boolean isFillData = false;
    /**
     * Set by fillData from a non-empty contractModelId. It decides whether remarks are sent and
     * which page lunchOrNext opens.
     */
    private boolean isModelContract = false;

    /**
     * Clears every form list, then rebuilds the form from the draft: contract, folder, dates and
     * attachments, then signatories and cc recipients. It finishes by applying the section's open
     * state.
     */
    private void fillData(DraftsDetailBean data) {
        LogUtils.eTag("fillData", "InitiateSigningFragment");
        if (isFillData) return;
        isFillData = true;
        listHT.clear();
        uploadContracts.clear();
        uploadPdf2img.clear();
        listSign.clear();
        listCc.clear();
        uploadEnclosure.clear();
        listFJ.clear();
        DraftsDetailBean.ContractSigningBean contractSigning = data.contractSigning;
        if (contractSigning != null) {
            contractId = contractSigning.id;
            isModelContract = !TextUtils.isEmpty(contractSigning.contractModelId);

            //contractSigningRemarks
            boolean isRemark = false;
            // Reads mDraftsDetailBean rather than data; in the shown call from updateHost both are
            // the same object.
            if (mDraftsDetailBean.infoList != null && mDraftsDetailBean.infoList.size() > 0) {
                for (int i = 0; i < mDraftsDetailBean.infoList.size(); i++) {
                    SingInfoBean infoListBean = mDraftsDetailBean.infoList.get(i);
                    if (TextUtils.equals(infoListBean.controlType, "1")) {
                        isRemark = true;
                        break;
                    }
                }
            }
            // Template or remark drafts hide tv_lunch, so only tv_ok remains, and they keep the
            // draft's remark values for postData.
            if (isModelContract || isRemark) {
                tvLunch.setVisibility(View.GONE);
                mRemarksValues = data.remarksValues;
            }


            // A saved folder is restored silently through getFolderData(true).
            if (!TextUtils.isEmpty(contractSigning.archivedTypeId)) {
                getFolderData(true);
            }
            etContractName.setText(contractSigning.contractName);
            // The file display name falls back to the contract name when the draft has no file
            // name.
            if (!TextUtils.isEmpty(contractSigning.contractFileName)) {
                listHT.add(contractSigning.contractFileName);
            } else {
                if (!TextUtils.isEmpty(contractSigning.contractName)) {
                    listHT.add(contractSigning.contractName);
                }
            }


            // Restart uses the base contract file and image instead of the last launched ones.
            if (mIsRestart) {
                //使用原始合同作为签署合同
                if (!TextUtils.isEmpty(contractSigning.baseContractFile)) {
                    uploadContracts.add(contractSigning.baseContractFile);
                }
                if (!TextUtils.isEmpty(contractSigning.baseContractImg)) {
                    uploadPdf2img.add(contractSigning.baseContractImg);
                }
            } else {
                if (!TextUtils.isEmpty(contractSigning.contractFile)) {
                    uploadContracts.add(contractSigning.contractFile);
                }
                if (!TextUtils.isEmpty(contractSigning.contractImg)) {
                    uploadPdf2img.add(contractSigning.contractImg);
                }
            }
            signSort = contractSigning.openSignLevel;

            isAddFileGone();

            // The extra-settings section starts collapsed and opens when the draft has any
            // attachment URL or name.
            isCloseOtherSet = true;
            String enclosure = contractSigning.enclosure;
            if (!TextUtils.isEmpty(enclosure)) {
                isCloseOtherSet = false;
                // Comma-split URLs and names fill uploadEnclosure and listFJ separately, so they
                // stay paired only if both strings have the same number of parts.
                String[] split = enclosure.split(",");
                for (int i = 0; i < split.length; i++) {
                    uploadEnclosure.add(split[i]);
                }
            }
            String enclosureName = contractSigning.enclosureName;
            if (!TextUtils.isEmpty(enclosureName)) {
                isCloseOtherSet = false;
                String[] split = enclosureName.split(",");
                for (int i = 0; i < split.length; i++) {
                    listFJ.add(split[i]);
                }
            }
            adapterFu.notifyDataSetChanged();
            String signEndTime = contractSigning.signEndTime;
            if (!TextUtils.isEmpty(signEndTime)) {
                try {
                    // The deadline is restored only when MyCommonUtil.isOverToday returns true,
                    // and only its date part before the first space is shown. Parse errors are
                    // caught and leave the field empty.
                    boolean isOver = MyCommonUtil.isOverToday(signEndTime);
                    if (isOver) {
                        String[] split = signEndTime.split(" ");
                        tvOverTime.setText(split[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String renewalRemindTime = contractSigning.renewalRemindTime;
            if (!TextUtils.isEmpty(renewalRemindTime)) {
                try {
                    boolean isOver = MyCommonUtil.isOverToday(renewalRemindTime);
                    if (isOver) {

                        // The reminder needs permission "6", checked without a prompt because the
                        // third argument is false; without it the field stays empty.
                        getMemberLimit(subjectBean.enterpriseId, "6", false, new OnMemberPermissionListener() {
                            @Override
                            public void onPermission(boolean isPermission) {
                                if (isPermission) {
                                    String[] split = renewalRemindTime.split(" ");
                                    tvRemindTime.setText(split[0]);
                                }

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

        // Each draft signatory becomes a SignDotBean. Coordinate entries whose signatoryId equals
        // the signatory's id move under it, and that id is copied onto the bean.
        List<DraftsDetailBean.SignatoriesBean> signatories = data.signatories;
        if (signatories != null && signatories.size() > 0) {
            List<SingInfoBean> coordinateList = data.infoList;

            for (int i = 0; i < signatories.size(); i++) {
                DraftsDetailBean.SignatoriesBean bean = signatories.get(i);
                SignDotBean signDotBean = new SignDotBean(true);
                signDotBean.signMode = bean.signMode;
                int signType = bean.signType;
                signDotBean.signModeName = bean.signModeName;

                signDotBean.userPhone = bean.signUserPhone;
                signDotBean.userName = bean.signUserName;
                signDotBean.signLevel = bean.signLevel;
                signDotBean.isReal = bean.isReal;
                signDotBean.headImg = bean.headImg;

                if (!TextUtils.isEmpty(bean.signEnterpriseName)) {
                    signDotBean.enterpriseName = bean.signEnterpriseName;
                }
                signDotBean.type = signType;


                if (coordinateList != null && coordinateList.size() > 0) {
                    for (int j = 0; j < coordinateList.size(); j++) {
                        SingInfoBean singInfoBean = coordinateList.get(j);
                        if (TextUtils.equals(bean.id, singInfoBean.signatoryId)) {
                            signDotBean.id = coordinateList.get(j).signatoryId;
                            // The moved entry has its signatoryId nulled; the bean's id carries
                            // the link from now on.
                            coordinateList.get(j).signatoryId = null;
                            signDotBean.coordinateList.add(coordinateList.get(j));
                        }
                    }
                }
                listSign.add(signDotBean);
            }
            isAddSignatoryGone();
        } else {
            isAddSignatoryGone();
        }

        List<DraftsDetailBean.CcSignatoriesBean> ccSignatoriesBeanList = data.ccSignatories;
        if (ccSignatoriesBeanList != null && ccSignatoriesBeanList.size() > 0) {
            for (int i = 0; i < ccSignatoriesBeanList.size(); i++) {
                DraftsDetailBean.CcSignatoriesBean bean = ccSignatoriesBeanList.get(i);
                SignDotBean signDotBean = new SignDotBean(true);
                signDotBean.userPhone = bean.signUserPhone;
                signDotBean.userName = bean.signUserName;
                if (!TextUtils.isEmpty(bean.signEnterpriseName)) {
                    signDotBean.enterpriseName = bean.signEnterpriseName;
                }
                signDotBean.type = bean.signType;
                signDotBean.headImg = bean.headImg;
                // isReal is turned into a string by concatenation.
                signDotBean.isReal = bean.isReal + "";
                listCc.add(signDotBean);
                adapterCc.notifyDataSetChanged();
            }
        } else {
            adapterCc.notifyDataSetChanged();
        }
        changeOtherSetStatus();
    }

    /**
     * Default permission set; chooseFilePermission replaces it before every request.
     */
    protected String[] chooseFilePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Builds the permission set for the chooser: storage for both types, plus CAMERA for
     * attachments (type 1), plus MANAGE_EXTERNAL_STORAGE on Android 11 (R) and later. PermissionX
     * explains before asking and points to settings after a permanent denial.
     */
    private void chooseFilePermission(int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (type == 0) {
                chooseFilePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
            } else if (type == 1) {
                chooseFilePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
            }
        } else {
            if (type == 0) {
                chooseFilePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            } else if (type == 1) {
                chooseFilePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            }
        }

        String message = StringUtils.getString(R.string.storge_permission);
        if (type == 0) {
            message = StringUtils.getString(R.string.storge_permission);
        } else if (type == 1) {
            message = StringUtils.getString(R.string.storge_camera_permission);
        }
        // Copied into an effectively final local so the anonymous callback can capture it.
        String finalMessage = message;
        PermissionX.init(this)
                .permissions(chooseFilePermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, finalMessage, "确定", "取消");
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

                        // Only full approval continues; type 0 opens the contract chooser and any
                        // other type opens the attachment chooser.
                        if (allGranted) {
                            if (type == 0) {
                                showChooseContractDialog();
                            } else {
                                FileChooseDialog fileChooseDialog = new FileChooseDialog(getActivity(), false);
                                fileChooseDialog.show();
                                fileChooseDialog.setOnCheckListener(new FileChooseDialog.OnCheckListener() {
                                    @Override
                                    public void onOk(String path, String name) {
                                        // A file picked inside the dialog is uploaded directly;
                                        // onChooseFile opens the system picker through
                                        // activityResultLauncherFJ instead.
                                        addEnclosure(path, name);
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
     * Each option starts another screen; file and WeChat choices pass liveDataName, so their
     * results come back to the observer in initListener.
     */
    private void showChooseContractDialog() {
        ContractChooseDialog dialog = new ContractChooseDialog(getActivity(), true);
        dialog.setOnCheckListener(new ContractChooseDialog.OnCheckListener() {
            @Override
            public void onOk(String filePath) {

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
        dialog.show();
    }

    private void opemCamera() {
        // isCurrentPage is set before the camera screen opens with argument 0.
        isCurrentPage = true;
        IntentUtils.CamerasActivity(mCtx, 0);
    }

    private void openAlbum() {
        // Picks up to 20 images, compresses them, and hands them to the sort screen. Cancelling
        // does nothing.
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

        IntentUtils.WxChooseActivity(getActivity(), liveDataName);
    }

    private void chooseFile() {
        IntentUtils.FileChooseActivity(getActivity(), liveDataName, 1);
    }

    /**
     * Hides the add-file row while a contract is present, so the form holds one contract file at a
     * time.
     */
    private void isAddFileGone() {
        adapterFile.notifyDataSetChanged();
        if (listHT != null && listHT.size() != 0) {
            llAddFile.setVisibility(View.GONE);
        } else {
            llAddFile.setVisibility(View.VISIBLE);
        }
    }

    private void isAddSignatoryGone() {
        adapterQ.notifyDataSetChanged();
    }

    /**
     * 选择年月日
     *
     * @param tvDate
     */

    public void onYearMonthDay(TextView tvDate) {
        //获取日期
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. The range runs from today to the same day
        // twenty years on, with today preselected.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePicker picker = new DatePicker(getActivity());
        picker.setBodyWidth(240);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setRange(DateEntity.target(year, month, day), DateEntity.target(year + 20, month, day), DateEntity.target(year, month, day));
        // 年月日模式
        wheelLayout.setDateMode(0);
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTextSize(SizeUtils.dp2px(13));

        wheelLayout.setSelectedTextSize(SizeUtils.dp2px(15));

        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {

                // The picked date is written as year-month-day, with month and day passed through
                // CommonUtils.num2SerialNum.
                tvDate.setText(year + "-" + CommonUtils.num2SerialNum(month) + "-" + CommonUtils.num2SerialNum(day));
            }
        });

        TextView cancelView = picker.getCancelView();
        // The cancel button is relabelled and empties the target field before closing the picker.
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
     * Replaces listPM and listEM only on a 200 response and has no error handler, so on failure
     * the empty lists stay and resetSignMode has nothing to check.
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


    /**
     * 个人模式
     */
    List<SealModeBean> listPM = new ArrayList<>();
    /**
     * 企业模式
     */
    List<SealModeBean> listEM = new ArrayList<>();

    /**
     * Set by the constructor or setIsRestart; initView, the click handlers and postData all branch
     * on it.
     */
    private boolean mIsRestart;
    private boolean isCurrentPage = false;
    /**
     * LiveData key shared with the file and WeChat chooser screens.
     */
    private String liveDataName = "select_file_sign";

    /**
     * Uploads a file and reads the returned URL from the message field, not the result. isFJ picks
     * the target lists; the attachment path keeps listFJ and uploadEnclosure in step.
     */
    private void uploadImage(File file, String name, boolean isFJ) {
        mLoading.show();
        HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                String code = body.getCode();
                if (TextUtils.equals(code, "200")) {
                    String imgStr = body.getMsg();
                    if (!isFJ) {
                        uploadContracts.add(imgStr);
                        listHT.add(name);
                        isAddFileGone();
                    } else {
                        listFJ.add(name);
                        adapterFu.notifyDataSetChanged();
                        uploadEnclosure.add(imgStr);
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

    private List<String> uploadContracts = new ArrayList<>();
    private List<String> uploadEnclosure = new ArrayList<>();
    private List<String> uploadPdf2img = new ArrayList<>();

    /**
     * Sends the file for conversion. On 200 the text before the first '.' of fileName becomes the
     * contract name, and the watermark and all three contract lists are replaced with the returned
     * file path and image paths.
     */
    private void pdf2img2(File file, String fileName) {
        mLoading.show();
        HttpUtils.pdf2img2(file, new JsonCallback<BaseEntity<Pdf2ImgBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<Pdf2ImgBean>> response) {
                mLoading.dismiss();
                BaseEntity<Pdf2ImgBean> body = response.body();
                String code = body.getCode();
                if (TextUtils.equals(code, "200")) {
                    try {
                        String[] split = fileName.split("\\.");
                        etContractName.setText(split[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Pdf2ImgBean result = body.getResult();
                    clearWatermark();
                    uploadPdf2img.clear();
                    uploadContracts.clear();
                    listHT.clear();
                    uploadPdf2img.add(result.imagePaths);
                    uploadContracts.add(result.filePath);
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
     * Passing the same subject object again, compared by reference, only refreshes the current
     * user's signatory row. A new subject resets folder, watermark and reminder date, and shows
     * the folder row only for subject type "1".
     */
    public void updateHost(SubjectBean bean) {
        if (subjectBean != null && subjectBean == bean) {
            changeDefaultSigner();
            return;
        }
        subjectBean = bean;
        if (TextUtils.equals("1", subjectBean.sujectType)) {//企业主体
            rlFolder.setVisibility(View.VISIBLE);
        } else {
            rlFolder.setVisibility(View.GONE);
        }
        clearWatermark();
        folderId = "";
        tvFolder.setText("");
        tvRemindTime.setText("");
        // The first call adds the default signer, except in restart mode; later calls update it.
        if (isFirst) {
            isFirst = false;
            if (!mIsRestart) {
                initDefaultSigner();
            }
        } else {
            changeDefaultSigner();
        }
        if (mIsRestart) {
            // Restart mode fills from the stored draft; isFillData keeps that to one load per
            // fragment.
            fillData(mDraftsDetailBean);
        }
    }


    /**
     * Loads recent contacts from stored JSON and removes the current user with
     * RecentUtils.deleteSelf. It then puts the current user first as a personal contact, and also
     * first as an enterprise contact when the subject has an enterprise id.
     */
    private void initSigner(SubjectBean subjectBean) {
        if (subjectBean == null) return;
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

        SignDotBean self = new SignDotBean(true);
        self.userPhone = UserUtils.getInstance().getTel();
        self.userName = UserUtils.getInstance().getUserName();
        self.type = 0;
        self.isReal = "1";
        self.headImg = mUtils.getUserHeadimg();
        listPersonal.add(0, self);
        if (!TextUtils.isEmpty(subjectBean.enterpriseId)) {
            SignDotBean selfEnter = new SignDotBean(true);
            selfEnter.enterpriseName = subjectBean.sujectName;
            selfEnter.userPhone = UserUtils.getInstance().getTel();
            selfEnter.userName = UserUtils.getInstance().getUserName();
            selfEnter.type = 1;
            selfEnter.headImg = subjectBean.headImg;
            selfEnter.isReal = "1";
            listEnterprise.add(0, selfEnter);
        }
    }


    /**
     * Only stores the template; initData applies it, so it needs to be set before initData runs.
     */
    public void setNewModel(NewTemplateBean templateBean) {
        this.templateBean = templateBean;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal the forever observer would keep a reference to this fragment after
        // its view is gone.
        LiveDataBus.get().with("local_contract", DraftsDetailBean.class).removeObserver(observerLocalContract);
    }
}
