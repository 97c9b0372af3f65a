/*
 * Binds each template item to a row of the item_my_template layout and wires its download button
 * to a permission-checked file download. Which buttons show, and what the type and time lines say,
 * depend on the showUse flag and the item's isBuy code. Clicking download calls getPermission,
 * which asks for storage read and write access. If both are granted, downloadFile streams the file
 * with OkGo into an HSign folder under external storage and shows the host's progress dialog. On
 * success it reports the download count to the server, refreshes the media store, shows a toast
 * and opens the document picker at that folder. The host activity is cast to both FragmentActivity
 * and BaseActivity, so it must be both.
 */
package com.quaratra.dahongsign.ui.sign.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.MyTemplateBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.List;

//电子合同 - 首页 - 我的模版 - 适配器
public class MyTemplateAdapter extends BaseQuickAdapter<MyTemplateBean, BaseViewHolder> {

    /**
     * Picks which button layout convert uses; change it through setShowUse so that all rows are
     * bound again.
     */
    private boolean showUse = false; //true查看用户模版 false查看我的模版

    /**
     * Host activity used for image loading, permission requests, the progress dialog, broadcasts
     * and starting the picker.
     */
    Activity context;

    /**
     * Each item in data is bound through convert with the item_my_template row layout.
     */
    public MyTemplateAdapter(Activity context, List<MyTemplateBean> data) {
        super(R.layout.item_my_template, data);
        this.context = context;
    }

    //设置是否显示用户模版或我的模版
    public void setShowUse(boolean showUse) {
        this.showUse = showUse;
        // The flag changes the layout of every row, so the whole list is bound again rather than a
        // single item.
        notifyDataSetChanged();
    }

    /**
     * Rows are recycled, so each branch sets every toggled view to shown or hidden instead of
     * relying on defaults. Example: with showUse false and isBuy "1", tv_use and tv_edit are
     * hidden, tv_down, tv_get and tv_delete are shown, and the type reads paid.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyTemplateBean entity) {

        //1-付费模版，2-免费模版，其他-新建模版
        String isBuy = entity.isBuy;

        helper.setText(R.id.tv_name, entity.modelName);

        // A null or empty lawyerName hides the whole lawyer block.
        if (!TextUtils.isEmpty(entity.lawyerName)) {
            //律师业务报价- 律师存在 显示
            helper.setGone(R.id.ll_lawyer, false);
            RoundedImageView view = helper.getView(R.id.iv);
            GlideUtils.loadHeadImage(context, entity.lawyerHeadImg, view);
            helper.setText(R.id.tv_lawyer_name, entity.lawyerName);
        } else {
            //律师业务报价- 律师不存在 隐藏
            helper.setGone(R.id.ll_lawyer, true);
        }

        if (showUse) {
            //显示用户模版
            helper.setGone(R.id.tv_use, false);
            helper.setGone(R.id.tv_down, true);
            //查看用户模版时只显示使用按钮，其余按钮隐藏
            helper.setGone(R.id.tv_get, true);
            helper.setGone(R.id.tv_edit, true);
            helper.setGone(R.id.tv_delete, true);
            // Here isBuy only picks the label; any other value, including null, gets the
            // new-template label.
            if (TextUtils.equals("1", isBuy)) {
                helper.setText(R.id.tv_type, "付费模板");
            } else if (TextUtils.equals("2", isBuy)) {
                helper.setText(R.id.tv_type, "免费模板");
            } else {
                helper.setText(R.id.tv_type, "新建模版");
            }
        } else {
            //不显示用户模版

            //隐藏使用按钮，显示下载、获取、编辑、删除按钮，付费和免费模版再隐藏编辑按钮
            helper.setGone(R.id.tv_use, true);
            helper.setGone(R.id.tv_down, false);
            helper.setGone(R.id.tv_get, false);
            helper.setGone(R.id.tv_edit, false);
            helper.setGone(R.id.tv_delete, false);

            //付费模版
            if (TextUtils.equals("1", isBuy)) {
                helper.setText(R.id.tv_type, "付费模板");
                helper.setGone(R.id.tv_edit, true);
            } else if (TextUtils.equals("2", isBuy)) {
                helper.setText(R.id.tv_type, "免费模板");
                helper.setGone(R.id.tv_edit, true);
            } else {
                //新建模版
                helper.setText(R.id.tv_type, "新建模版");
                helper.setGone(R.id.tv_edit, false);
            }
        }
        //isBuy为0时显示更新时间，其他显示模版备注
        if(TextUtils.equals("0", isBuy)){
            helper.setText(R.id.tv_time,  "更新时间：" + entity.updateTime);
        }else {
            helper.setText(R.id.tv_time, entity.modelNotes);
        }


        // The listener is set again on every bind so that it captures this row's entity and not
        // the one from a recycled row; tv_down is visible only when showUse is false.
        helper.getView(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPermission(entity);
            }
        });
    }

    /**
     * Both are asked for together, and the download starts only if both are granted.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };


    /**
     * explainReasonBeforeRequest shows the rationale dialog before the system prompt. Permanently
     * denied permissions lead to the settings dialog instead. The result callback starts the
     * download only when allGranted is true, and shows a toast otherwise.
     */
    private void getPermission(MyTemplateBean modelFile) {

        PermissionX.init((FragmentActivity) context).permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {

                        scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_permission)
                                , "确定", "取消");

                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList,
                                "您可以到设置-应用管理-权限设置界面" +
                                        "打开相关权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList,
                                         @NonNull List<String> deniedList) {
                        if (allGranted) {
                            //下载文件
                            downloadFile(modelFile);
                        } else {
                            ToastUtils.showShort("您拒绝了权限，无法下载文件urlb"  );
                        }
                    }
                });
    }

    //下载文件
    private void downloadFile(MyTemplateBean bean) {

        String modelFile = bean.modelFile; //获取下载路径

        String suffix = MyCommonUtil.getSuffix(modelFile);

        // The timestamp keeps repeat downloads of the same template from overwriting each other.
        // Example: modelName "A", millis 123 and a suffix of ".pdf" give "A123.pdf".
        String fileName = bean.modelName + System.currentTimeMillis() + suffix;

        // Only strings starting with "http" (which also covers https) are fetched; null, empty or
        // other values show a toast that includes the value.
        if (!TextUtils.isEmpty(modelFile) && modelFile.startsWith("http")) {
            // FileCallback and the File below get the same folder and name, so file points at the
            // saved download.
            String filesPath = PathUtils.getExternalStoragePath() + "/HSign/";

            File file = new File(filesPath, fileName);

            BaseActivity finalActivity = (BaseActivity) context;
            // The dialog opens before the request starts; onSuccess and onError both dismiss it.
            finalActivity.showMyDialog();
            String finalCachePath = filesPath;
            OkGo.<File>get(modelFile).execute(new FileCallback(filesPath, fileName) {
                @Override
                public void onSuccess(Response<File> response) {
                    //次数+1
                    downloadFileCount(bean.serviceProductId);
                    finalActivity.dismissMyDialog();
                    // On KITKAT and later, only the new file is scanned and a scan broadcast is
                    // sent with the uri it returns. Older versions broadcast ACTION_MEDIA_MOUNTED
                    // for the parent folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4以上版本使用MediaScannerConnection，实现媒体相册更新扫描
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String s, Uri uri) {

                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

                                //使用扫描完成后返回的uri发送广播
                                mediaScanIntent.setData(uri);
                                context.sendBroadcast(mediaScanIntent);
                            }
                        });
                    } else {
                        //4.4以下版本使用Intent.ACTION_MEDIA_MOUNTED广播刷新媒体相册
                        try {
                            String relationDir = file.getParent();
                            File file1 = new File(relationDir);
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    ToastUtils.showShort("文件下载完成");
                    // The picker opens at the folder, not at the downloaded file.
                    openPath(finalCachePath);
                }

                @Override
                public void downloadProgress(Progress progress) {
                    // fraction runs from 0 to 1 and is printed to standard output; the super call
                    // keeps the callback's default handling.
                    float fraction = progress.fraction;
                    System.out.println("====================" + fraction);
                    super.downloadProgress(progress);
                }

                @Override
                public void onError(Response<File> response) {
                    // On failure the dialog closes with no toast, and no count is reported.
                    super.onError(response);
                    finalActivity.dismissMyDialog();
                }
            });


        } else {
            ToastUtils.showShort("非法链接：" + modelFile);
        }
    }

    //模版下载次数
    private void downloadFileCount(String serviceProductId) {

        // Sends serviceProductId to the server; the result is read only when the HTTP response
        // succeeded and the body code is "200".
        HttpUtils.sumContractModelDownNum(serviceProductId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<String> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        String result = entity.getResult();
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Only the last name segment of filesPath is used, so it works only for a folder directly
     * under the root of primary storage.
     */
    private void openPath(String filesPath) {

        File folder = new File(filesPath);

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // The picker ignores the intent's data, so the folder is given as its starting document on
        // primary storage: "/storage/emulated/0/HSign/" becomes "primary:HSign".
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + folder.getName());
        intent.setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);

        // Started without asking for a result, so whatever the user picks is not returned to this
        // adapter.
        context.startActivity(intent);
    }
}
