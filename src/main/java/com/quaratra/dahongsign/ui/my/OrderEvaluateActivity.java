/*
 * Shows a legal service order's details and lets the user rate it with stars, text and up to four
 * photos, then submits the rating. initView hides the content and reads the order id from the
 * intent. getData loads the order, reveals the page only on a "200" reply and keeps the signing
 * lawyer needed for submission. On confirm, any photos are uploaded one request each, and
 * uploadImage calls postData once every upload has returned a server path. postData joins those
 * paths, sends the rating, posts refresh events on LiveDataBus and opens the order detail page.
 */
package com.quaratra.dahongsign.ui.my;

import android.Manifest;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.LegalServiceBean;
import com.quaratra.dahongsign.listener.OnPermissionListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 订单评价
 */
public class OrderEvaluateActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    //顶部预览
    @BindView(R.id.iv_head)
    public RoundedImageView ivHead;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_transfer)
    public TextView tvTransfer;
    @BindView(R.id.tv_type_name)
    public TextView tvTypeName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_time_remain)
    public TextView tvTimeRemain;

    //订单信息
    @BindView(R.id.tv_order_money)
    public TextView tvOrderMoney;
    @BindView(R.id.tv_coupon_money)
    public TextView tvCouponMoney;
    @BindView(R.id.tv_member_money)
    public TextView tvMemberMoney;
    @BindView(R.id.tv_pay_money)
    public TextView tvPayMoney;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_order_type)
    public TextView tvOrderType;
    @BindView(R.id.ll_start_time)
    public LinearLayout llStartTime;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.ll_end_time)
    public LinearLayout llEndTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.ll_custom)
    public LinearLayout llCustom;
    @BindView(R.id.tv_custom)
    public TextView tvCustom;

    //评价
    @BindView(R.id.et_evaluate)
    public EditText etEvaluate;
    @BindView(R.id.item_comment_star)
    public AppCompatRatingBar itemCommentStar;
    @BindView(R.id.tv_judge_content)
    public TextView tvJudgeContent;
    @BindView(R.id.tv_comment_num)
    public TextView tvCommentNum;
    @BindView(R.id.recycler_view_photo)
    public RecyclerView recyclerViewPhoto;
    @BindView(R.id.tv_appeal)
    public TextView tvAppeal;
    @BindView(R.id.tv_ok)
    public TextView tvOk;

    /**
     * Read from the intent in initView and passed to the detail, appeal and rating requests.
     */
    private String orderId;
    private LegalServiceBean serviceBean;
    /**
     * Set only when getData succeeds with a result; postData reads its id, so submission depends
     * on the detail load having completed.
     */
    private LawyerIntroBean lawyerIntroBean;
    /**
     * Whole-star rating as a string, written by the rating listener. initView's setRating(5) makes
     * it "5" before the user touches the bar.
     */
    private String commentScore;

    List<CaseTypeBean> listCaseType = new ArrayList<>();
    /**
     * Local paths of chosen photos. This same list is handed to PhotosAdapter, so picking or
     * removing photos there changes what gets uploaded.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Server paths returned by uploadImage; once its size equals imgList's, every photo has
     * uploaded and postData runs.
     */
    private List<String> uploadPaths = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)//标题栏控件 //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        tvTitle.setText("法律服务详情");

        // Stays hidden until getData receives a "200" detail reply, so a failed load leaves the
        // page empty.
        scrollView.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("orderId");


        //评价图片列表
        LinearLayoutManager ms = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        PhotosAdapter mAdapter = new PhotosAdapter(this, imgList);
        // Limits the photo picker to four images.
        mAdapter.setMax(4);
        // Each tap on a photo slot first requests camera and storage permission; only when all are
        // granted does the adapter start picking for that position.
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
        recyclerViewPhoto.setLayoutManager(ms);
        recyclerViewPhoto.setAdapter(mAdapter);

        tvAppeal.setText(Html.fromHtml("<font color='#8f8f8f'>当前服务有异常无法正常进行？</font>"
                + "<font color='#EA0014'>点击这里</font>"
                + "<font color='#8f8f8f'>进行申诉</font>"));
        etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 200, for example 37 characters gives "37/200".
                tvCommentNum.setText(editable.length() + "/200");
            }
        });
        itemCommentStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                // The float rating is truncated toward zero, so 4.5 becomes "4"; that string then
                // selects the label.
                commentScore = "" + (int) ratingBar.getRating();
                switch (commentScore) {
                    // Zero stars is rejected by pushing the bar back to 1. That change fires this
                    // listener again with 1, which shows the lowest label.
                    case "0":
                        itemCommentStar.setRating(1);
                        break;
                    case "1":
                        tvJudgeContent.setText("非常差");
                        break;
                    case "2":
                        tvJudgeContent.setText("差");
                        break;
                    case "3":
                        tvJudgeContent.setText("一般");
                        break;
                    case "4":
                        tvJudgeContent.setText("好");
                        break;
                    case "5":
                        tvJudgeContent.setText("非常好");
                        break;
                }
            }
        });

        // Set after the listener is attached, so the label and commentScore start at the five-star
        // values.
        itemCommentStar.setRating(5.0f);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any value on this key closes the page, including the values postData itself posts after
        // a successful submit.
        LiveDataBus.get().with("legal_service_order_refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_appeal, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_appeal:
                IntentUtils.appealServiceActivity(OrderEvaluateActivity.this, orderId);
                break;
            case R.id.tv_ok:
                // Text is required; an empty box stops here before any upload starts.
                if (TextUtils.isEmpty(etEvaluate.getText().toString())) {
                    ToastUtils.showShort("请输入本次服务的评价");
                    return;
                }

                // With no photos, the rating is submitted at once with an empty file list.
                if (imgList.size() == 0) {
                    postData();
                    return;
                }

                // Cleared so that paths from an earlier attempt do not count toward this attempt's
                // completion check.
                uploadPaths.clear();
                // Uploads run concurrently, one request per photo; uploadImage calls postData only
                // after the last one succeeds.
                for (int i = 0; i < imgList.size(); i++) {
                    uploadImage(new File(imgList.get(i)));
                }
                break;
        }
    }

    private void getData() {
        HttpUtils.getUserOrderDetail(orderId, new JsonCallback<BaseEntity<LegalServiceBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LegalServiceBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<LegalServiceBean> body = response.body();

                    // The body's code string, not just HTTP success, decides whether the page is
                    // shown; any other code leaves it hidden with no message.
                    if (TextUtils.equals("200", body.getCode())) {

                        scrollView.setVisibility(View.VISIBLE);
                        serviceBean = body.getResult();
                        if (serviceBean != null) {
                            lawyerIntroBean = serviceBean.signLawyer;
                            setTopView(serviceBean);
                            setOrderView(serviceBean);
                        }
                    }
                }
            }
        });
    }

    private void setOrderView(LegalServiceBean data) {
        tvStatus.setText(CommonUtils.getServiceState(data.orderState));//订单状态
        tvOrderMoney.setText("￥" + data.originalMoney);//原价
        // vipOrder "1" marks a member discount; otherwise a "--" placeholder is shown. couponOrder
        // works the same way below.
        if (TextUtils.equals("1", data.vipOrder)) {//vip优惠
            tvMemberMoney.setText("-￥" + data.originalMoney);
        } else {
            tvMemberMoney.setText("--");
        }

        if (TextUtils.equals("1", data.couponOrder)) {//优惠券
            tvCouponMoney.setText("-￥" + data.discountMoney);
        } else {
            tvCouponMoney.setText("--");
        }

        // The amount paid comes from productPrice, not from subtracting the discounts shown above.
        tvPayMoney.setText("￥ " + data.productPrice);//实付款

        tvOrderNum.setText(serviceBean.orderNum);//订单编号
        tvOrderTime.setText(data.insertTime);//下单时间
        tvOrderType.setText(data.orderTypeName);//订单类型

        // Each of the three optional rows is made visible only when its field has text.
        if (!TextUtils.isEmpty(data.openServiceTime)) {
            llStartTime.setVisibility(View.VISIBLE);
            tvStartTime.setText(data.openServiceTime);//开始服务时间
        }
        if (!TextUtils.isEmpty(data.endServiceTime)) {
            llEndTime.setVisibility(View.VISIBLE);
            tvEndTime.setText(data.endServiceTime);//结束服务时间
        }

        if (!TextUtils.isEmpty(data.customizedRequirements)) {
            llCustom.setVisibility(View.VISIBLE);
            tvCustom.setText(data.customizedRequirements);//定制化服务
        }
    }

    /* 设置顶部信息 */
    private void setTopView(LegalServiceBean data) {
        if (data == null) return;
        String productType = data.productType;
        // productType selects the icon. Values with no matching branch load no icon here.
        if (TextUtils.equals("1", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_contract, ivIcon, R.mipmap.default_55);
        } else if (TextUtils.equals("3", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_contract_custom, ivIcon, R.mipmap.default_55);
        } else if (TextUtils.equals("4", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_online_consultation, ivIcon, R.mipmap.default_55);
        } else if (TextUtils.equals("1", productType)) {
            GlideUtils.loadImage(mCtx, R.mipmap.icon_confirm_lawyer_letter, ivIcon, R.mipmap.default_55);
        }

        LawyerIntroBean signLawyer = data.signLawyer;
        GlideUtils.loadHeadImage(mCtx, signLawyer.getLawyerHeadimg(), ivHead);
        tvUserName.setText(signLawyer.getLawyerName());
        String changeLawyerOrder = data.changeLawyerOrder;
        // The transfer tag appears only when changeLawyerOrder is "1".
        tvTransfer.setVisibility(TextUtils.equals("1", changeLawyerOrder) ? View.VISIBLE : View.GONE);
        tvTypeName.setText(data.productTypeName);
        tvPrice.setText("￥" + data.originalMoney);
        String orderState = data.orderState;
        tvStatus.setText(CommonUtils.getServiceState(orderState));
    }

    //上传图片
    private void uploadImage(File imgFile) {
        // Called once for each photo. Either the final success or a failure dismisses it.
        mLoading.show();
        HttpUtils.uploadImage(imgFile, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    // On success the server returns the uploaded file's path in the msg field.
                    String imgPath = body.getMsg();
                    uploadPaths.add(imgPath);
                    // Completion is detected by count: with 3 photos, postData runs on the third
                    // successful reply. If any upload fails, the counts never match and nothing is
                    // submitted for that attempt.
                    if (imgList.size() == uploadPaths.size()) {
                        mLoading.dismiss();
                        postData();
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

    //评价订单
    private void postData() {
        mLoading.show();
        String msgContent = etEvaluate.getText().toString();
        String fileList = "";
        // Joins the paths with commas and drops the trailing one, for example ["a","b"] builds
        // "a,b," and then becomes "a,b".
        if (uploadPaths != null && uploadPaths.size() > 0) {
            for (int i = 0; i < uploadPaths.size(); i++) {
                fileList = fileList + uploadPaths.get(i) + ",";
            }
            fileList = fileList.substring(0, fileList.length() - 1);
        }
        // Sends the order id, the lawyer id, the joined paths, the text and the score.
        HttpUtils.getUserRemain(orderId, lawyerIntroBean.getId(), fileList, msgContent, commentScore, "", new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                mLoading.dismiss();
                BaseEntity baseEntity = response.body();
                if (TextUtils.equals(baseEntity.getCode(), "200")) {
                    // The count refresh and the order refresh go to other screens; the order
                    // refresh also reaches this page's own observer from initListener.
                    LiveDataBus.get().with("legal_service_count_refresh", String.class).postValue("1");
                    LiveDataBus.get().with("legal_service_order_refresh", String.class).postValue("0");
                    LiveDataBus.get().with("legal_service_order_refresh", String.class).postValue("2");
                    // This page finishes before the detail page for the same order is opened.
                    finish();

                    //关闭当前页面然后跳转到订单详情页
                    IntentUtils.orderDetailActivity(mCtx, orderId);
                }

                // Any server message is shown, whether or not the code was "200".
                if (!TextUtils.isEmpty(baseEntity.getMsg())) {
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
}
