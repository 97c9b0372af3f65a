/*
 * Collects the parameter key names as shared constants, so every caller uses one spelling, and
 * turns a map of strings into JSON text through org.json's JSONObject. For nearly every constant
 * the value equals the constant's own name; oldPass is the one parameter name where they differ.
 */
package com.quaratra.dahongsign.net;

import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only static members, so no instance is ever needed.
 */
public class Key {

    public static final String type="type";
    public static final String page="page";
    public static final String userId = "userId";
    public static final String blogId = "blogId";
    public static final String postId = "postId";
    public static final String newsId = "newsId";
    public static final String commentId = "commentId";
    public static final String commentText = "commentText";
    public static final String toCommentId = "toCommentId";
    public static final String pageNum = "pageNum";
    public static final String managerId = "managerId";
    public static final String keyword = "keyword";
    public static final String userSex = "userSex";
    public static final String userBirthday = "userBirthday";
    public static final String addressNames = "addressNames";
    public static final String userQq = "userQq";
    public static final String userWechat = "userWechat";
    public static final String commentsContent="commentsContent";
    public static final String tel="tel";
    public static final String pass="pass";
    public static final String name="name";
    public static final String register="register";
    public static final String cid="cid";
    public static final String code = "code";
    public static final String userChannel = "userChannel";
    public static final String headimg = "headimg";
    public static final String systemAudioType = "systemAudioType";
    public static final String viewStatus = "viewStatus";
    public static final String forgot = "forgot";
    public static final String newpass = "newpass";

    public static final String data = "data";
    /**
     * The constant's name and its value differ here: code that uses oldPass sends the key
     * userUsedPass.
     */
    public static final String oldPass = "userUsedPass";
    public static final String shopStaffId = "shopStaffId";
    public static final String newsCollection = "newsCollection";
    public static final String blogUserId = "blogUserId";
    public static final String typeId = "typeId";
    public static final String get = "get";
    public static final String userLoadnum = "userLoadnum";
    public static final String isAll = "isAll";
    public static final String KEY = "YOUR_16_CHAR_KEY";

    /**
     * Differs from KEY above only by letter case; this one holds the literal parameter name key,
     * so check which of the two a call needs.
     */
    public static final String key = "key";

    public static final String identification = "identification";

    public static final String invitationUserId = "invitationUserId";
    public static final String friendUserId = "friendUserId";
    public static final String userNickname = "userNickname";
    public static final String userHeadimg = "userHeadimg";
    public static final String userPhone = "userPhone";


    public static final String isViewUserGift="isViewUserGift";
    public static final String toUserId="toUserId";
    public static final String appType="appType";
    public static final String toType = "toType";
    public static final String toId = "toId";


    public static final String newsType = "newsType";

    public static final String starDomainId = "starDomainId";


    /**
     * Turns every entry of params into one JSON object string. For example, a map with userId
     * mapped to "5" and page mapped to "1" gives {"userId":"5","page":"1"}, with the keys in some
     * order; values stay JSON strings because the map holds only strings.
     */
    public static String format(Map<String, String> params) {
        JSONObject object = new JSONObject(params);
        // toString writes compact JSON with no whitespace, and trim removes only whitespace at the
        // start or end.
        String jsonString = object.toString().trim();
        return jsonString;
    }


}
