/*
 * Wraps a OneForOneBean as a chat custom attachment of type 1007. setData or parseData fills the
 * bean, packData turns it back into JSON through Gson, and getContent gives a fixed summary
 * string.
 */
package com.netease.yunxin.kit.chatkit.ui.custom;

import com.google.gson.Gson;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OneForOneBean;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

public class ChangeLawyerAttachment extends CustomAttachment {
    public OneForOneBean getCustomData() {
        return mBean;
    }

    private OneForOneBean mBean;
    public ChangeLawyerAttachment() {
        super(1007);
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // If Gson fails, the exception is dropped and mBean keeps its earlier value, which is
            // null on a new instance.
            mBean = new Gson().fromJson(data.toString(), OneForOneBean.class);
        }catch (Exception e){

        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject json = null;
        try {
           // A null bean becomes the text null, which JSONObject rejects, so the method then logs
           // the error and returns null.
           json = new JSONObject(new Gson().toJson(mBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setData(OneForOneBean bean){
        mBean = bean;
    }

    @Override
    public String getContent() {
        return "更换律师成功";
    }
}
