/*
 * Stores a OneForOneBean as a chat custom attachment of type 1004. Gson converts it from the
 * received JSONObject in parseData and back into one in packData, and getContent returns a fixed
 * summary.
 */
package com.netease.yunxin.kit.chatkit.ui.custom;

import com.google.gson.Gson;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OneForOneBean;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

public class OneForOneOnlineAttachment extends CustomAttachment {
    public OneForOneBean getCustomData() {
        return mBean;
    }

    private OneForOneBean mBean;
    public OneForOneOnlineAttachment() {
        super(1004);
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // A failed conversion is silently ignored, so mBean keeps its prior value, which is
            // null on a fresh instance.
            mBean = new Gson().fromJson(data.toString(), OneForOneBean.class);
        }catch (Exception e){

        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject json= null;
        try {
           // When mBean is null, Gson's output is the text null, JSONObject throws on it, and the
           // method returns null.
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
        return "在线咨询服务";
    }
}
