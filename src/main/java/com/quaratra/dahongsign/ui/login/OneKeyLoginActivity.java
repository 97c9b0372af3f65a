/*
 * Shows a login screen with a dark status bar font and holds the logic to log a user in by phone
 * and store the returned account. doAsyncRegister sends the phone, password and token through
 * HttpUtils.userLogin while a loading dialog is shown. When the result code is 200 it passes the
 * returned user to saveInfo. saveInfo clears the previous session, registers the user id with the
 * push service and saves the id, phone, real-name flag, accid and token.
 */
package com.quaratra.dahongsign.ui.login;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.entity.LoginBean;
import com.quaratra.dahongsign.entity.UserInfoBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

public class OneKeyLoginActivity extends BaseActivity {

    private boolean isAgree = false;
    @Override
    protected int getContentView() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected void initView() {
        // Switches the status bar to dark text and icons; init() applies the chained settings to
        // this activity.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {

    }

    /**
     * 注册
     */
    private void doAsyncRegister( String tel, String psw, String smsCode, String token) {
        // The loading dialog is dismissed in both onSuccess and onError, so every finished request
        // hides it.
        mLoading.show();
        HttpUtils.userLogin( tel, psw, token, new JsonCallback<BaseEntity<LoginBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LoginBean>> response) {
                mLoading.dismiss();
                // A response that is not successful at the HTTP level shows no toast.
                if (response.isSuccessful()) {

                    BaseEntity<LoginBean> entity = response.body();
                    // Result codes are compared as strings: 200 saves the user, 201 asks the user
                    // to bind a phone number, and any other code shows the server message only if
                    // it is non-empty.
                    if ("200".equals(entity.getCode())) {
                        ToastUtils.showShort("登录成功");
                        // The result and its signUsers must be present whenever the code is 200.
                        saveInfo(entity.getResult().signUsers);

                    } else if ("201".equals(entity.getCode())) {
                        ToastUtils.showShort("请绑定手机号");
                    } else {
                        if (!TextUtils.isEmpty(entity.getMsg())) {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<LoginBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    /**
     * 注册 信鸽推送
     *
     * @param account
     */
    private static void registerPushAccount(String account) {
        // The push API takes a list, so the single account is wrapped in one, with the user id as
        // the account name.
        List<XGPushManager.AccountInfo> accountInfos = new ArrayList<XGPushManager.AccountInfo>();
        accountInfos.add(new XGPushManager.AccountInfo(0, account));

        XGIOperateCallback callback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("TPush", "onSuccess AddAccount, data:" + data + ", flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "onFail, data:" + data + ", code:" + errCode + ", msge:" + msg);
            }
        };
        // The call is asynchronous and the callback only logs the outcome, so a push registration
        // failure does not affect the login.
        XGPushManager.upsertAccounts(MyApplication.getInstance(), accountInfos, callback);
    }

    /**
     * 保存用户登录信息
     *
     * @param signUsers
     */
    private void saveInfo(UserInfoBean signUsers) {
        // Clears the stored session first, so if id is empty the old user's data is still gone and
        // nothing new is saved.
        mUtils.logOut();
        String id = signUsers.id;
        if (!TextUtils.isEmpty(id)) {
            // Push registration and every stored field depend on a non-empty id.
            registerPushAccount(id);
            mUtils.saveUid(id);
            mUtils.saveTel(signUsers.userPhone);
            mUtils.saveIsRealName(signUsers.isRealname);
            mUtils.saveAccid(signUsers.accid);
            mUtils.saveToken(signUsers.accidToken);
        }
    }
}
