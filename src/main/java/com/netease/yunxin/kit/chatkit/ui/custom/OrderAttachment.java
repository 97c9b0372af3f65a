/*
 * Carries a LawyerServiceBean as a chat custom attachment of type 1003. parseData fills it from
 * JSON with Gson, setData sets it directly, packData serialises it back, and getContent returns
 * fixed text.
 */
package com.netease.yunxin.kit.chatkit.ui.custom;

import com.google.gson.Gson;
import com.netease.yunxin.kit.chatkit.ui.model.LawyerServiceBean;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

public class OrderAttachment extends CustomAttachment {
    public LawyerServiceBean getCustomData() {
        return mBean;
    }

    private LawyerServiceBean mBean;
    public OrderAttachment() {
        super(1003);
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // Failures are swallowed, so mBean keeps its previous value, null for a new instance.
            mBean = new Gson().fromJson(data.toString(), LawyerServiceBean.class);
        }catch (Exception e){

        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject json = null;
        try {
           // A null bean serialises to the text null, which JSONObject cannot parse, so the result
           // is null.
           json = new JSONObject(new Gson().toJson(mBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setData(LawyerServiceBean bean){
        mBean = bean;
    }

    @Override
    public String getContent() {
        return "律师服务";
    }
}
