/*
 * A process-wide holder for the WeChat SDK api. setAppID creates the api on the application
 * context and registers the id with WeChat, and getWxApi hands that api to callers.
 */
package com.quaratra.dahongsign.pay.wechat;

import com.quaratra.dahongsign.base.MyApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat api for one app id, registered with WeChat when the id is set.
 */
public class WxApiWrapper {

    private static final WxApiWrapper INSTANCE = new WxApiWrapper();
    /**
     * Null until setAppID runs, so getWxApi returns null before then. A later setAppID replaces it
     * with a new api for the new id.
     */
    private IWXAPI wxApi;

    public static WxApiWrapper getInstance() {
        return INSTANCE;
    }

    public void setAppID(String appId) {
        wxApi = WXAPIFactory.createWXAPI(MyApplication.getContext(), appId, true);
        wxApi.registerApp(appId);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
