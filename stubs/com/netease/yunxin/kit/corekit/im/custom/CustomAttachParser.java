// Stand-in for the NetEase IM UI kit core (com.netease.yunxin.kit.corekit.im), stand-in, not rebuilt: runs on the in-memory IM SDK stand-in.
package com.netease.yunxin.kit.corekit.im.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the JSON of a custom attachment back into the class registered for its type.
 */
public class CustomAttachParser implements MsgAttachmentParser {
    private static final Map<Integer, Class<? extends CustomAttachment>> attachments = new HashMap<>();

    public static void addCustomAttach(int type, Class<? extends CustomAttachment> attachment) {
        attachments.put(type, attachment);
    }

    @Override
    public MsgAttachment parse(String attach) {
        try {
            JSONObject json = new JSONObject(attach);
            Class<? extends CustomAttachment> clazz = attachments.get(json.getInt("type"));
            if (clazz == null) {
                return null;
            }
            CustomAttachment attachment = clazz.getDeclaredConstructor().newInstance();
            attachment.fromJson(json.optJSONObject("data"));
            return attachment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
