/*
 * Shows a lawyer's settlement profile and saves edits to it one field at a time. initData loads
 * the profile for the intent's lawyer id, and fillData renders it. Each edit path puts its new
 * value in a field and then calls lawyerSettleIn with a type code. The paths are the avatar pick,
 * crop, compress and upload chain, the case-type dialog, the area picker, the years dialog, and
 * LiveDataBus values posted back by other screens. lawyerSettleIn sends every held field in one
 * request, so earlier edits are resent, and on success it refreshes only the view matching the
 * code.
 */
package com.quaratra.dahongsign.ui.my;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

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
import com.quaratra.dahongsign.dialog.CommonInputDialog;
import com.quaratra.dahongsign.entity.LawFirmBean;
import com.quaratra.dahongsign.entity.SettleInfoBean;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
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

public class LawyerSubmitInfoActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_code)
    TextView tvIdCode;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.tv_law_firm)
    TextView tvLawFirm;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.ll_case_type)
    LinearLayout llCaseType;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_years)
    LinearLayout llYears;
    /**
     * Values sent by lawyerSettleIn. Each stays null until its own edit path assigns it, and every
     * update call sends all of them, so a later edit also resends values set by earlier edits.
     */
    private String mLawyerId, mPhoneNum, mResume, enterpriseId, mEnterpriseName, mAddress, mYearS;
    /**
     * Last profile returned by initData; null until the first successful load, in which case the
     * phone and years taps pass null as the current value.
     */
    private SettleInfoBean mSettleInfoBean;
    /**
     * Case types from the server, with check flags set to match the lawyer's current types; once
     * non-empty it is reused, so the list is fetched at most once per activity.
     */
    private List<CaseTypeBean> typeList = new ArrayList<>();
    /**
     * Case types the profile already has, used by getCaseTypeList to pre-check matching dialog
     * entries.
     */
    private List<SettleInfoBean.CaseTypeNameBean> mCaseTypeName;
    /**
     * Comma-joined case type ids, for example "3,7", set by fillData from the profile or by the
     * dialog.
     */
    private String caseTypeIds;
    private ArrayList<LocalMedia> picList = new ArrayList<>();
    /**
     * Avatar URL taken from the upload response and sent with every later update.
     */
    private String headUrl;
    /**
     * Display text from the case-type dialog, shown only after the type-3 save succeeds.
     */
    String caseTypeStr = "";
    /**
     * Names and ids of the picked area levels, indexed by picker tab position; three entries make
     * a complete address and trigger the save.
     */
    private ArrayList cityList, cityListId;
    private String userAddressId;
    /**
     * cityId is the last clicked area id, used to reload when a level returns no data; cityIds is
     * the comma-joined id path of the current selection.
     */
    private String cityId, cityIds;
    /**
     * Built lazily and set back to null on close or completion, so the next open builds a fresh
     * picker.
     */
    private AreaPickerView areaPickerView;
    /**
     * Replaced on Android 11 and later by getPermission with a set that adds
     * MANAGE_EXTERNAL_STORAGE.
     */
    protected String[] needPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private final String TAG = "LawyerSubmitInfoActivity";

    @Override
    protected void initView() {
        // Light status bar text, then the lawyer id extra that every profile, bank and update
        // request is keyed by.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        mLawyerId = getIntent().getStringExtra("lawyerId");
        cityList = new ArrayList();
        cityListId = new ArrayList();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Resume text posted back from the profile editing screen is saved at once as a type-4
        // update.
        LiveDataBus.get().with("content", String.class).observe(this, content -> {
            mResume = content;
            lawyerSettleIn(4);
        });
        // Only the flag "1" triggers a full reload of the profile from the server.
        LiveDataBus.get().with("refresh", String.class).observe(this, flag -> {
            if (TextUtils.equals("1", flag)) {
                initData();
            }
        });
        // The chosen firm from the firm selection screen sets both the id that is sent and the
        // name that is shown, then saves as type 5; a null value is ignored.
        LiveDataBus.get().with("lawFirm", LawFirmBean.class).observe(this, lawFirmBean -> {
            if (lawFirmBean != null) {
                enterpriseId = lawFirmBean.id;
                mEnterpriseName = lawFirmBean.enterpriseName;
                lawyerSettleIn(5);
            }
        });
        // Only the displayed number changes here; no update request is sent.
        LiveDataBus.get().with("Phone", String.class).observe(this, phoneNum -> {
            tvPhoneNum.setText(phoneNum);
        });
    }

    @Override
    protected void initData() {
        // The loading dialog is dismissed on both success and error, so a failed request cannot
        // leave it showing.
        mLoading.show();
        HttpUtils.lawyerSettleInInfo(mLawyerId, new JsonCallback<BaseEntity<SettleInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SettleInfoBean>> response) {
                mLoading.dismiss();
                BaseEntity<SettleInfoBean> body = response.body();
                // The body code is a string, and only "200" counts as success; any other code
                // shows the server message and leaves the views unchanged.
                if (TextUtils.equals(body.getCode(), "200")) {
                    mSettleInfoBean = body.getResult();
                    if (mSettleInfoBean != null) {
                        fillData(mSettleInfoBean);
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<SettleInfoBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    private void fillData(SettleInfoBean bean) {
        String status = bean.status;
        tvRealName.setText(bean.lawyerName);
        // ID number and phone are masked by MyCommonUtil before display, while mSettleInfoBean
        // keeps the raw phone for the phone screen.
        tvIdCode.setText(MyCommonUtil.hideIdNo(bean.idNumber));
        GlideUtils.loadHeadImage(mCtx, bean.lawyerHeadimg, ivHead);
        tvProfile.setText(bean.resume);
        tvPhoneNum.setText(MyCommonUtil.hidePhone(bean.contactPhone));
        // A year ending in ".0" drops the fraction, for example "5.0" shows "5年", while "5.5"
        // shows "5.5年"; an empty value leaves the view untouched.
        if (!TextUtils.isEmpty(bean.employmentYear)) {
            if (bean.employmentYear.endsWith(".0")) {
                tvYears.setText(bean.employmentYear.split("\\.")[0] + "年");
            } else {
                tvYears.setText(bean.employmentYear + "年");
            }
        }
        mCaseTypeName = bean.caseTypeName;
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder idStringBuilder = new StringBuilder();
        // Each name gets "、" and each id gets "," appended, then the last character is cut, for
        // example names A and B give "A、B" and ids 3 and 7 give "3,7".
        if (mCaseTypeName != null && mCaseTypeName.size() > 0) {
            // Any exception is only printed, leaving the case type view and caseTypeIds as they
            // were.
            try {
                for (int i = 0; i < mCaseTypeName.size(); i++) {
                    stringBuilder.append(mCaseTypeName.get(i).case_type_name);
                    stringBuilder.append("、");
                    idStringBuilder.append(mCaseTypeName.get(i).caseTypeId);
                    idStringBuilder.append(",");
                }
                tvCaseType.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
                caseTypeIds = idStringBuilder.substring(0, idStringBuilder.length() - 1).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tvLawFirm.setText(bean.lawFirm);
        tvLocation.setText(bean.address);
    }

    private void showCaseTypeDialog() {
        // The dialog works on typeList directly, so check flags it changes persist for the next
        // time it opens.
        CaseTypeDialog typeDialog = new CaseTypeDialog(mCtx, typeList);
        typeDialog.setOnItemClickListener(new OnMulClickListener() {
            @Override
            public void onClick(String msg, String id) {
                // The callback supplies both the display text and the id string, which are stored
                // before the type-3 save sends them.
                caseTypeStr = msg;
                caseTypeIds = id;
                lawyerSettleIn(3);
            }
        });
        typeDialog.show();
    }

    private void getCaseTypeList() {
        // Called on the first case-type tap; after it succeeds, later taps reuse typeList.
        HttpUtils.getCaseTypeList(new JsonCallback<BaseEntity<List<CaseTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<CaseTypeBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<CaseTypeBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<CaseTypeBean> list = body.getResult();
                        // A missing or empty list returns without opening the dialog.
                        if (list == null || list.size() == 0) return;
                        // 设置回显
                        typeList.clear();
                        typeList.addAll(list);
                        // Marks each server type whose id equals one in the profile's list; if
                        // mCaseTypeName is null the inner size call throws, and the catch leaves
                        // that type unchecked.
                        for (int i = 0; i < typeList.size(); i++) {
                            try {
                                for (int j = 0; j < mCaseTypeName.size(); j++) {
                                    if (TextUtils.equals(mCaseTypeName.get(j).caseTypeId, typeList.get(i).getId())) {
                                        typeList.get(i).setCheck(true);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        showCaseTypeDialog();
                    }
                }
            }
        });
    }

    @OnClick({2131231391, 2131231609, 2131231662, 2131231727, 2131231547, 2131231533, 2131231668, 2131231541,
            2131231626})
    public void onBindClick(View view) {
        // Dispatches taps by the clicked view's id; ids not handled below fall through to the
        // default case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bank:
                // The bank entry first asks the server for the bank state, which decides the
                // screen opened.
                getBankStatus();
                break;
            case R.id.ll_head:
                getPermission();
                break;
            case R.id.ll_phone:
                // Passes the unmasked phone from the loaded profile, or null before the profile
                // has loaded.
                IntentUtils.modifyPhoneActivity(mCtx, mSettleInfoBean != null ? mSettleInfoBean.contactPhone : null, mLawyerId);
                break;
            case R.id.ll_profile:
                // Passes the currently shown resume; the edited text comes back through the
                // "content" LiveData observer.
                IntentUtils.profileActivity(mCtx, tvProfile.getText().toString().trim());
                break;
            case R.id.ll_case_type:
                // Case types are fetched only when not cached; otherwise the cached, already
                // checked list opens directly.
                if (typeList != null && typeList.size() > 0) {
                    showCaseTypeDialog();
                } else {
                    getCaseTypeList();
                }
                break;
            case R.id.ll_address:
                showAddDialog();
                break;
            case R.id.ll_years:
                // The dialog is prefilled with the raw stored year, and a save happens only when
                // the entered text differs; stored "5.0" and entered "5" count as different.
                String year = mSettleInfoBean != null ? mSettleInfoBean.employmentYear : null;
                CommonInputDialog contentDialog = new CommonInputDialog(mCtx, "从业年限", year, "确定");
                contentDialog.setOnClickListener(new CommonInputDialog.OnClickListener() {
                    @Override
                    public void onOk(String content) {
                        if (!TextUtils.equals(year, content)) {
                            mYearS = content;
                            lawyerSettleIn(6);
                        }
                    }
                });
                contentDialog.show();
                break;
            case R.id.ll_lawyer_firm:
                // The selected firm returns through the "lawFirm" LiveData observer, which does
                // the save.
                IntentUtils.lawFirmSelectActivity(mCtx);
                break;
            default:
                break;
        }
    }

    private void getBankStatus() {
        mLoading.show();
        HttpUtils.getLawyerBankInfo(mLawyerId, new JsonCallback<BaseEntity<SettleInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SettleInfoBean>> response) {
                mLoading.dismiss();
                BaseEntity<SettleInfoBean> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    SettleInfoBean bankInfo = body.getResult();
                    if (bankInfo != null) {
                        // The bank info lacks the lawyer id, so it is set before the object is
                        // passed to the status screen.
                        bankInfo.lawyerId = mLawyerId;
                        int state = bankInfo.state;
                        // State 2 opens the bank info entry screen, states 1 and 3 open the status
                        // screen with this bean, and any other state does nothing.
                        switch (state) {
                            case 2:
                                IntentUtils.bankInfoActivity(mCtx, mLawyerId);
                                break;
                            case 1:
                            case 3:
                                IntentUtils.BankInfoStatusActivity(mCtx, bankInfo);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<SettleInfoBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }


    private void getPermission() {
        // On Android 11 and later the request also includes MANAGE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            needPermissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
            };
        }
        // PermissionX shows the reason dialog before asking and, after a permanent denial, a
        // dialog pointing to system settings.
        PermissionX.init(LawyerSubmitInfoActivity.this)
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "相机和存储权限:我们申请该权限用于你上传头像", "确定", "取消");
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // The picker opens only when every requested permission is granted;
                        // otherwise only a toast is shown.
                        if (allGranted) {
                            selectPic(ivHead);
                        } else {
                            ToastUtils.showShort("您拒绝了权限，将无法开启扫码");
                        }
                    }
                });
    }

    private ImageFileCropEngine getCropFileEngine() {
        return new ImageFileCropEngine();
    }

    private ImageFileCompressEngine getCompressFileEngine() {
        return new ImageFileCompressEngine();
    }

    private UCrop.Options buildOptions() {
        // Crop frame is fixed at a 3:4 width-to-height ratio, with zoom allowed up to a multiplier
        // of 100.
        UCrop.Options options = new UCrop.Options();
        float x = 3;
        float y = 4;
        options.withAspectRatio(x, y);
        options.setMaxScaleMultiplier(100);
        return options;
    }

    private void selectPic(ImageView imageView) {
        // Gallery of images only, one selection, with the compress and crop engines below applied
        // before the result arrives.
        PictureSelector.create(mCtx).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(getCompressFileEngine())
                .setMaxSelectNum(1)
                .setCropEngine(getCropFileEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Uploads the crop output path of the first result, since the crop engine
                        // is always set here.
                        String cutPath = result.get(0).getCutPath();
                        uploadImage(new File(cutPath));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void uploadImage(File file) {
        mLoading.show();
        // On success the loading dialog stays up because lawyerSettleIn shows and dismisses it;
        // only the failure paths dismiss it here.
        HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    // The server returns the uploaded image URL in the message field, not in the
                    // result.
                    String imgPath = body.getMsg();
                    headUrl = imgPath;
                    lawyerSettleIn(1);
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

    /**
     * 1.头像、 2.现执业地址、 3.执业领域、4.简介、 5.律所、 6.从业年限
     *
     * @param type
     */
    private void lawyerSettleIn(int type) {
        // Loading is shown and then dismissed in both the success and error callbacks.
        mLoading.show();
        // Sends every held value at once, with empty strings for two arguments; on failure the new
        // value stays in its field, so the next update resends it.
        HttpUtils.updateLawyerBaseInfo(mLawyerId, "", mPhoneNum, "", mYearS, caseTypeIds, mAddress, mResume, headUrl, enterpriseId, new JsonCallback<BaseEntity<Object>>() {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                mLoading.dismiss();
                BaseEntity<Object> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    // Only the view for this type is refreshed, and only after the server accepts
                    // the update.
                    switch (type) {
                        case 1:
                            // Type 1 also pushes the new avatar to the NIM user profile; the
                            // result of that call is ignored.
                            Map<UserInfoFieldEnum, Object> map = new HashMap<>(1);
                            map.put(UserInfoFieldEnum.AVATAR, headUrl);
                            //更新用户信息
                            NIMClient.getService(UserService.class).updateUserInfo(map).setCallback(new RequestCallbackWrapper<Void>() {
                                @Override
                                public void onResult(int code, Void aVoid, Throwable throwable) {

                                }
                            });
                            GlideUtils.loadHeadImage(mCtx, headUrl, ivHead);
                            break;
                        case 2:
                            tvLocation.setText(mAddress);
                            break;
                        case 3:
                            tvCaseType.setText(caseTypeStr);
                            break;
                        case 4:
                            tvProfile.setText(mResume);
                            break;
                        case 5:
                            tvLawFirm.setText(mEnterpriseName);
                            break;
                        case 6:
                            tvYears.setText(mYearS + "年");
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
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

    // 地址选择
    private void showAddDialog() {
        // Clears the last clicked id so that a no-data reload starts from the top level.
        cityId = null;
        if (null == areaPickerView) {
            areaPickerView = new AreaPickerView(this, R.style.Dialog);
        }
        areaPickerView.show();
        // A null id loads the first level of areas into the selector.
        AsyncGetData(areaPickerView.getAddressSelector(), null);
        // 关闭
        areaPickerView.getIvBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing discards the partial selection and drops the picker, so the next open
                // starts over.
                cityList.clear();
                cityListId.clear();
                areaPickerView.dismiss();
                areaPickerView = null;
            }
        });

        areaPickerView.getAddressSelector().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector text, CityInterface model, int tabPosition, int position) {
                LogUtils.i(TAG, "itemClick: " + model.getCityName() + " ======== " + model.getCityId() + " tabPosition :" + tabPosition + " --- pos : " + position);
                // Also stored so the no-data listener can reload children of this area.
                cityId = model.getCityId();
                if (areaPickerView != null) {
                    AsyncGetData(areaPickerView.getAddressSelector(), model.getCityId());
                    // The tab position is the level index, so tabs 0, 1 and 2 fill positions 0, 1
                    // and 2 as each level is picked.
                    if (cityList.size() < 3) {
                        cityList.add(tabPosition, model.getCityName());
                        cityListId.add(tabPosition, model.getCityId());
                        LogUtils.i(TAG, "itemClick: " + String.valueOf(cityList));
                    } else if (cityList.size() == 3) {
                        cityList.remove(tabPosition);
                        cityList.add(tabPosition, model.getCityName());
                        cityListId.add(tabPosition, model.getCityId());
                        LogUtils.i(TAG, "itemClick: " + String.valueOf(cityList));
                        AsyncGetData(areaPickerView.getAddressSelector(), model.getCityId());
                    }
                    // After the third level, for example [A, B, C], the list's toString gives "[A,
                    // B, C]", the brackets are stripped, and the commas are removed to form the
                    // saved address.
                    if (cityList.size() == 3) {
                        String cityStr = AddressStringUtil.strip(cityList.toString(), "[]");
                        // Ids are joined with no space after each comma, for example "1,2,3".
                        cityIds = AddressStringUtil.strip(cityListId.toString(), "[]").replace(", ", ",");
                        mAddress = cityStr.replace(",", "");
                        // Saves as type 2; the list is then cleared and the picker dropped, so the
                        // next address starts empty.
                        lawyerSettleIn(2);
                        LogUtils.i(TAG, "itemClick: " + cityIds + "  ==========  " + cityStr.replace(",", ""));
                        cityList.clear();
                        cityListId.clear();
                        areaPickerView.dismiss();
                        areaPickerView = null;
                    }
                }
            }
        });
        // 当前层级无数据时，按最后选中的地区重新加载
        areaPickerView.getAddressSelector().setOnNoAddressListener(new AddressSelector.OnNoAddressListener() {
            @Override
            public void onNoAddress() {
                if (areaPickerView != null) {
                    AsyncGetData(areaPickerView.getAddressSelector(), cityId);
                }
            }
        });
        /**
         * Tab选择事件的回调
         */
        areaPickerView.getAddressSelector().setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Going back to the first tab clears the whole selection; any other tab removes
                // only the entry at its index.
                if (tab.getIndex() == 0) {
                    cityList.clear();
                    cityListId.clear();
                } else {
                    cityList.remove(tab.getIndex());
                    cityListId.remove(tab.getIndex());
                }
                cityIds = AddressStringUtil.strip(cityListId.toString(), "[]").replace(", ", ",");
                LogUtils.i(TAG, "itemClick: " + cityList.toString() + "  ==========  " + cityListId.toString() + " =====  " + tab.getIndex());
                if (null != selector) {
                    // Reloads the options for the selected tab's id so the picker shows that level
                    // again.
                    AsyncGetData(areaPickerView.getAddressSelector(), tab.getTabId());
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
    }

    private void AsyncGetData(final AddressSelector addressSelector, String addressId) {
        /**
         * 异步获取数据
         */
        HttpUtils.getSearchArea(addressId, new JsonCallback<BaseEntity<List<GetCityBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<GetCityBean>>> response) {
                BaseEntity<List<GetCityBean>> body = response.body();
                List<GetCityBean> result = body.getResult();
                // The result list is cast to a raw ArrayList for the selector; on error only a
                // toast is shown.
                addressSelector.setCities((ArrayList) result);
            }

            @Override
            public void onError(Response<BaseEntity<List<GetCityBean>>> response) {
                super.onError(response);
                ToastUtils.showShort("网络连接失败");
            }
        });
    }

    /**
     * Compress engine for the picker that runs Luban on the selected images and reports each
     * output back through the picker's callback.
     */
    private static class ImageFileCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // ignoreBy(100) makes Luban skip files under 100 KB.
            Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source extension, for example ".png", or uses ".jpg" when the path
                    // has no dot, and prefixes a generated name with "CMP_".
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
                        // On failure the source is reported with a null compressed path.
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }

    /**
     * Not static because it calls the activity's buildOptions for the 3:4 crop settings.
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
                    // Skips loading when ImageLoaderUtils rejects the context for the request.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    // Preview thumbnails are loaded at 180 by 180 pixels.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // Full-size loads are limited to the bounds UCrop passes, and the bitmap is
                    // handed back through its callback.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            if (call != null) {
                                // When Glide clears the target, the callback receives null.
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // Starts the crop from the hosting fragment so the result returns under the picker's
            // request code.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    @Override
    protected int getContentView() {
        // Layout that the BindView fields and click handlers above are bound to.
        return R.layout.activity_lawyer_submit_info;
    }
}
