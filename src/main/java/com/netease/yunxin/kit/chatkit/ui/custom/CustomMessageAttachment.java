/*
 * Keeps the attachment body as raw JSON text, not a bean. parseData stores data.toString(),
 * packData parses that text back into a JSONObject, and the caller chooses the type code.
 */
package com.netease.yunxin.kit.chatkit.ui.custom;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

public class CustomMessageAttachment extends CustomAttachment {
    public String getCustomData() {
        return custmoerText;
    }

    private String custmoerText;
    public CustomMessageAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
           custmoerText = data.toString();
        }catch (Exception e){

        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject json = null;
        try {
           // Text that is null or not a JSON object ends in a dropped exception, and the method
           // returns null.
           json = new JSONObject(custmoerText);
        } catch (Exception e) {
            
        }
        return json;
    }

    public void setData(String bean){
        custmoerText = bean;
    }

    @Override
    public String getContent() {
        return "请确认验收";
    }
}
