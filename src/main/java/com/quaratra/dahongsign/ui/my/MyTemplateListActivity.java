/*
 * Lists the user's saved contract templates page by page and lets the user pick one: tapping a row
 * or its use button posts the chosen MyTemplateBean under the LiveDataBus key "template" and
 * closes the screen. Paging follows the same refresh and load-more scheme as the order list, with
 * pageNo shared between the listeners and the signUserModel callback. The tip text opens the
 * template market. downloadFile saves the file at contractFile to external storage after
 * EasyPermissions confirms storage access, and openAssignFolder opens a stored file in a viewer
 * the user picks.
 */
package com.quaratra.dahongsign.ui.my;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.MyTemplateBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.adapters.MyTemplateAdapter;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyTemplateListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private String TAG = "MyContractModelListActivity";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.iv_search)
    public TextView ivSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    @BindView(R.id.tv_click)
    public TextView tvClick;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    private List<MyTemplateBean> mContentList = new ArrayList<>();
    private MyTemplateAdapter mListAdapter;
    int pageNo = 1;

    @Override
    protected int getContentView() {
        // Shares its layout with the order list; each @BindView id above has to exist in that
        // layout, since every binding is required.
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("模板列表");
        initContent();
        // The tip is styled by MyCommonUtil.matcherSearchTitle from the color, the full text and
        // the keyword; tapping it is handled in onBindClick.
        SpannableString spannableString = MyCommonUtil.matcherSearchTitle(ColorUtils.getColor(R.color.color_ea0014), "去合同模板市场下载", "合同模板");
        tvClick.setText(spannableString);
        tvNoInfo.setText("暂无数据");
        noInfoIv.setImageResource(R.mipmap.no_content_contract);
    }

    private void initContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new MyTemplateAdapter(this, mContentList);
        recyclerView.setAdapter(mListAdapter);
        mListAdapter.setShowUse(true);
        // tv_use has to be registered here, or taps on it would not reach the child click listener
        // below.
        mListAdapter.addChildClickViewIds(R.id.tv_use);
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes mContentList directly because the adapter was given this same
                // list; the chosen template goes to whoever observes "template", then this screen
                // closes.
                LiveDataBus.get().with("template", MyTemplateBean.class).postValue(mContentList.get(position));
                finish();
            }
        });
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap anywhere on the row selects the template exactly as the use button does.
                LiveDataBus.get().with("template", MyTemplateBean.class).postValue(mContentList.get(position));
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On failure the callbacks step pageNo back, so the next load-more retries this
                // page.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response replace the list rather than append.
                pageNo = 1;
                loadData();
            }
        });
    }


    @Override
    protected void initData() {
        // Fires onRefresh, which loads the first page.
        refreshLayout.autoRefresh();

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    private void loadData() {
        // The result is a ListBean wrapper, so rows come from getResult().getRecords() rather than
        // from the result itself.
        HttpUtils.signUserModel("" + pageNo, "", "", new JsonCallback<BaseEntity<ListBean<MyTemplateBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<MyTemplateBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<MyTemplateBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<MyTemplateBean> list = body.getResult().getRecords();
                        // Page 1 replaces the list and later pages append; an empty page 1 shows
                        // the empty view, while an empty later page stops further load-more.
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                mContentList.clear();
                            }
                            mContentList.addAll(list);
                        } else {
                            if (pageNo == 1) {
                                mContentList.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                        // A rejected load-more rolls pageNo back so the next one retries the same
                        // page; a non-200 code for page 4 leaves pageNo at 3.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                    // Both finish calls run since the callback cannot tell whether a refresh or a
                    // load-more started it.
                    mListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<MyTemplateBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page swaps in the empty view; a failed later page keeps the
                // current rows visible.
                showEmpty(pageNo == 1);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    private void showEmpty(boolean empty) {
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens path/fileName through a chooser, returning silently if the file is absent; the Uri
     * form depends on the API level and the MIME type on the file suffix.
     */
    private void openAssignFolder(String path, String fileName) {
        File file = new File(path, fileName);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        //在新的task中打开
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".file_provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        if (fileName.endsWith(".pdf")) {
            intent.setDataAndType(uri, "application/pdf");
        } else if (fileName.endsWith(".word")) {
            intent.setDataAndType(uri, "application/msword");
        } else {
            intent.setDataAndType(uri, "file/*");
        }
        // 跳转
        try {
            // If no app can take the intent, the failure is only printed and the user stays on
            // this screen.
            startActivity(Intent.createChooser(intent, "选择浏览工具"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * URL that downloadFile fetches; its last path segment becomes the local file name.
     */
    private String contractFile;

    /**
     * Downloads contractFile into the external storage root under the same name, showing progress
     * in the shared loading dialog; a URL ending in "/files/lease.pdf" is saved as lease.pdf.
     */
    private void downloadFile() {

        String[] split = contractFile.split("/");
        String fileName = split[split.length - 1];
        String pathStr = PathUtils.getExternalStoragePath();
        File file = new File(pathStr, fileName);

        mLoading.show();
        // The dialog's text view doubles as the progress label, changing from "下载中" to a
        // percentage as data arrives.
        TextView tvTips = mLoading.findViewById(R.id.text);
        tvTips.setText("下载中");
        OkGo.<File>get(contractFile)
                .execute(new FileCallback(pathStr, fileName) {  //文件下载时，可以指定下载的文件目录和文件名
                    @Override
                    public void onSuccess(Response<File> response) {
                        //file 即为文件数据，文件保存在指定目录
                        mLoading.dismiss();
                        ToastUtils.showShort("文件下载完成");
                        // On success the dialog closes and the list is redrawn.
                        mListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        //这里回调下载进度(该回调在主线程,可以直接更新ui)
                        float fraction = progress.fraction;
                        // fraction runs from 0 to 1 and the cast truncates it to a whole percent,
                        // so 0.456 shows "45%".
                        tvTips.setText((int) (fraction * 100) + "%");
                        System.out.println("====================" + fraction);
                        super.downloadProgress(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        ToastUtils.showShort(response.getException().getMessage());
                        // On failure the exception message is shown and the dialog closed; nothing
                        // else is retried.
                        mLoading.dismiss();
                    }
                });
    }

    /**
     * -------------------------------------------动态权限申请------------------------------------------------
     */
    String[] perms = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final int RC_CAMERA_AND_LOCATION = 123;
    String PERMISSION_STORAGE_MSG = "请授予所需的权限，否则影响该功能的使用";

    /**
     * Downloads at once when both storage permissions are held; otherwise it asks for them, and
     * once the user grants all of them EasyPermissions calls this method again under the same
     * code, which then starts the download.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    public void testPermissionRequest() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            downloadFile();
        } else {
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, RC_CAMERA_AND_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result has to be forwarded to EasyPermissions, or neither the callbacks below nor
        // the annotated method would run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将请求结果传递给EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only logged; the download resumes through the @AfterPermissionGranted method instead.
        Log.i(TAG, "onPermissionsGranted: 我同意了你的权限 =================== " + list.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Any denial sends the user to this app's system details page, where permissions can be
        // switched on by hand.
        ToastUtils.showShort("您的权限已拒绝，请跳转到设置-应用管理-权限设置界面打开相关权限");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_click})
    public void onBindClick(View view) {
        // Back closes the screen; the tip text opens the template market through IntentUtils.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_click:
                //去市场
                IntentUtils.modelContractActivity(mCtx);
                break;
        }
    }
}
