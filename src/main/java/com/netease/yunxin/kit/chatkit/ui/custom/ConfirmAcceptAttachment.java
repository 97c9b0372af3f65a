/*
 * Carries an OrderBean as a chat custom attachment of type 1002. The bean is set directly or
 * parsed from JSON with Gson, packData serialises it the same way, and getContent returns fixed
 * text.
 */
package com.netease.yunxin.kit.chatkit.ui.custom;

import com.google.gson.Gson;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OrderBean;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

public class ConfirmAcceptAttachment extends CustomAttachment {
    public OrderBean getCustomData() {
        return mBean;
    }

    private OrderBean mBean;
    public ConfirmAcceptAttachment() {
        super(1002);
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // A parse failure is swallowed, so mBean stays as before, which is null for a new
            // instance.
            mBean = new Gson().fromJson(data.toString(), OrderBean.class);
        }catch (Exception e){

        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject json = null;
        try {
           // With mBean null, Gson writes the text null, JSONObject throws, and null is returned
           // after the stack trace is printed.
           json = new JSONObject(new Gson().toJson(mBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setData(OrderBean bean){
        mBean = bean;
    }

    @Override
    public String getContent() {
        return "服务验收";
    }
}
