/*
 * Holds process-wide state for the app. onCreate records the single instance and initialises OkGo;
 * it starts the other SDKs through InitThirdSDK only once the terms were accepted on an earlier
 * run. Screens register in atyStack through push and pop so exit can finish them all. The WeChat
 * api, the permission list and the browser sign id sit here so any screen can reach them through
 * getInstance. Until onCreate has run, getInstance returns null and getContext throws a
 * NullPointerException.
 */
package com.quaratra.dahongsign.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.quaratra.dahongsign.entity.UserPermissionBean;
import com.quaratra.dahongsign.utils.UserUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The application: keeps the open screens, the WeChat api, the enterprise permission list and a
 * sign id from a browser link. Third-party SDKs start here only once the user has agreed to the
 * first-run terms; before that SplashActivity starts them on "agree".
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    /**
     * Entries stay until pop removes them; exit finishes the screens but does not clear this
     * stack.
     */
    public static Stack<Activity> atyStack = new Stack<>();
    /**
     * Static even though its setter is an instance method, so every screen shares one api object.
     * It is null until setmWxApi is called.
     */
    public static IWXAPI mWxApi;
    private List<UserPermissionBean> perList;
    private String browserSignId;

    static {
        // The lists' refresh layouts hold no header or footer of their own: without one, a pull or autoRefresh never loads.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // OkGo is set up whether or not the terms are accepted, while the other SDKs wait for the
        // check below.
        OkGo.getInstance().init(this);
        if (!UserUtils.getInstance().getIsFirstShowProtocol()) {
            InitThirdSDK.initSDK();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static void push(Activity activity) {
        atyStack.add(activity);
    }

    public static void pop(Activity activity) {
        atyStack.remove(activity);
    }

    /**
     * Finishes every open screen. The process stays, so a screen started right after still opens.
     */
    public static void exit() {
        // Loops over a copy, so a pop reached while screens are finishing cannot throw
        // ConcurrentModificationException on the live stack. Screens that are already finishing
        // are skipped.
        for (Activity activity : new ArrayList<>(atyStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void setmWxApi(IWXAPI api) {
        mWxApi = api;
    }

    /**
     * Never null: an empty list until a screen loads the permissions.
     */
    public List<UserPermissionBean> getPerList() {
        // The fallback is a fresh list on each call and is not stored, so anything added to it is
        // lost. Use setPerList to keep a list.
        return perList == null ? new ArrayList<>() : perList;
    }

    public void setPerList(List<UserPermissionBean> perList) {
        this.perList = perList;
    }

    public String getBrowserSignId() {
        return browserSignId;
    }

    public void setBrowserSignId(String browserSignId) {
        this.browserSignId = browserSignId;
    }
}
