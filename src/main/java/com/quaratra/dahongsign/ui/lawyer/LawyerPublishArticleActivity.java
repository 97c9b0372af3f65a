/*
 * Lets a lawyer create or edit an article with a title, body text, one cover image, a case type, a
 * label and an optional related contract template. On start it reads the lawyer id and an optional
 * existing article from the intent and pre-fills the fields. It then sends three independent list
 * requests, and each response, in edit mode, looks up the article's current value and stores its
 * index. The picker dialogs write those same index fields, and addLawyerArticle reads them to
 * build the request. Submitting validates the form, reuses remote image URLs, uploads local files,
 * and sends the article once every image has a URL; on success it posts a refresh event and
 * closes.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ServiceBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerArticleBean;
import com.quaratra.dahongsign.ui.main.entity.ArticleLabelBean;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.my.PhotosAdapter;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Submission state is shared between the network callbacks and the pickers, held in the index
 * fields and uploadPaths below.
 */
public class LawyerPublishArticleActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_service_type)
    public ImageView ivServiceType;
    @BindView(R.id.tv_article_type)
    public TextView tvArticleType;
    @BindView(R.id.ll_article_type)
    public LinearLayout llArticleType;
    @BindView(R.id.recycler_view_photo)
    public RecyclerView recyclerViewPhoto;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.et_problem)
    public EditText etProblem;
    @BindView(R.id.iv_service_label)
    public ImageView ivServiceLabel;
    @BindView(R.id.tv_article_label)
    public TextView tvArticleLabel;
    @BindView(R.id.ll_article_label)
    public LinearLayout llArticleLabel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.iv_relate_contract)
    public ImageView ivRelateContract;
    @BindView(R.id.tv_relate_contract)
    public TextView tvRelateContract;
    @BindView(R.id.ll_relate_contract)
    public LinearLayout llRelateContract;
    private PhotosAdapter mPAdapter;
    /**
     * Image paths shown by the adapter. An entry starting with "https" is treated as already
     * uploaded, and any other entry as a local file path.
     */
    List<String> imgList = new ArrayList<>();
    ArrayList<LocalMedia> resultList = new ArrayList<>();
    private List<CaseTypeBean> mCaseTypeList = new ArrayList<>();
    private List<ServiceBean> mRelateContractList = new ArrayList<>();
    /**
     * Selection indices into their matching lists, where -1 means nothing chosen. The set* helpers
     * and addLawyerArticle read the list at these indices.
     */
    private int mCaseTypePos = -1;
    private int mArticleLabelPos = -1;
    private int mRelateContractPos = -1;
    List<ArticleLabelBean> mArticleLabelList = new ArrayList<>();
    /**
     * URLs gathered in the order uploads finish. The list is cleared on each submit, and only its
     * first entry is sent as the article image.
     */
    private List<String> uploadPaths = new ArrayList<>();
    private String mLawyerId;
    /**
     * Trimmed title and body, captured by checkData and read later by addLawyerArticle.
     */
    private String mTitle, mContent;
    private LawyerArticleBean mArticleBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_publish_article;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).keyboardEnable(true).init();
        tvTitle.setText("发布");
        LinearLayoutManager layoutMmanager = new LinearLayoutManager(this);
        layoutMmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPAdapter = new PhotosAdapter(this, imgList);
        // A limit of one matches addLawyerArticle, which sends only the first uploaded path.
        mPAdapter.setMax(1);
        recyclerViewPhoto.setLayoutManager(layoutMmanager);
        recyclerViewPhoto.setAdapter(mPAdapter);
        // The adapter's photo request goes through the permission flow first, which calls doPhoto
        // with the same position once everything is granted.
        mPAdapter.setPerListener(new PhotosAdapter.PerListener() {
            @Override
            public void onPer(int i) {
                startQrCode(i);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The lawyer id is needed by getRelateContract and addLawyerArticle.
        mLawyerId = intent.getStringExtra("lawyerId");
        // A present "ser" extra means edit mode: its id is sent with the article, and its values
        // pre-fill the form and the pickers.
        mArticleBean = (LawyerArticleBean) intent.getSerializableExtra("ser");
        if (mArticleBean != null) {
            etTitle.setText(mArticleBean.getTitle());
            etProblem.setText(mArticleBean.getContent());
            // The image is added only when non-empty, so an article without one leaves imgList
            // empty and checkData blocks submission until a photo is picked.
            if (!TextUtils.isEmpty(mArticleBean.getTitleImg())) {
                imgList.add(mArticleBean.getTitleImg());
                mPAdapter.notifyDataSetChanged();
            }
        }
        // The three requests run with no set order. Each pre-selection depends only on its own
        // list and on mArticleBean, which is already assigned above.
        getCaseTypeList();
        getArticleLabelList();
        getRelateContract();
    }

    private void getRelateContract() {
        HttpUtils.getLawyerContractTemplate(mLawyerId, new JsonCallback<BaseEntity<List<ServiceBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<ServiceBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<ServiceBean>> body = response.body();
                    // The server code is compared as the string "200"; for any other code this
                    // request shows the server message.
                    if (TextUtils.equals("200", body.getCode())) {
                        List<ServiceBean> result = body.getResult();
                        if (result != null && result.size() > 0) {
                            // Clearing before addAll means a retry from onBindClick replaces the
                            // list instead of appending duplicates.
                            mRelateContractList.clear();
                            mRelateContractList.addAll(result);
                            /**
                             * 设置默认的关联合同
                             */
                            if(mArticleBean != null){
                                for (int i = 0; i < mRelateContractList.size(); i++) {
                                    ServiceBean serviceBean = mRelateContractList.get(i);
                                    // The contract is matched by name, whereas case type is
                                    // matched by id. The first match wins because of the break,
                                    // and with no match the index stays -1, so no contract id is
                                    // sent.
                                    if(TextUtils.equals(serviceBean.serviceName,mArticleBean.serviceProductName)){
                                        mRelateContractPos = i;
                                        setRelateContract();
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<ServiceBean>>> response) {
                super.onError(response);
                // The toast uses the exception message carried by the failed response.
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    private void getCaseTypeList() {
        HttpUtils.getCaseTypeList(new JsonCallback<BaseEntity<List<CaseTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<CaseTypeBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<CaseTypeBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<CaseTypeBean> result = body.getResult();
                        if (result != null && result.size() != 0) {
                            mCaseTypeList.clear();
                            mCaseTypeList.addAll(result);
                            /**
                             * 设置默认的案由
                             */
                            if(mArticleBean != null){
                                for (int i = 0; i < mCaseTypeList.size(); i++) {
                                    CaseTypeBean caseTypeBean = mCaseTypeList.get(i);
                                    // The case type is matched by id against the article's stored
                                    // case type.
                                    if(TextUtils.equals(caseTypeBean.getId(),mArticleBean.getCaseType())){
                                        mCaseTypePos = i;
                                        setCaseType();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<CaseTypeBean>>> response) {
                // The error goes only to the base callback, and no toast is shown here.
                super.onError(response);
            }
        });
    }

    private void getArticleLabelList() {
        HttpUtils.getArticleLabelList(new JsonCallback<BaseEntity<List<ArticleLabelBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<ArticleLabelBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<ArticleLabelBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<ArticleLabelBean> result = body.getResult();
                        if (result != null && result.size() != 0) {
                            mArticleLabelList.clear();
                            mArticleLabelList.addAll(result);
                            /**
                             * 设置默认值
                             */
                            if(mArticleBean != null){
                                for (int i = 0; i < mArticleLabelList.size(); i++) {
                                    ArticleLabelBean articleLabelBean = mArticleLabelList.get(i);
                                    // The label is matched by its text, which is also the value
                                    // submitted later.
                                    if(TextUtils.equals(articleLabelBean.lable,mArticleBean.getLabel())){
                                        mArticleLabelPos = i;
                                        setLabel();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<ArticleLabelBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Checks run in this order: title, body, image, case type, label. The first empty one shows
     * that field's hint (or a fixed message for the image) and stops; the related contract is
     * optional.
     */
    private void checkData() {
        uploadPaths.clear();
        mTitle = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(mTitle)) {
            ToastUtils.showShort(etTitle.getHint());
            return;
        }
        mContent = etProblem.getText().toString().trim();
        if (TextUtils.isEmpty(mContent)) {
            ToastUtils.showShort(etProblem.getHint());
            return;
        }
        if (imgList.size() == 0) {
            ToastUtils.showShort("请上传图片");
            return;
        }
        // The check reads the displayed text rather than the index. In this class the text is
        // written only by setCaseType, which reads the list at mCaseTypePos.
        if (TextUtils.isEmpty(tvArticleType.getText().toString().trim())) {
            ToastUtils.showShort(tvArticleType.getHint());
            return;
        }

        if (TextUtils.isEmpty(tvArticleLabel.getText().toString().trim())) {
            ToastUtils.showShort(tvArticleLabel.getHint());
            return;
        }
        tvRelateContract.getText().toString().trim();

        //上传图片
        for (int i = 0; i < imgList.size(); i++) {
            // Example: a single https cover image from edit mode makes uploadPaths size 1, equal
            // to imgList size 1, so the article is sent at once with no upload.
            if (imgList.get(i).startsWith("https")) {
                uploadPaths.add(imgList.get(i));
                if (imgList.size() == uploadPaths.size()) {
                    mLoading.dismiss();
                    addLawyerArticle();
                }
            } else {
                // A local file is uploaded, and the completion check for it runs in the upload
                // callback.
                uploadImage(new File(imgList.get(i)));
            }
        }

    }

    /**
     * The server returns the uploaded file's URL in the msg field. On a non-200 code the URL is
     * not added, so the counts never match and no article is sent; tapping submit again clears
     * uploadPaths and retries.
     */
    private void uploadImage(File imgFile) {
        mLoading.show();
        HttpUtils.uploadImage(imgFile, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> baseEntity = response.body();
                if (TextUtils.equals(baseEntity.getCode(), "200")) {
                    String openUrl = baseEntity.getMsg();
                    uploadPaths.add(openUrl);
                    // The article is sent only when every image has a URL. With one image, that
                    // happens on the first success.
                    if (imgList.size() == uploadPaths.size()) {
                        mLoading.dismiss();
                        addLawyerArticle();
                    }
                } else {
                    mLoading.dismiss();
                    ToastUtils.showShort(baseEntity.getMsg());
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
     * A new article sends an empty id, and an empty service product id means no contract was
     * chosen.
     */
    private void addLawyerArticle() {
        String id = "";
        if (mArticleBean != null) {
            id = mArticleBean.getId();
        }
        String serviceProductId = "";
        if (mRelateContractPos != -1) {
            serviceProductId = mRelateContractList.get(mRelateContractPos).id;
        }
        mLoading.show();
        // Case type and label are read by index; checkData has already required both fields to
        // show text before this call.
        HttpUtils.addLawyerArticle(id,mLawyerId, mTitle, mContent, uploadPaths.get(0),
                mCaseTypeList.get(mCaseTypePos).getId(),
                mArticleLabelList.get(mArticleLabelPos).lable,
                serviceProductId,
                new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<String>> response) {
                        mLoading.dismiss();
                        BaseEntity<String> body = response.body();
                        if (TextUtils.equals(body.getCode(), "200")) {
                            // Posts "1" on "lawyer_data_refresh" so that observers of that key can
                            // reload, then closes the screen.
                            LiveDataBus.get().with("lawyer_data_refresh", String.class).postValue("1");
                            finish();
                        }
                        // Any non-empty server message is shown, whether the request succeeded or
                        // failed.
                        if (!TextUtils.isEmpty(body.getMsg())) {
                            ToastUtils.showShort(body.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<String>> response) {
                        super.onError(response);
                        // On error only the loading dialog is hidden, and the activity stays open
                        // for another try.
                        mLoading.dismiss();
                    }
                });
    }

    /**
     * For the three pickers, an empty list triggers a refetch instead of opening the dialog, so
     * the user has to tap again after it loads.
     */
    @OnClick({R.id.iv_back, R.id.ll_article_type, R.id.ll_article_label, R.id.tv_ok,R.id.ll_relate_contract})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_article_type:
                if (mCaseTypeList != null && mCaseTypeList.size() > 0) {
                    showCaseTypeDialog();
                } else {
                    getCaseTypeList();
                }
                break;
            case R.id.ll_article_label:
                if (mArticleLabelList != null && mArticleLabelList.size() > 0) {
                    showArticleLabelDialog();
                } else {
                    getArticleLabelList();
                }
                break;
            case R.id.ll_relate_contract:
                if (mRelateContractList != null && mRelateContractList.size() > 0) {
                    showRelateContractDialog();
                } else {
                    getRelateContract();
                }
                break;
            case R.id.tv_ok:
                checkData();
                break;
        }
    }

    private void showCaseTypeDialog() {
        OptionPicker optionPicker = new OptionPicker(this);
        optionPicker.setTitle("选择发文类型");
        optionPicker.setData(mCaseTypeList);
        // With -1 the picker keeps its own default position.
        if (mCaseTypePos != -1) {
            optionPicker.setDefaultPosition(mCaseTypePos);
        }
        optionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // The position indexes the same list passed to setData, so it can be stored
                // directly as the selection.
                mCaseTypePos = position;
                setCaseType();
            }
        });
        optionPicker.show();
    }

    private void setCaseType() {
        tvArticleType.setText(mCaseTypeList.get(mCaseTypePos).getCaseTypeName());
    }

    private void showArticleLabelDialog() {
        OptionPicker optionPicker = new OptionPicker(this);
        optionPicker.setTitle("选择发文标签");
        optionPicker.setData(mArticleLabelList);
        if (mArticleLabelPos != -1) {
            optionPicker.setDefaultPosition(mArticleLabelPos);
        }
        optionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // The label index is stored, and then the visible text is updated from it.
                mArticleLabelPos = position;
                setLabel();
            }
        });
        optionPicker.show();
    }

    private void setLabel() {
        tvArticleLabel.setText(mArticleLabelList.get(mArticleLabelPos).lable);
    }

    private void showRelateContractDialog() {
        OptionPicker optionPicker = new OptionPicker(this);
        optionPicker.setTitle("选择关联合同");
        optionPicker.setData(mRelateContractList);
        if (mRelateContractPos != -1) {
            optionPicker.setDefaultPosition(mRelateContractPos);
        }
        optionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Choosing a contract here is the only way to set mRelateContractPos outside
                // edit-mode pre-selection.
                mRelateContractPos = position;
                setRelateContract();
            }
        });
        optionPicker.show();
    }

    private void setRelateContract() {
        // The shown name is the same field used to match the edited article's contract.
        tvRelateContract.setText(mRelateContractList.get(mRelateContractPos).serviceName);
    }

    /**
     * The default permission set asks for camera plus storage access.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    //动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中设置一下，还要按照需求动态申请权限
    private void startQrCode(int position) {
        // 申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11 及以上版本
            // On API 30 and higher the field is reassigned, dropping CAMERA and adding
            // MANAGE_EXTERNAL_STORAGE, and the change persists for later calls.
            needPermissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            };
        }
        PermissionX.init(this)
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope explainScope, List<String> deniedList) {
                        String message = StringUtils.getString(R.string.storge_permission);
                        explainScope.showRequestReasonDialog(deniedList, message, "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                        String message = "您可以到设置-应用管理-权限设置界面打开相关权限";
                        forwardScope.showForwardToSettingsDialog(deniedList, message, "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // The photo action opens only when every requested permission is granted;
                        // a partial grant counts as refusal and shows a toast.
                        if (allGranted) {
                            mPAdapter.doPhoto(position);
                        } else {
                            ToastUtils.showShort("您拒绝了权限，将无法上传图片");
                        }
                    }
                });
    }
}
