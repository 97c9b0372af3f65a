// Stand-in for the NetEase IM UI kit core (com.netease.yunxin.kit.corekit.im), stand-in, not rebuilt: runs on the in-memory IM SDK stand-in.
package com.netease.yunxin.kit.corekit.im.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom message attachment; its JSON is {"type":<type>,"data":<packData()>}.
 */
public abstract class CustomAttachment implements MsgAttachment {
    private final int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return null;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("data", packData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }
}
