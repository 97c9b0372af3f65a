/*
 * Wraps a ServiceNote as a chat custom attachment of type 1005. It is set directly or parsed from
 * JSON by Gson in parseData, serialised again in packData, and summarised by a fixed getContent
 * string.
 */
package com.netease.yunxin.kit.chatkit.ui.custom;

import com.google.gson.Gson;
import com.netease.yunxin.kit.chatkit.ui.model.custom.ServiceNote;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

public class OneForOnePaySuccessAttachment extends CustomAttachment {
    public ServiceNote getCustomData() {
        return mBean;
    }

    private ServiceNote mBean;
    public OneForOnePaySuccessAttachment() {
        super(1005);
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
           // On any parse error the exception is swallowed and mBean is left as it was, so it is
           // null if never set.
           mBean = new Gson().fromJson(data.toString(), ServiceNote.class);
        }catch (Exception e){

        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject json = null;
        try {
           // A null note turns into the text null, which JSONObject rejects, so null is returned
           // after printing the trace.
           json = new JSONObject(new Gson().toJson(mBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setData(ServiceNote bean){
        mBean = bean;
    }

    @Override
    public String getContent() {
        return "支付成功";
    }
}
