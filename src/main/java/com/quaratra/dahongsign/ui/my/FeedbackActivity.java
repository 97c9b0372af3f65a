/*
 * Collects user feedback made of a chosen problem type, a description, a contact number and up to
 * three photos, and submits it to the server. initData fills the type list from the server, and
 * the adapter records which type is selected. PhotosAdapter asks this activity for camera and
 * storage permissions before it picks a photo. submit validates the fields and uploads every
 * photo. The last successful upload triggers addFeedBack, which joins the returned paths with
 * commas and sends the form.
 */
package com.quaratra.dahongsign.ui.my;

import android.Manifest;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.FeedbackEntity;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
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
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    private final static String TAG = "FeedbackActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view_q)
    RecyclerView recyclerViewQ;
    @BindView(R.id.recycler_view_photo)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.et_problem)
    EditText etProblem;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;

    private FeedbackAdapter mAdapter;

    private PhotosAdapter mPAdapter;
    /**
     * Filled once from the server, and read by index at submit time to get the chosen type title.
     */
    List<FeedbackEntity> feedbackList = new ArrayList<>();
    List<String> imgList = new ArrayList<>();
    ArrayList<LocalMedia> resultList = new ArrayList<>();
    /**
     * Starts as three permissions; on SDK 30 and above, startQrCode replaces it with a four-entry
     * array that also requests MANAGE_EXTERNAL_STORAGE.
     */
    protected String[] needPermissions =
            new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,};

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).keyboardEnable(true).init();
        tvTitle.setText("意见反馈");
        recyclerViewQ.setLayoutManager(new LinearLayoutManager(mCtx));
        mAdapter = new FeedbackAdapter(this, feedbackList);
        recyclerViewQ.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the adapter stores the selection; submit reads it back, and -1 there means
                // nothing was chosen.
                mAdapter.setPosition(position);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPAdapter = new PhotosAdapter(this, imgList);
        // Passes 3 as the adapter's photo limit.
        mPAdapter.setMax(3);
        recyclerViewPhoto.setLayoutManager(layoutManager);
        recyclerViewPhoto.setAdapter(mPAdapter);
        mPAdapter.setPerListener(new PhotosAdapter.PerListener() {
            @Override
            public void onPer(int position) {
                // The adapter passes the tapped slot, and doPhoto runs for that slot only after
                // all permissions are granted.
                startQrCode(position);
            }
        });
        etProblem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, e.g. "12/200". The limit is not enforced
                // here.
                tvNum.setText(s.length() + "/200");
            }
        });
    }

    private void startQrCode(int position) {
        if (Build.VERSION.SDK_INT >= 30) {
            needPermissions =
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,};
        }
        // The reason dialog appears before the system request. Permanently denied permissions get
        // a dialog pointing to settings. The photo is taken only when every permission is granted.
        PermissionX.init(FeedbackActivity.this)
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "相机和存储权限:我们申请该权限用于你上传头像", "确定", "取消");
                    }
                }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    mPAdapter.doPhoto(position);
                } else {
                    ToastUtils.showShort("您拒绝了权限，将无法开启扫码");
                }
            }
        });
    }

    @Override
    protected void initData() {
        getFeedbackTypeList();
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                submit();
                break;
        }
    }

    private void getFeedbackTypeList() {
        HttpUtils.getFeedbackTypeList(new JsonCallback<BaseEntity<List<String>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<String>>> response) {
                // Types are added only for a successful call with code "200". Null or empty data
                // adds nothing, but the list is still refreshed.
                if (response.isSuccessful()) {
                    BaseEntity<List<String>> baseEntity = response.body();
                    if (TextUtils.equals("200", baseEntity.getCode())) {
                        List<String> data = baseEntity.getResult();
                        if (data != null && data.size() != 0) {
                            for (String title : data) {
                                FeedbackEntity entity = new FeedbackEntity();
                                entity.typeTitle = title;
                                feedbackList.add(entity);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void submit() {
        // Paths from an earlier attempt are cleared so they cannot count toward this submission's
        // completion check.
        uploadPaths.clear();
        // Checks run in order: type, description, phone. The first failure shows a toast and
        // stops.
        if (mAdapter.getPosition() == -1) {
            ToastUtils.showShort("请选择您遇到的问题类型！");
            return;
        }
        if (TextUtils.isEmpty(etProblem.getText().toString())) {
            ToastUtils.showShort("请描述您的问题!");

            return;
        }
        if (TextUtils.isEmpty(etPhoneNum.getText().toString())) {
            ToastUtils.showShort("请输入您的联系方式!");
            return;
        }
        if (imgList.size() == 0) {
            Log.i(TAG, "我进入到没传图片了--------------------------------------------------------------");
            addFeedBack();
        } else {
            // One upload request starts per image, all at once, and completion is detected in
            // uploadImage by counting results.
            for (int i = 0; i < imgList.size(); i++) {
                File file = new File(imgList.get(i));
                uploadImage(file);
            }
        }
    }

    /**
     * Paths are appended in the order uploads finish, which can differ from the order of imgList.
     */
    private List<String> uploadPaths = new ArrayList<>();

    private void uploadImage(File file) {
        mLoading.show();
        HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> baseEntity = response.body();

                if (TextUtils.equals(baseEntity.getCode(), "200")) {
                    String upPath = baseEntity.getMsg();
                    uploadPaths.add(upPath);
                    // With three images, only the third success sends the feedback. If any upload
                    // fails, the count stays short and no feedback is sent for that submit.
                    if (imgList.size() == uploadPaths.size()) {
                        mLoading.dismiss();
                        addFeedBack();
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

    private void addFeedBack() {
        mLoading.show();
        String content = etProblem.getText().toString();
        String phone = etPhoneNum.getText().toString();
        String photoUrl = "";
        // Builds a comma-separated list and strips the trailing comma, e.g. ["a","b"] becomes
        // "a,b"; with no uploads photoUrl stays "".
        if (uploadPaths != null && uploadPaths.size() > 0) {
            for (int i = 0; i < uploadPaths.size(); i++) {
                photoUrl = photoUrl + uploadPaths.get(i) + ",";
            }
            photoUrl = photoUrl.substring(0, photoUrl.length() - 1);
        }
        // The type title is looked up by the adapter position, which submit has already checked is
        // not -1.
        HttpUtils.addFeedback(content, phone, photoUrl, feedbackList.get(mAdapter.getPosition()).typeTitle, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                mLoading.dismiss();
                BaseEntity entity = response.body();
                // The screen closes only on code "200", but a non-empty server message is shown
                // either way.
                if (TextUtils.equals(entity.getCode(), "200")) {
                    finish();
                }
                if (!TextUtils.isEmpty(entity.getMsg())) {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                // A network error only hides the loading dialog, so the form stays filled for
                // another try.
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }
}
