/*
 * Collects a lawyer's application (education, contact, years of practice, case types, law firm,
 * region, resume, bank details and four images) and submits it. initData pre-fills the form from
 * the intent extras "ser" (name and ID) and "ser2" (an earlier application being edited). Pickers
 * load their choices from the network, while LiveDataBus brings the resume text and the chosen law
 * firm back from other screens. On submit, checkData validates the fields, upImage and uploadImage
 * upload new local images one at a time in slot order, and lawyerSettleIn posts everything. Slots
 * 0–3 of pathList and uploadPaths are the ID front, ID back, certificate and head image.
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CaseTypeDialog;
import com.quaratra.dahongsign.entity.LawFirmBean;
import com.quaratra.dahongsign.entity.SettleInfoBean;
import com.quaratra.dahongsign.entity.UserInfoBean;
import com.quaratra.dahongsign.listener.OnMulClickListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.utils.GlideEngine;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.ImageLoaderUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.quaratra.dahongsign.view.address.AddressSelector;
import com.quaratra.dahongsign.view.address.AddressStringUtil;
import com.quaratra.dahongsign.view.address.AreaPickerView;
import com.quaratra.dahongsign.view.address.CityInterface;
import com.quaratra.dahongsign.view.address.GetCityBean;
import com.quaratra.dahongsign.view.address.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class LawyerEntryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_code)
    TextView tvIdCode;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_years)
    EditText etYears;
    @BindView(R.id.tv_choose_case_type)
    TextView tvChooseCaseType;
    @BindView(R.id.et_law_firm)
    TextView etLawFirm;
    @BindView(R.id.tv_choose_location)
    TextView tvChooseLocation;
    @BindView(R.id.et_resume)
    TextView etResume;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.iv_lawyer)
    ImageView ivLawyer;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    private AreaPickerView areaPickerView; //地区view
    /**
     * Names picked in the region dialog, one entry per tab index; a selection is complete once it
     * holds three.
     */
    private ArrayList cityList;
    /**
     * Region ids kept beside cityList at the same tab indexes.
     */
    private ArrayList cityListId;
    /**
     * Id of the last clicked region, reset to null each time the dialog opens; onNoAddress
     * refetches with it.
     */
    private String cityId;
    private String cityIds;//传给接口的地区ID
    private String TAG = "address";
    /**
     * Snapshot of the form text taken by checkData and read later by lawyerSettleIn, after the
     * image uploads finish.
     */
    private String mEduStr, mPhoneNum, mYearS, mCaseType, mLawFirm, mAddress, mResume, mBankNo, mBankName, mBankPhone;
    private List<CaseTypeBean> typeList = new ArrayList<>();//案件类型bean
    /**
     * Comma-joined case type ids sent on submit; filled from the prefill or by the case type
     * dialog.
     */
    private String caseTypeIds = "";
    /**
     * Slot-indexed local file of a new pick; "" means no new image for that slot.
     */
    private List<String> pathList = new ArrayList<>();//上传图片的路径
    /**
     * Cursor for the sequential upload chain; checkData resets it to -1 because upImage
     * pre-increments.
     */
    private int upPosition = -1;
    /**
     * Slot-indexed server path; a new local pick clears its slot so the slot must be uploaded
     * again.
     */
    private List<String> uploadPaths = new ArrayList<>();//上传成后返回的路径
    private List<String> eduList;
    /**
     * Index of the last education pick, so the picker reopens on it.
     */
    private int eduPosition = -1;
    private int lawFirmPosition = -1;
    /**
     * Only its id is sent on submit; it is set from the "lawFirm" bus or built from the prefill.
     */
    private LawFirmBean mLawFirmBean;
    private SettleInfoBean mSettleInfoBean;
    private List<SettleInfoBean.CaseTypeNameBean> mCaseTypeName;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_entry;
    }

    @Override
    protected void initView() {
        // Pads the toolbar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("律师入驻");

    }

    @Override
    public void initListener() {
        super.initListener();
        // Both observers are tied to this activity's lifecycle; "content" carries the resume text
        // edited on the profile screen.
        LiveDataBus.get().with("content", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                etResume.setText(content);
            }
        });
        // Delivered by the law firm select screen; a null value leaves the current firm unchanged.
        LiveDataBus.get().with("lawFirm", LawFirmBean.class).observe(this, new Observer<LawFirmBean>() {
            @Override
            public void onChanged(LawFirmBean lawFirmBean) {
                if (null != lawFirmBean) {
                    mLawFirmBean = lawFirmBean;
                    etLawFirm.setText(mLawFirmBean.enterpriseName);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Seeds four "" slots so later set(index) calls have an index to write to, and so
        // checkData's loop covers exactly four slots.
        for (int i = 0; i < 4; i++) {
            pathList.add(i, "");
            uploadPaths.add(i, "");
        }
        cityList = new ArrayList();
        cityListId = new ArrayList();
        // "ser" supplies only the name and ID number; "ser2" below overrides them when an existing
        // application is edited.
        UserInfoBean userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("ser");
        if (userInfoBean != null) {
            tvRealName.setText(userInfoBean.userName);
            tvIdCode.setText(userInfoBean.idNumber);
        }
        SettleInfoBean settleInfoBean = (SettleInfoBean) getIntent().getSerializableExtra("ser2");
        mSettleInfoBean = settleInfoBean;
        if (null != mSettleInfoBean) {
            tvRealName.setText(mSettleInfoBean.lawyerName);
            tvIdCode.setText(mSettleInfoBean.idNumber);
            tvEducation.setText(mSettleInfoBean.educationalBackground);
            etPhoneNum.setText(mSettleInfoBean.contactPhone);
            etYears.setText(mSettleInfoBean.employmentYear);
            // Joins names and ids with a trailing comma, then drops the last character; e.g. ids 3
            // and 5 give "3,5," and then "3,5".
            StringBuilder builder = new StringBuilder();
            StringBuilder idBuilder = new StringBuilder();
            mCaseTypeName = mSettleInfoBean.caseTypeName;
            if (null != mCaseTypeName && mCaseTypeName.size() > 0) {
                try {
                    for (int i = 0; i < mCaseTypeName.size(); i++) {
                        builder.append(mCaseTypeName.get(i).case_type_name);
                        builder.append(",");
                        idBuilder.append(mCaseTypeName.get(i).caseTypeId);
                        idBuilder.append(",");
                    }
                    tvChooseCaseType.setText(builder.substring(0, builder.length() - 1));

                    caseTypeIds = idBuilder.substring(0, idBuilder.length() - 1).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            etLawFirm.setText(mSettleInfoBean.lawFirm);
            // Only the id is copied into the new bean, because that is the only field
            // lawyerSettleIn reads from it.
            mLawFirmBean = new LawFirmBean();
            mLawFirmBean.id = mSettleInfoBean.lawEnterpriseId;
            tvChooseLocation.setText(mSettleInfoBean.address);
            etResume.setText(mSettleInfoBean.resume);
            etBankNo.setText(mSettleInfoBean.bankIdnumber);
            etBankName.setText(mSettleInfoBean.bankName);
            etBankPhone.setText(mSettleInfoBean.reservePhone);
            GlideUtils.loadImage(mCtx,  mSettleInfoBean.frontIdCard, ivIdCardFront, R.mipmap.icon_camera);
            GlideUtils.loadImage(mCtx,  mSettleInfoBean.backIdCard, ivIdCardBack, R.mipmap.icon_camera);
            GlideUtils.loadImage(mCtx,  mSettleInfoBean.lawyerCertificates, ivLawyer, R.mipmap.icon_camera);
            GlideUtils.loadImage(mCtx,  mSettleInfoBean.lawyerHeadimg, ivHead, R.mipmap.icon_camera);
            // Putting the existing server paths in place lets checkData accept slots that have no
            // new pick and lets upImage skip them.
            uploadPaths.set(0,mSettleInfoBean.frontIdCard);
            uploadPaths.set(1,mSettleInfoBean.backIdCard);
            uploadPaths.set(2,mSettleInfoBean.lawyerCertificates);
            uploadPaths.set(3,mSettleInfoBean.lawyerHeadimg);
        }
    }

    // 案件类型列表
    private void getCaseTypeList() {
        // On code "200" with a non-empty list, replaces typeList, marks the types saved in the
        // prefill as checked and opens the dialog; any other outcome shows nothing here.
        HttpUtils.getCaseTypeList(new JsonCallback<BaseEntity<List<CaseTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<CaseTypeBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<CaseTypeBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<CaseTypeBean> result = body.getResult();
                        if (null != result && result.size() != 0) {
                            typeList.clear();
                            typeList.addAll(result);
                            //已选中的案件类型设为选中
                            for (int j = 0; j < typeList.size(); j++) {
                                // mCaseTypeName stays null when no "ser2" extra was passed; the
                                // catch then leaves that type unchecked and moves to the next
                                // type.
                                try {
                                    for (int i = 0; i < mCaseTypeName.size(); i++) {
                                        if (TextUtils.equals(mCaseTypeName.get(i).caseTypeId, typeList.get(j).getId())) {
                                            typeList.get(j).setCheck(true);
                                        }
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            showCaseTypeDialog();
                        }
                    }
                }
            }
        });
    }

    // 案件类型弹窗
    private void showCaseTypeDialog() {
        // The same typeList instance is passed on every opening, so later taps reuse this cached
        // list without another fetch.
        CaseTypeDialog caseTypeDialog  = new CaseTypeDialog(mCtx,typeList);
        caseTypeDialog.setOnItemClickListener(new OnMulClickListener() {
            @Override
            public void onClick(String name, String id) {
                tvChooseCaseType.setText(name);
                caseTypeIds = id;
            }
        });
        caseTypeDialog.show();
    }

    // 选择教育背景
    private void getEdu() {
        // The loading view is dismissed in both the success and the error callback.
        mLoading.show();
        HttpUtils.getEducationalBackground(new JsonCallback<BaseEntity<List<String>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<String>>> response) {
                mLoading.dismiss();
                BaseEntity<List<String>> body = response.body();
                // Opens the picker only for a non-empty list; a code other than "200" shows the
                // server message.
                if ("200".equals(body.getCode())) {
                    eduList = body.getResult();
                    if (null != eduList && eduList.size() > 0) {
                        showEduDialog();
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<String>>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.tv_ok, R.id.iv_lawyer, R.id.iv_head
            , R.id.tv_choose_location, R.id.ll_edu, R.id.ll_law_firm, R.id.tv_choose_case_type, R.id.ll_profile})
    public void onClick(View view) {
        // Each image view maps to a fixed slot, and that slot number also tells selectPic whether
        // to crop.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_id_card_front:
                selectPic(ivIdCardFront, 0);
                break;
            case R.id.iv_id_card_back:
                selectPic(ivIdCardBack, 1);
                break;
            case R.id.iv_lawyer:
                selectPic(ivLawyer, 2);
                break;
            case R.id.iv_head:
                selectPic(ivHead, 3);
                break;
            case R.id.tv_choose_case_type://案件类型
                // The lists are fetched only until they are first cached; after that a tap opens
                // the dialog directly.
                if (null != typeList && typeList.size() > 0) {
                    showCaseTypeDialog();
                } else {

                    getCaseTypeList();
                }
                break;
            case R.id.ll_edu:
                if (null != eduList && eduList.size() > 0) {
                    showEduDialog();
                } else {
                    getEdu();
                }
                break;
            case R.id.tv_choose_location://地区
                showAddDialog();
                break;
            case R.id.ll_profile://个人简介
                // Passes the current resume text; the edited text comes back through the "content"
                // bus.
                IntentUtils.profileActivity(mCtx,etResume.getText().toString().trim());
                break;
            case R.id.ll_law_firm:
                // The chosen firm returns through the "lawFirm" bus observed in initListener.
                IntentUtils.lawFirmSelectActivity(mCtx);
                break;
            case R.id.tv_ok:
                checkData();
                break;
            default:
                break;
        }
    }

    // 裁剪
    private UCrop.Options buildOptions() {
        // Square crop used only for the head image slot.
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1, 1);
        options.setMaxScaleMultiplier(100);
        return options;
    }

    /**
     * Compresses picked images with Luban and skips files under the ignoreBy threshold of 100,
     * which Luban counts in KB. Each result goes back to PictureSelector keyed by its source; a
     * failure reports a null path for that source.
     */
    private static class ImageFileCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            Luban.with(context).load(source).ignoreBy(100)
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Keeps the original extension, or uses ".jpg" when there is none;
                            // e.g. "photo.png" becomes "CMP_" plus a time-based name plus ".png".
                            int indexOf = filePath.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    }).setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            if (call != null) {
                                call.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (call != null) {
                                call.onCallback(source, null);
                            }
                        }
                    }).launch();
        }
    }

    /**
     * A non-static inner class because it calls the activity's buildOptions; crop previews are
     * loaded through Glide.
     */
    private class ImageFileCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Skips loading when ImageLoaderUtils rejects the context.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    // Preview images are decoded at 180×180.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // Decodes the bitmap within the requested bounds and hands it to UCrop; if the
                    // load is cleared, the callback gets null.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // The crop screen delivers its result to the fragment under the given requestCode.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    private ImageFileCompressEngine getCompressFileEngine() {
        return new ImageFileCompressEngine();
    }

    private ImageFileCropEngine getCropFileEngine(int type) {
        // Only slot 3 (the head image) gets a crop engine; the other slots pass null and are not
        // cropped.
        return type == 3 ? new ImageFileCropEngine() : null;
    }

    //选择图片
    private void selectPic(ImageView imageView, int type) {
        // One image per pick, always compressed; slot 3 is also cropped.
        PictureSelector.create(mCtx)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(getCompressFileEngine())
                .setMaxSelectNum(1)
                .setCropEngine(getCropFileEngine(type))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path;
                        // The head image reads its crop output; the other slots read their
                        // compressed output.
                        if (type == 3) {
                            path = result.get(0).getCutPath();
                        } else {
                            path = result.get(0).getCompressPath();
                        }

                        GlideUtils.loadImage(mCtx,  path, imageView, R.mipmap.icon_camera);
                        // Clears the server path so an image from the prefill is not reused; the
                        // new local file now has to be uploaded.
                        uploadPaths.set(type, "");
                        pathList.set(type, path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    //数据核对
    private void checkData() {
        // Fields are checked in screen order and the first empty one stops submission; each prompt
        // passed to MyCommonUtil.isEmpty belongs to that field.
        mEduStr = MyCommonUtil.isEmpty(tvEducation, "请选择教育背景");
        if (TextUtils.isEmpty(mEduStr)) {
            return;
        }
        mPhoneNum = MyCommonUtil.isEmpty(etPhoneNum, "请输入联系方式");
        if (TextUtils.isEmpty(mPhoneNum)) {
            return;
        }
        mYearS = MyCommonUtil.isEmpty(etYears, "请输入从业年限");
        if (TextUtils.isEmpty(mYearS)) {
            return;
        }
        mCaseType = MyCommonUtil.isEmpty(tvChooseCaseType, "请选择擅长案件类型");
        if (TextUtils.isEmpty(mCaseType)) {
            return;
        }
        mLawFirm = MyCommonUtil.isEmpty(etLawFirm, "请选择所在律所");
        if (TextUtils.isEmpty(mLawFirm)) {
            return;
        }
        mAddress = MyCommonUtil.isEmpty(tvChooseLocation, "请选择地区");
        if (TextUtils.isEmpty(mAddress)) {
            return;
        }
        mResume = MyCommonUtil.isEmpty(etResume, "请填写个人简介");
        if (TextUtils.isEmpty(mResume)) {
            return;
        }
        mBankNo = MyCommonUtil.isEmpty(etBankNo, "请输入您的银行卡号");
        if (TextUtils.isEmpty(mBankNo)) {
            return;
        }
        mBankName = MyCommonUtil.isEmpty(etBankName, "请输入您的所属银行");
        if (TextUtils.isEmpty(mBankName)) {
            return;
        }
        mBankPhone = MyCommonUtil.isEmpty(etBankPhone, "请输入银行预留手机号");
        if (TextUtils.isEmpty(mBankPhone)) {
            return;
        }

        // A slot passes if it has a new local pick or an existing server path; e.g. editing with
        // no new photos passes on uploadPaths alone.
        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            //修改入驻信息  所上传的图片地址已经已经有了  没有本地地址
            String uploadPath = uploadPaths.get(i);
            if (TextUtils.isEmpty(path) && TextUtils.isEmpty(uploadPath)) {
                String msg = "";
                if (i == 0) {
                    msg = "请上传身份证正面照";
                } else if (i == 1) {
                    msg = "请上传身份证背面照";
                } else if (i == 2) {
                    msg = "请上传律师资格证";
                } else if (i == 3) {
                    msg = "请上传律师头像";
                }
                ToastUtils.showShort(msg);
                return;
            }
        }
        // Resets the cursor so the upload chain starts at slot 0.
        upPosition = -1;
        upImage();
    }

    /**
     * Advances one slot: it uploads the slot if it has a local file and otherwise skips it.
     * Because uploadImage's callback calls back here, slots run strictly 0 to 3 with one request
     * at a time. E.g. with only slot 1 picked: 0 skip, 1 upload, 2 skip, 3 skip, then
     * lawyerSettleIn.
     */
    private void upImage() {
        upPosition++;
        if (!TextUtils.isEmpty(pathList.get(upPosition))) {
            uploadImage(new File(pathList.get(upPosition)), upPosition);
        } else {
            if (upPosition == 3) {
                lawyerSettleIn();
                mLoading.dismiss();
            } else {
                upImage();
            }
        }
    }

    private void lawyerSettleIn() {
        mLoading.show();
        // Relies on mLawFirmBean having been set from the bus or the prefill; uploadPaths must
        // hold a server path for all four slots by now.
        HttpUtils.lawyerSettleIn(mEduStr, mPhoneNum, mYearS, caseTypeIds, mLawFirmBean.id,
                mAddress, mResume, mBankNo, mBankName, mBankPhone,
                uploadPaths, new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<String>> response) {
                        mLoading.dismiss();
                        BaseEntity<String> body = response.body();
                        if (TextUtils.equals(body.getCode(), "200")) {
                            // Posts "refresh" so observers elsewhere reload after a successful
                            // submission.
                            LiveDataBus.get().with("refresh", String.class).postValue("1");
                            // Sets the NIM account avatar to the uploaded head image (slot 3); the
                            // result of that call is ignored.
                            Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                            fields.put(UserInfoFieldEnum.AVATAR,uploadPaths.get(3));
                            NIMClient.getService(UserService.class).updateUserInfo(fields)
                                    .setCallback(new RequestCallbackWrapper<Void>() {
                                        @Override
                                        public void onResult(int code, Void result, Throwable exception) {
                                        }
                                    });
                            // Opens the result screen with "" and 2, then closes this form.
                            IntentUtils.overActivity(mCtx, "", 2);
                            finish();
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
     * On code "200" the server path arrives in msg, not in result. Slot 3 then submits and any
     * other slot continues the chain. A failure stops the chain; pathList is not cleared, so
     * tapping submit again re-uploads every slot that still has a local file.
     */
    private void uploadImage(File file, int position) {
        mLoading.show();
        HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    String filePath = body.getMsg();
                    LogUtils.e("upPath:" + filePath);
                    uploadPaths.set(position, filePath);
                    if (position == 3) {
                        mLoading.dismiss();
                        lawyerSettleIn();
                    } else {
                        upImage();
                    }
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

    private void showEduDialog() {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("选择教育背景");
        picker.setData(eduList);
        // Pre-selects the previous pick when there is one.
        if (eduPosition != -1) {
            picker.setDefaultPosition(eduPosition);
        }
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                eduPosition = position;
                tvEducation.setText(eduList.get(eduPosition));
            }
        });
        picker.show();
    }


    /**
     * 显示地区弹出框
     */
    private void showAddDialog() {
        // Reset so that onNoAddress, firing before any click, refetches the top level with null.
        cityId = null;
        // Reuses the dialog while it is still open; closing paths set it to null, so the next call
        // builds a fresh one.
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(this, R.style.Dialog);
        }
        areaPickerView.show();
        // A null parent id loads the first level of the selector.
        AsyncGetData(areaPickerView.getAddressSelector(), null);
        areaPickerView.getIvBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button throws away a partial selection and drops the dialog.
                cityList.clear();
                cityListId.clear();
                areaPickerView.dismiss();
                areaPickerView = null;
            }
        });
        //获取选中地区监听
        areaPickerView.getAddressSelector().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector tabAdSelect, CityInterface result, int currentTab, int position) {
                Log.i(TAG, "itemClick: " + result.getCityName() + " ======== " + result.getCityId()
                        + " tabPosition :" + currentTab + " --- pos : " + position);

                cityId = result.getCityId();

                if (areaPickerView != null) {
                    //获取下一级地区
                    AsyncGetData(areaPickerView.getAddressSelector(), result.getCityId());
                    // While fewer than three levels are chosen, the name and id are inserted at
                    // the tab's index, so list order follows tab order.
                    if (cityList.size() < 3) {
                        cityList.add(currentTab, result.getCityName());
                        cityListId.add(currentTab, result.getCityId());
                        Log.i(TAG, "itemClick: " + cityList);
                    } else if (cityList.size() == 3) {
                        cityList.remove(currentTab);
                        cityList.add(currentTab, result.getCityName());
                        cityListId.add(currentTab, result.getCityId());
                        Log.i(TAG, "itemClick: " + cityList);

                        AsyncGetData(areaPickerView.getAddressSelector(), result.getCityId());
                    }
                    // Three levels complete the selection. The id list's toString, e.g. "[11,
                    // 1101, 110101]", becomes "11,1101,110101" once strip removes the brackets and
                    // ", " is replaced with ",". The names are shown with their commas removed,
                    // and the lists are cleared before the dialog closes.
                    if (cityList.size() == 3) {
                        String replace = AddressStringUtil.strip(cityList.toString(), "[]");
                        //对list集合转化的字符串去除[]号
                        cityIds = AddressStringUtil.strip(cityListId.toString(), "[]").replace(", ", ",");

                        tvChooseLocation.setText(replace.replace(",", ""));
                        Log.i(TAG, "itemClick: " + cityIds + "  ==========  " + replace.replace(",", ""));
                        cityList.clear();
                        cityListId.clear();
                        areaPickerView.dismiss();
                        areaPickerView = null;
                    }
                }
            }

        });
        //监听接口数据是否为空
        areaPickerView.getAddressSelector().setOnNoAddressListener(new AddressSelector.OnNoAddressListener() {
            // When a level comes back empty, requests the children of the last clicked region
            // again, or the first level if nothing was clicked.
            @Override
            public void onNoAddress() {
                if (areaPickerView != null) {
                    AsyncGetData(areaPickerView.getAddressSelector(), cityId);
                }
            }
        });
        areaPickerView.getAddressSelector().setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector sender, AddressSelector.Tab tab) {

                //移除集合中索引的值 和Id值  紧紧针对编辑的回调使用
                //然后进行追加
                if (tab.getIndex() == 0) {
                    cityList.clear();
                    cityListId.clear();
                } else {
                    cityList.remove(tab.getIndex());
                    cityListId.remove(tab.getIndex());
                }
                cityIds = AddressStringUtil.strip(cityListId.toString(), "[]").replace(", ", ",");
                Log.i(TAG, "itemClick: " + cityList.toString() + "  ==========  " + cityListId.toString() + " =====  " + tab.getIndex());

                if (sender != null) {
                    AsyncGetData(areaPickerView.getAddressSelector(), tab.getTabId());
                }

            }

            @Override
            public void onTabReselected(AddressSelector sender, AddressSelector.Tab tab) {

            }
        });
    }
    //获取地区数据
    private void AsyncGetData(AddressSelector addressSelector, String pid) {
        // Fetches the child regions of pid and fills the selector; the raw ArrayList cast matches
        // the type setCities accepts.
        HttpUtils.getSearchArea(pid, new JsonCallback<BaseEntity<List<GetCityBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<List<GetCityBean>>> response) {
                List<GetCityBean> results = response.body().getResult();
                addressSelector.setCities((ArrayList) results);

            }


            @Override
            public void onError(Response<BaseEntity<List<GetCityBean>>> response) {
                super.onError(response);
                // Any request error shows a generic network failure toast.
                ToastUtils.showShort("网络连接失败");
            }
        });
    }


}
