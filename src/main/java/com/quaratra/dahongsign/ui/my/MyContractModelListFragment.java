/*
 * Shows a paged, pull-to-refresh list of the user's contracts, with an empty-state image and
 * message when the first page has no items. pageNo is shared state: onRefresh resets it to 1,
 * onLoadMore increments it, and loadData sends it to the server. loadData then clears or appends
 * to mContentList, which the adapter reads, and steps pageNo back when a later page fails. A
 * separate path downloads the file named by contractFile into external storage once storage
 * permissions are granted, or opens the file with an external viewer if it is already there.
 */
package com.quaratra.dahongsign.ui.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;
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

/**
 * 我的合同列表
 *
 */
public class MyContractModelListFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{

    private String TAG = "MyContractModelListActivity";
    @BindView(R.id.recycler_view)
    RecyclerView rvContent;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;

    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    private Context mCtx;
    private MyModelContractAdapter mListAdapter;
    /**
     * The same list instance is passed to the adapter and changed in place, so
     * notifyDataSetChanged must follow every change.
     */
    private List<ContractBean> mContentList = new ArrayList<>();
    /**
     * 1-based number of the most recently requested page.
     */
    int pageNo = 1;

    private static final int RC_CAMERA_AND_LOCATION = 123;
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    String PERMISSION_STORAGE_MSG = "请授予所需的权限，否则影响该功能的使用";

    /**
     * URL of the file to download; its last path segment becomes the local file name. It must be
     * non-null before downloadFile runs.
     */
    private String contractFile;

    @Override
    public int initLayoutId() {
        return R.layout.layout_list;
    }

    @Override
    public void initView() {
        // The hosting activity, kept for the layout manager, the adapter and the FileProvider
        // lookup.
        mCtx = getActivity();
        initContent();

        noInfoIv.setImageResource(R.mipmap.no_content_contract);
        tvNoInfo.setText("使用大鸿签在线合同模板发起签署\n为您提供安全便捷的电子化签约服务");
    }

    private void initContent() {

        rvContent.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new MyModelContractAdapter(mCtx,mContentList);
        rvContent.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request; loadData steps it back on a server error
                // or network failure so the next load-more retries the same page. For example,
                // from page 2 a load-more sets 3, and a failure returns it to 2.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {

        // autoRefresh shows the spinner and fires onRefresh, so the first load also goes through
        // pageNo = 1 and loadData.
        refreshLayout.autoRefresh();

    }

    private void loadData() {

        HttpUtils.getUserOrderContract(pageNo + "", new JsonCallback<BaseEntity<List<ContractBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<ContractBean>>> response) {

                if (response.isSuccessful()) {

                    BaseEntity<List<ContractBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {

                        List<ContractBean> list = body.getResult();

                        // A non-empty result replaces the list on page 1 and is appended on later
                        // pages. An empty page 1 clears the list and shows the empty view. An
                        // empty later page marks the footer as having no more data.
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
                            } else refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    } else {
                        ToastUtils.showShort(body.getMsg());
                        if (pageNo > 1) pageNo--;
                    }

                    mListAdapter.notifyDataSetChanged();
                    // Both finish calls run because this callback serves refresh and load-more
                    // alike.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<ContractBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a first-page failure swaps the list for the empty view; a failed later page
                // keeps the loaded rows visible.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });


    }

    private void showEmpty(boolean isShow) {
        rvContent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 用系统应用打开指定目录下的文件
     *
     * @param assign 文件所在目录
     * @param path   文件名
     */
    private void openAssignFolder(String assign, String path) {
        File file = new File(assign,path);
        if (!file.exists()) {
            return ;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Android 7.0 及以上通过 FileProvider 获取 uri
        Uri uri;
        if (Build.VERSION.SDK_INT > 23) {
            // getUriForFile throws unless a FileProvider with this authority (package name plus
            // ".file_provider") is declared for the app and its paths cover the file.
            uri = FileProvider.getUriForFile(mCtx, mCtx.getPackageName() + ".file_provider", file);
            // The read grant lets the chosen viewer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }

        if (path.endsWith(".pdf")) intent.setDataAndType(uri, "application/pdf");
        else if (path.endsWith(".word")) intent.setDataAndType(uri, "application/msword");
        else intent.setDataAndType(uri, "file/*");

        try {
            startActivity(Intent.createChooser(intent, "选择浏览工具"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void downloadFile() {

        // The file name is the text after the last "/"; for example "x/files/a.pdf" gives "a.pdf".
        // split drops trailing empty strings, so a URL ending in "/" gives the segment before it,
        // and a URL with no "/" gives the whole string.
        String[] getUrlArray = contractFile.split("/");
        String fileName = getUrlArray[getUrlArray.length - 1];
        String targetPath = PathUtils.getExternalStoragePath();


        File dFile = new File(targetPath,fileName);

        // A non-empty existing file counts as already downloaded and is opened; a zero-length file
        // is downloaded again under the same name.
        if (dFile.exists() && dFile.length() > 0) {

            openAssignFolder(targetPath,fileName) ;
            ToastUtils.showShort("文件已经存在，文件名：" + fileName);

        } else {
            // The loading dialog's R.id.text view is reused as the progress label.
            mLoading.show();
            TextView tvLoading = (TextView) mLoading.findViewById(R.id.text);
            tvLoading.setText("下载中");
            OkGo.get(contractFile)
                    .execute(new FileCallback(targetPath, fileName) {

                        @Override
                        public void onSuccess(Response<File> response) {
                            mLoading.dismiss();
                            ToastUtils.showShort("文件下载完成");
                            mListAdapter.notifyDataSetChanged();


                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            // fraction runs from 0 to 1 and is truncated to a whole percent; for
                            // example 0.457 shows "45%".
                            float prog = progress.fraction;
                            tvLoading.setText((int) (prog * 100) + "%");
                            System.out.println("====================" + prog);
                            super.downloadProgress(progress);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            ToastUtils.showShort(response.getException().getMessage());
                            mLoading.dismiss();

                        }
                    });

        }
    }


    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    public void testPermissionRequest() {
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // 文件文件夹权限  true
            downloadFile();
        } else {
            // 文件文件夹权限 no ，获取申请  获取外部存储的写入和读取权限
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG,
                    RC_CAMERA_AND_LOCATION, perms);
        }
    }

    /**
     * Forwarding to EasyPermissions routes the result to the granted and denied callbacks and to
     * the annotated method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionsGranted: 我同意了你的权限 =================== " + perms.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial sends the user to this app's system settings page, where the permissions can
        // be switched on.
        ToastUtils.showShort("您的权限已拒绝，请跳转到设置-应用管理-权限设置界面打开相关权限");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + mCtx.getPackageName()));
        MyContractModelListFragment.this.startActivity(intent);
    }

}
