/*
 * Static helpers for an Android app that check per-enterprise permissions, turn numeric status
 * codes into Chinese labels and text colours, fetch server settings by key, open a chat, and save
 * remote files to external storage. The download flow runs in stages: downLoadFile or
 * downloadImage asks for storage permissions through PermissionX, and only a full grant leads to
 * the private downloadFile or downloadImageUrl. Those methods show the BaseActivity loading
 * dialog, let OkGo write the file, then trigger a media scan. The static permission arrays are
 * shared state that the entry points overwrite on API 30 and above. The download entry points cast
 * their Context to FragmentActivity and BaseActivity, so they need an activity that is both.
 */
package com.quaratra.dahongsign.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.DialogUtil;
import com.quaratra.dahongsign.entity.DownloadContractBean;
import com.quaratra.dahongsign.entity.SystemBean;
import com.quaratra.dahongsign.entity.UserPermissionBean;
import com.quaratra.dahongsign.listener.GetValueByKeyListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.List;

public class CommonUtils {

    /**
     * Storage permissions requested by downLoadFile. The field is public and mutable, and on API
     * 30+ downLoadFile swaps in a larger array that stays in place for all later callers.
     */
    public static String[] needPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};


    //业务号换成两位有序数
    public static String num2SerialNum(int num)
    {
        // Negative numbers give an empty string. Only 0 to 9 are padded: 7 becomes "07", while 10
        // stays "10" and 123 stays "123".
        if (num < 0)
        {
            return "";
        }
        return num < 10 ? ("0" + num) : (num + "");
    }

    public static List<UserPermissionBean> getPermission() {
        // Reads the list held by the MyApplication singleton on each call, so it reflects whatever
        // was last stored there.
        return MyApplication.getInstance().getPerList();
    }

    public static boolean havePermission(String entId, String per) {
        // A null or empty entId always passes, so callers outside an enterprise context never get
        // a refusal.
        if (TextUtils.isEmpty(entId)) {//非企业服务则具备权限
            return true;
        }
        boolean b = false;
        List<UserPermissionBean> perList = getPermission();
        // Checks every entry whose enterpriseId matches and stops at the first one listing per.
        // For example, with entries {E1:[sign]} and {E1:[view]}, havePermission("E1","view")
        // returns true from the second entry. No matching entry, or a null or empty permission
        // list, leaves the result false.
        for (int i = 0; i < perList.size(); i++) {
            UserPermissionBean dto = perList.get(i);
            if (TextUtils.equals(dto.enterpriseId, entId)) {
                List<String> perStrList = dto.permissions;
                if (perStrList != null && perStrList.size() > 0) {
                    if (perStrList.contains(per)) {//判断权限
                        b = true;
                        break;
                    }
                }
            }
        }
        return b;
    }

    /**
     * 订单状态
     *
     * @param payState 订单状态码
     */
    public static String getLawyerOrderState(String payState) {
        // Starts from the raw code so that unknown codes pass through unchanged: "3" returns "3",
        // and null returns null. Both "7" and "9" map to the same cancelled label.
        String str = payState;
        //订单状态：1-已支付，2-服务中，6-验收中，7/9-已取消，8-已完成
        if (TextUtils.equals("1", payState)) {
            str = "已支付";
        } else if (TextUtils.equals("2", payState)) {
            str = "服务中";
        } else if (TextUtils.equals("6", payState)) {
            str = "验收中";
        } else if (TextUtils.equals("7", payState) || TextUtils.equals("9", payState)) {
            str = "已取消";
        } else if (TextUtils.equals("8", payState)) {
            str = "已完成";
        }
        return str;
    }

    public static void setLawyerOrderStateColor(TextView tv, String var) {
        // Codes without a branch, such as "0" or null, leave the TextView's current colour
        // untouched, so a reused view keeps the colour it had before.
        if (TextUtils.equals("1", var)) {//已支付
            tv.setTextColor(ColorUtils.getColor(R.color.color_bdbdbd));
        } else if (TextUtils.equals("2", var)) {//服务中
            tv.setTextColor(ColorUtils.getColor(R.color.color_f48416));
        } else if (TextUtils.equals("6", var)) {//验收中
            tv.setTextColor(ColorUtils.getColor(R.color.color_f48416));
        } else if (TextUtils.equals("7", var)) {//已取消
            tv.setTextColor(ColorUtils.getColor(R.color.color_EA0014));
        } else if (TextUtils.equals("8", var)) {//已完成
            tv.setTextColor(ColorUtils.getColor(R.color.color_14B254));
        } else if (TextUtils.equals("9", var)) {//已取消
            tv.setTextColor(ColorUtils.getColor(R.color.color_EA0014));
        }
    }


    public static String getServiceState(String payState) {
        // Covers codes 0 to 9. Any other value, including null, is returned as given. Here "7"
        // yields a label without the 已 prefix, which differs from getUserServiceState.
        String str = payState;
        //支付状态，待支付：0-待支付 ，服务中：2-服务中，申诉中：3-申诉中，申诉成功：4-申诉成功，申诉驳回：5-申诉驳回，待验收：6-待验收，已取消：7-已取消，已完成：8-已完成，已退款：9-已退款
        if (TextUtils.equals("0", payState)) {
            str = "待支付";
        }  else if (TextUtils.equals("1", payState)) {
            str = "已支付";
        }else if (TextUtils.equals("2", payState)) {
            str = "服务中";
        } else if (TextUtils.equals("3", payState)) {
            str = "申诉中";
        } else if (TextUtils.equals("4", payState)) {
            str = "申诉成功";
        }else if (TextUtils.equals("5", payState)) {
            str = "申诉驳回";
        } else if (TextUtils.equals("6", payState)) {
            str = "待验收";
        } else if (TextUtils.equals("7", payState)) {
            str = "取消";
        } else if (TextUtils.equals("8", payState)) {
            str = "已完成";
        } else if (TextUtils.equals("9", payState)) {
            str = "已退款";
        }
        return str;
    }

    public static void setShenPiStateColor(TextView tv, String var) {
        // Maps codes 0 to 3 to four colour resources. Other codes leave the existing colour.
        // setShenPiStateColorRecord uses the identical mapping, so a change to one may need the
        // same change in the other.
        if (TextUtils.equals("3", var)) {
            tv.setTextColor(ColorUtils.getColor(R.color.color_999999));
        } else if (TextUtils.equals("1", var)) {
            tv.setTextColor(ColorUtils.getColor(R.color.color_14B254));
        } else if (TextUtils.equals("2", var)) {
            tv.setTextColor(ColorUtils.getColor(R.color.color_EA0014));
        } else if (TextUtils.equals("0", var)) {
            tv.setTextColor(ColorUtils.getColor(R.color.color_f48416));
        }
    }
    public static void setShenPiStateColorRecord(TextView tv, String var) {
        // Same code-to-colour table as setShenPiStateColor. Unmatched codes keep the TextView's
        // previous colour.
        if (TextUtils.equals("3", var)) {
            tv.setTextColor(ColorUtils.getColor(R.color.color_999999));
        } else if (TextUtils.equals("1", var)) {
            tv.setTextColor(ColorUtils.getColor(R.color.color_14B254));
        } else if (TextUtils.equals("2", var)) {
            tv.setTextColor(ColorUtils.getColor(R.color.color_EA0014));
        } else if (TextUtils.equals("0", var)) {
            tv.setTextColor(ColorUtils.getColor(R.color.color_f48416));
        }
    }
    /**
     * 用户订单状态
     *
     * @param payState 订单状态码
     */
    public static String getUserServiceState(String payState) {
        // Like getServiceState but without a "0" branch, so "0" comes back as "0". Unknown codes
        // pass through unchanged.
        String str = payState;
        //支付状态，服务中：2-服务中，申诉中：3-申诉中，申诉成功：4-申诉成功，申诉驳回：5-申诉驳回，待验收：6-待验收，已取消：7-已取消，已完成：8-已完成，已退款：9-已退款
        if (TextUtils.equals("1", payState)) {
            str = "已支付";
        } else if (TextUtils.equals("2", payState)) {
            str = "服务中";
        } else if (TextUtils.equals("3", payState)) {
            str = "申诉中";
        } else if (TextUtils.equals("4", payState)) {
            str = "申诉成功";
        } else if (TextUtils.equals("5", payState)) {
            str = "申诉驳回";
        } else if (TextUtils.equals("6", payState)) {
            str = "待验收";
        } else if (TextUtils.equals("7", payState)) {
            str = "已取消";
        } else if (TextUtils.equals("8", payState)) {
            str = "已完成";
        } else if (TextUtils.equals("9", payState)) {
            str = "已退款";
        }
        return str;
    }

    public static void setUserServiceStateColor(TextView tv, String var) {
        // Codes "4" and "5" have labels in getUserServiceState but no colour branch here, so they
        // keep whatever colour the view already had. Code "3" uses color_ea0014, which is a
        // different resource identifier from color_EA0014 used for "7" and "9".
        if (TextUtils.equals("1", var)) {//已支付
            tv.setTextColor(ColorUtils.getColor(R.color.color_bdbdbd));
        } else if (TextUtils.equals("2", var)) {//服务中
            tv.setTextColor(ColorUtils.getColor(R.color.color_f48416));
        } else if (TextUtils.equals("3", var)) {//申诉中
            tv.setTextColor(ColorUtils.getColor(R.color.color_ea0014));
        } else if (TextUtils.equals("6", var)) {//待验收
            tv.setTextColor(ColorUtils.getColor(R.color.color_f48416));
        } else if (TextUtils.equals("7", var)) {//已取消
            tv.setTextColor(ColorUtils.getColor(R.color.color_EA0014));
        } else if (TextUtils.equals("8", var)) {//已完成
            tv.setTextColor(ColorUtils.getColor(R.color.color_14B254));
        } else if (TextUtils.equals("9", var)) {//已退款
            tv.setTextColor(ColorUtils.getColor(R.color.color_EA0014));
        }
    }


    public static String getListStr(List<String> list) {
        // Null or empty input returns "".
        String content = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Appends every item followed by the separator 、, then drops the final character.
                // For example, ["a","b"] builds "a、b、" and returns "a、b".
                content = content + list.get(i) + "、";
            }
            content = content.substring(0, content.length() - 1);
        }
        return content;
    }

    public static void handleContractLabel(List<String> list, LinearLayout parent, TextView tv) {
        // A non-empty list shows the container and joins the labels into tv. Otherwise only the
        // container is hidden, and tv keeps its old text.
        if (list != null && list.size() > 0) {//类型不为空
            parent.setVisibility(View.VISIBLE);
            tv.setText(getListStr(list));
        } else {
            parent.setVisibility(View.GONE);
        }
    }

    public static void getSystemValueByKey(String key) {
        // Shows no loading dialog, so it can run without visible UI. The fetched value is stored
        // in UserUtils only for the two keys checked below. Any other key is fetched and then
        // discarded.
        HttpUtils.getValueByKey(key, new JsonCallback<BaseEntity<SystemBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SystemBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<SystemBean> body = response.body();
                    // A value counts only when the HTTP call succeeded and the body code is the
                    // string "200". Anything else shows the server message or the HTTP message as
                    // a toast.
                    if ("200".equals(body.getCode())) {
                        // A missing result or any other exception while saving is caught and
                        // printed, so nothing is saved and the user sees no message.
                        try {
                            if (TextUtils.equals("enterprise_seal_name_max", key)) {//企业印章名称
                                UserUtils.getInstance().saveValue("enterprise_seal_name_max", body.getResult().systemValue);
                            } else if (TextUtils.equals("contract_name_max", key)) {//合同名称
                                UserUtils.getInstance().saveValue("contract_name_max", body.getResult().systemValue);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<SystemBean>> response) {
                super.onError(response);
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    public static void getValueByKey(Context context, String key) {
        // The loading dialog is dismissed on both the success and the error path. On success the
        // fetched systemValue itself is shown as a toast. gotoChat relies on this to display a
        // message from the server.
        Dialog dialog = DialogUtil.loadingDialog(context, "加载中");
        dialog.show();
        HttpUtils.getValueByKey(key, new JsonCallback<BaseEntity<SystemBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SystemBean>> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<SystemBean> body = response.body();
                    if ("200".equals(body.getCode())) {
                        try {
                            ToastUtils.showShort(body.getResult().systemValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<SystemBean>> response) {
                super.onError(response);
                dialog.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    public static void getValueByKeyListener(Context context, String key, GetValueByKeyListener listener) {
        // Works like getValueByKey, but it hands the SystemBean to the listener instead of showing
        // it.
        Dialog dialog = DialogUtil.loadingDialog(context, "加载中");
        dialog.show();
        HttpUtils.getValueByKey(key, new JsonCallback<BaseEntity<SystemBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SystemBean>> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<SystemBean> body = response.body();
                    if ("200".equals(body.getCode())) {
                        try {
                            // The listener is called only when a result exists and a listener was
                            // supplied. It is never called on the failure paths, so callers cannot
                            // count on a callback to learn that the request finished.
                            if (body.getResult() != null && listener != null) {
                                listener.onSuccess(body.getResult());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<SystemBean>> response) {
                super.onError(response);
                dialog.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    //跳转至聊天页面
    public static void gotoChat(Context context, String toUid, String accid, String toName, String hdAvatar)
    {
        // Refuses a chat with the current user's own uid.
        if (TextUtils.equals(UserUtils.getInstance().getUid(), toUid))
        {
            ToastUtils.showShort("无法聊天的对象");
            return;
        }
        // If either side has no accid, or the stored chat-service flag is not "1", the chat is not
        // opened. Instead the server text under "no_accid_message" is fetched and shown as a toast
        // through getValueByKey.
        if (TextUtils.isEmpty(UserUtils.getInstance().getAccid()) || TextUtils.isEmpty(accid)
                || !TextUtils.equals("1", UserUtils.getInstance().getYunxinServeOpen()))
        {
            getValueByKey(context, "no_accid_message");
            return;
        }
        if (TextUtils.isEmpty(toName))
        {
            // A placeholder name is used so the chat screen never receives an empty display name.
            toName = "姓名为空";
        }
        try
        {
            // The peer is identified by accid, not uid. Any exception from opening the screen is
            // shown as a toast with its message and printed.
            IntentUtils.LawyerOnlineActivity(context, new UserInfo(accid, toName, hdAvatar));
        }
        catch (Exception e)
        {
            ToastUtils.showShort(e.getMessage());
            e.printStackTrace();
        }
    }

    public static void downLoadFile(Context context, DownloadContractBean bean)
    {
        // On API 30+ the shared needPermissions field is replaced with a list that adds
        // MANAGE_EXTERNAL_STORAGE. The replacement persists for every later call.
        if (Build.VERSION.SDK_INT >= 30)
        {
            needPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE"};
        }
        // explainReasonBeforeRequest shows the reason dialog before the system prompt.
        // onForwardToSettings handles permissions the user has permanently denied by offering the
        // app settings screen.
        PermissionX.init((FragmentActivity) context)
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_permission), "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // The download runs only when every requested permission is granted. A
                        // partial grant shows the refusal toast.
                        if (allGranted) {//已授权
                            downloadFile(bean, context);
                        } else {
                            ToastUtils.showShort("您拒绝了权限，无法下载文件");
                        }
                    }
                });
    }

    private static void downloadFile(DownloadContractBean bean, Context context)
    {
        String fileurl = bean.contractFile;
        String suf = MyCommonUtil.getSuffix(fileurl);
        // The local file name is contractName-operationName plus the URL suffix. For example, if
        // getSuffix yields ".pdf" for contract "A" and operation "B", the file is saved as
        // "A-B.pdf".
        String fileName = bean.contractName + "-" + bean.operationName + suf;
        // Only URLs beginning with "http" are accepted, which covers both http and https. Empty or
        // other schemes are reported in a toast with the rejected value.
        if(TextUtils.isEmpty(fileurl)|| !fileurl.startsWith("http"))
        {
            ToastUtils.showShort("非法链接：" + fileurl);
            return;
        }
        // Contract files go into an HSign folder under the external storage root. The File built
        // here points to the same path FileCallback writes to, so the media scan targets the
        // downloaded file.
        String HSign = PathUtils.getExternalStoragePath() + "/HSign/";
        File file = new File(HSign, fileName);
        // The cast requires an activity of type BaseActivity, whose showMyDialog and
        // dismissMyDialog bracket the download.
        BaseActivity finalActivity = (BaseActivity) context;
        finalActivity.showMyDialog();
        OkGo.get(fileurl).execute(new FileCallback(HSign, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                finalActivity.dismissMyDialog();
                // On KITKAT and above, the file is scanned first. Once the scan finishes, its
                // content Uri is broadcast with ACTION_MEDIA_SCANNER_SCAN_FILE. Older versions
                // broadcast ACTION_MEDIA_MOUNTED for the parent folder instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri1) {
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    mediaScanIntent.setData(uri1);
                                    context.sendBroadcast(mediaScanIntent);
                                }
                            });
                } else {
                    try {
                        String file1 = file.getParent();
                        File file2 = new File(file1);
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file2.getAbsoluteFile())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The toast and the folder picker start right away, without waiting for the
                // asynchronous scan callback.
                ToastUtils.showShort("文件下载完成");
                openPath(HSign, context);
            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1 and is printed to standard output before the default
                // progress handling.
                float percentNumber = progress.fraction;
                System.out.println("====================" + percentNumber);
                super.downloadProgress(progress);
            }

            @Override
            public void onError(Response<File> response) {
                // On failure only the loading dialog is dismissed. The user is told nothing by
                // this callback.
                super.onError(response);
                finalActivity.dismissMyDialog();
            }
        });
    }

    private static void openPath(String HSign,Context context)
    {
        // File drops the trailing slash of the folder path, so getName returns just the final
        // segment, "HSign".
        File file = new File(HSign);
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // The picker ignores the intent's data, so the folder is given as its starting document on
        // primary storage: "/storage/emulated/0/HSign/" becomes "primary:HSign".
        intent.setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("content://com.android.externalstorage.documents/document/primary:" + file.getName()));

        // Started as a plain activity without a request code, so a document the user picks is not
        // returned to this code.
        context.startActivity(intent);
    }



    public static void downloadImage(Context context, String url)
    {
        // Same flow as downLoadFile but with its own picPermissions array, which is also
        // overwritten on API 30+ and stays overwritten.
        if (Build.VERSION.SDK_INT >= 30)
        {
            picPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE"};
        }
        PermissionX.init((FragmentActivity) context)
                .permissions(picPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_permission), "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // Saving starts only on a full grant. Otherwise a refusal toast is shown.
                        if (allGranted) {//已授权
                            downloadImageUrl(context, url);
                        } else {
                            ToastUtils.showShort("您拒绝了权限，无法下载文件url" + "b");
                        }
                    }
                });
    }

    /**
     * Declared after its first use, which is valid because static fields are initialised when the
     * class loads.
     */
    protected static String[] picPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private static void downloadImageUrl(Context context, String url)
    {
        // url must be non-null, since startsWith is called on it directly. Only http or https URLs
        // are downloaded, and anything else is reported in a toast.
        if (url.startsWith("http"))
        {
            // The name comes from the current time in milliseconds, so each save gets a new file
            // such as "<millis>.jpg" rather than overwriting an earlier one. Images go straight
            // into the external storage root, not the HSign folder.
            String fileName = System.currentTimeMillis() + ".jpg";
            String externalStoragePath = PathUtils.getExternalStoragePath();
            File file = new File(externalStoragePath, fileName);
            // The context must be a BaseActivity, which supplies the loading dialog shown for the
            // whole download.
            BaseActivity finalActivity = (BaseActivity) context;
            finalActivity.showMyDialog();
            OkGo.get(url).execute(new FileCallback(externalStoragePath, fileName) {
                @Override
                public void onSuccess(Response<File> response)
                {
                    finalActivity.dismissMyDialog();
                    // Uses the same two-branch media scan as downloadFile so the saved image
                    // becomes visible to gallery apps. Unlike contract downloads, no folder picker
                    // opens afterwards.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    {
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri1) {
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(uri1);
                                context.sendBroadcast(mediaScanIntent);
                            }
                        });
                    }
                    else
                    {
                        try
                        {
                            String file1 = file.getParent();
                            File file2 = new File(file1);
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file2.getAbsoluteFile())));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // The success toast appears right after the scan is requested, not when the
                    // scan finishes.
                    ToastUtils.showShort("保存成功");
                }

                @Override
                public void downloadProgress(Progress progress)
                {
                    float percentNumber = progress.fraction;
                    System.out.println("====================" + percentNumber);
                    super.downloadProgress(progress);
                }

                @Override
                public void onError(Response<File> response)
                {
                    // On error the dialog is dismissed, and no message is shown from this
                    // callback.
                    super.onError(response);
                    finalActivity.dismissMyDialog();
                }
            });
        }
        else
        {
            ToastUtils.showShort("非法链接：" + url);
        }
    }


}
