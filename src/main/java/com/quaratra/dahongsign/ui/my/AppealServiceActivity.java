/*
 * Shows one order's appeal screen and either lets the user file an appeal or shows an already
 * filed one read-only. initView reads the orderId extra and wires the character counter, then
 * initData starts two independent requests: one for the reason list used by the picker dialog and
 * one for the order detail, whose orderState decides in fillData which mode the screen is in and
 * whether isAppeal is set. On submit, onClick checks the reason and description and uploads each
 * chosen image, collecting the returned paths in uploadPaths. When no images were chosen, or once
 * the path count matches the image count, postData joins the paths with commas and sends the
 * appeal. A successful post broadcasts refresh events on LiveDataBus, opens a result screen and
 * closes this one.
 */
package com.quaratra.dahongsign.ui.my;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.AbnormalDialog;
import com.quaratra.dahongsign.entity.AbnormalBean;
import com.quaratra.dahongsign.entity.LegalServiceBean;
import com.quaratra.dahongsign.listener.OnPermissionListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 申诉服务
 */
public class AppealServiceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.iv_head)
    public RoundedImageView ivHead;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_transfer)
    public TextView tvTransfer;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_type_name)
    public TextView tvTypeName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.ll_process)
    public LinearLayout llProcess;
    @BindView(R.id.tv_appeal_progress)
    public TextView tvAppealProgress;
    @BindView(R.id.tv_appeal_result)
    public TextView tvAppealResult;
    //申诉原因
    @BindView(R.id.tv_reason)
    public TextView tvReason;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    //申诉描述
    @BindView(R.id.et_desc)
    public EditText etDesc;
    //字数统计
    @BindView(R.id.tv_comment_num)
    public TextView tvCommentNum;
    //上传图片
    @BindView(R.id.recycler_view_photo)
    public RecyclerView recyclerViewPhoto;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    /**
     * Holds local file paths the user picks while filing, or the image strings split from
     * appealImg when viewing; it is passed to PhotosAdapter and its size is compared against
     * uploadPaths after each upload.
     */
    List<String> imgList = new ArrayList<>();
    private LegalServiceBean serviceBean;
    private String orderId;
    /**
     * Stays false until fillData sees an appealable state; onClick checks it so the reason picker
     * does nothing before the order detail arrives or on a read-only appeal.
     */
    private boolean isAppeal = false;
    private String mDesc;
    private String mReason;
    /**
     * Filled only by a successful getUserAbnormal response; until then it is null and is handed to
     * AbnormalDialog as it is.
     */
    private List<AbnormalBean> listAbnormal;

    @Override
    protected int getContentView() {
        return R.layout.activity_appeal_service;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("申诉");
        // Used by both the detail request and the appeal post; it is null if the launching intent
        // carried no "orderId" extra.
        orderId = getIntent().getStringExtra("orderId");
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200, e.g. 37 characters gives "37/200"; the
                // watcher only updates the label and does not cap the input.
                tvCommentNum.setText(s.length() + "/200");
            }
        });
    }

    private PhotosAdapter mAdapter;

    /**
     * Builds a horizontal list over imgList. max is passed to setMax: 3 when filing, or the number
     * of stored images when viewing an appeal.
     */
    private void initPhotoList(int max) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAdapter = new PhotosAdapter(this, imgList);
        mAdapter.setMax(max);
        // Before the adapter acts on the tapped slot, camera and storage permissions are
        // requested; doPhoto runs for that position only after all are granted.
        mAdapter.setPerListener(position -> getCommonPermission(0, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                "相机和存储权限:我们申请该权限用于上传图片", "您拒绝了权限，将无法上传图片", new OnPermissionListener() {
                    @Override
                    public void onHead(String head) {
                    }

                    @Override
                    public void allGranted() {
                        mAdapter.doPhoto(position);
                    }
                }));
        recyclerViewPhoto.setLayoutManager(layoutManager);
        recyclerViewPhoto.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Both requests are asynchronous, so their callbacks may arrive in either order.
        getUserAbnormal();
        getData();
    }


    @OnClick({R.id.iv_back, R.id.tv_reason, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reason:
                // The reason picker works only in appeal mode, and only after the order detail has
                // arrived.
                if (!isAppeal) {
                    return;
                }
                AbnormalDialog dialog=new AbnormalDialog(this,listAbnormal);
                dialog.setOnClickListener(new AbnormalDialog.OnClickListener() {
                    @Override
                    public void onOk(String title) {
                        // The chosen title goes into tvReason, which the submit branch reads back
                        // as mReason.
                        tvReason.setText(title);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_ok:

                // Checks the reason first and then the description; the first empty field shows
                // its own hint as a toast and stops the submit.
                mReason = tvReason.getText().toString();
                if (TextUtils.isEmpty(mReason)) {
                    ToastUtils.showShort(tvReason.getHint());
                    return;
                }
                mDesc = etDesc.getText().toString();
                if (TextUtils.isEmpty(mDesc)) {
                    ToastUtils.showShort(etDesc.getHint());
                    return;
                }
                // With no images the appeal posts at once. Otherwise each file is uploaded and
                // postData is started from the upload callback, e.g. with 3 images, the third
                // successful response triggers the post.
                if (imgList.size() == 0) {
                    postData();
                } else {
                    for (int i = 0; i < imgList.size(); i++) {
                        // The loop runs before any response can arrive, so uploadPaths is empty
                        // when the first upload result comes back.
                        uploadPaths.clear();
                        uploadImage(new File(imgList.get(i)));
                    }
                }
                break;
        }
    }

    private void getData() {
        // The header and body are filled only when the HTTP call succeeds, the code is "200" and
        // the result is non-null; any other outcome leaves the views as laid out.
        HttpUtils.getUserOrderDetail(orderId, new JsonCallback<BaseEntity<LegalServiceBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LegalServiceBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<LegalServiceBean> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        serviceBean = baseEntity.getResult();
                        if (serviceBean != null) {
                            setTopView(serviceBean);
                            fillData(serviceBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * 填充数据
     *
     * @param bean
     */
    private void fillData(LegalServiceBean bean) {
        String orderState = bean.orderState;
        // Order states "1", "2" and "8" open the editable form with up to three photos; every
        // other state shows the stored appeal read-only.
        if (TextUtils.equals("1", orderState) || TextUtils.equals("2", orderState) || TextUtils.equals("8", orderState)) {
            //订单状态为1,2,8,可以申诉
            tvTitle.setText("提交申诉");
            isAppeal = true;
            ivMore.setVisibility(View.VISIBLE);
            llProcess.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            initPhotoList(3);
        } else {
            isAppeal = false;
            tvTitle.setText("申诉详情");
            tvReason.setText(bean.appealReason);
            etDesc.setText(bean.appealAbnormal);
            String appealImg = serviceBean.appealImg;
            // Only states "3", "4" and "5" set a progress label; any other state leaves it
            // unchanged.
            if (TextUtils.equals("3", orderState)) {
                tvAppealProgress.setText("处理中");
            } else if (TextUtils.equals("4", orderState)) {
                tvAppealProgress.setText("已处理");
            } else if (TextUtils.equals("5", orderState)) {
                tvAppealProgress.setText("申诉驳回");
            }
            // An empty platform reply is shown as "-".
            if (!TextUtils.isEmpty(bean.appealPlatformReply)) {
                tvAppealResult.setText(bean.appealPlatformReply);
            } else {
                tvAppealResult.setText("-");
            }
            // appealImg is comma separated, e.g. "a,b" becomes two entries, so the adapter is
            // built with max 2 and switched to show mode.
            if (!TextUtils.isEmpty(appealImg)) {
                imgList.clear();
                String[] pics = appealImg.split(",");
                imgList.addAll(Arrays.asList(pics));
                initPhotoList(imgList.size());
                mAdapter.setShow(true);
                mAdapter.notifyDataSetChanged();
            }
            ivMore.setVisibility(View.GONE);
        }
    }

    private void setTopView(LegalServiceBean bean) {
        if (bean == null)
            return;
        String productType = bean.productType;
        // Picks the product icon by productType; a type that no branch matches leaves ivIcon as it
        // was.
        if (TextUtils.equals("1", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_contract, ivIcon, R.mipmap.default_55);
        } else if (TextUtils.equals("3", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_contract_custom, ivIcon, R.mipmap.default_55);
        } else if (TextUtils.equals("4", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_online_consultation, ivIcon, R.mipmap.default_55);
        } else if (TextUtils.equals("1", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_lawyer_letter, ivIcon, R.mipmap.default_55);
        }
        LawyerIntroBean lawyerIntroBean = bean.signLawyer;
        GlideUtils.loadHeadImage(mCtx, lawyerIntroBean.getLawyerHeadimg(), ivHead);
        tvUserName.setText(lawyerIntroBean.getLawyerName());
        // The transfer tag is visible only when changeLawyerOrder is "1".
        tvTransfer.setVisibility(TextUtils.equals("1", bean.changeLawyerOrder) ? View.VISIBLE : View.GONE);
        tvTypeName.setText(bean.productTypeName);
        // Prefixes the yuan sign, e.g. originalMoney 99 shows "￥99".
        tvPrice.setText("￥" + bean.originalMoney);
    }

    /**
     * Collects the server paths returned by the uploads in the order the responses arrive, which
     * need not match the order of imgList.
     */
    private List<String> uploadPaths = new ArrayList<>();

    private void uploadImage(File file) {
        mLoading.show();
        HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> baseEntity = response.body();
                if (TextUtils.equals(baseEntity.getCode(), "200")) {
                    // On success the stored path comes back in the msg field, not in the result.
                    String path = baseEntity.getMsg();
                    uploadPaths.add(path);
                    // When the counts are equal, every upload has returned a path. A failed upload
                    // adds nothing, so the counts never match and no post is made for that tap.
                    if (imgList.size() == uploadPaths.size()) {
                        mLoading.dismiss();
                        postData();
                    }
                } else {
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

    private void postData() {
        mLoading.show();
        // Joins the paths with commas and then drops the trailing one, e.g. ["a","b"] gives "a,b,"
        // and then "a,b". With no paths the value stays "".
        String appealPics = "";
        if (uploadPaths != null && uploadPaths.size() > 0) {
            for (int i = 0; i < uploadPaths.size(); i++) {
                appealPics = appealPics + uploadPaths.get(i) + ",";
            }
            appealPics = appealPics.substring(0, appealPics.length() - 1);
        }
        HttpUtils.getUserAppeal(orderId, appealPics, mDesc, mReason, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                mLoading.dismiss();
                BaseEntity baseEntity = response.body();
                if (TextUtils.equals(baseEntity.getCode(), "200")) {
                    // Notifies listeners on success: the count refresh key gets "1", and the order
                    // refresh key gets "0" and then "2".
                    LiveDataBus.get().with("legal_service_count_refresh", String.class).postValue("1");
                    LiveDataBus.get().with("legal_service_order_refresh", String.class).postValue("0");
                    LiveDataBus.get().with("legal_service_order_refresh", String.class).postValue("2");
                    // Passes a message that includes serviceBean's order number, together with 3,
                    // to the result screen before this screen closes.
                    IntentUtils.overActivity(AppealServiceActivity.this, "您已成功提交针对订单\n" + serviceBean.orderNum + "的申诉，\n平台将会在3个工作日内回应您的\n申诉，请耐心等待", 3);
                    finish();
                } else {
                    ToastUtils.showShort(baseEntity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * @description 获取异常原因列表
     **/
    private void getUserAbnormal() {
        // Loads the reasons for the picker dialog; only a successful response with code "200"
        // stores them.
        HttpUtils.getUserAbnormal(new JsonCallback<BaseEntity<List<AbnormalBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<AbnormalBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<AbnormalBean>> baseEntity = response.body();
                    if (TextUtils.equals(baseEntity.getCode(), "200")) {
                        listAbnormal = baseEntity.getResult();
                    }
                }
            }
        });
    }
}
