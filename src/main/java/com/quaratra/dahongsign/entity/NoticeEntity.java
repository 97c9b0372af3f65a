/*
 * Notice payload: type, title, content and match value, plus user fields such as accid, nickname,
 * head image and VIP flag, all as strings.
 */
package com.quaratra.dahongsign.entity;

public class NoticeEntity {
    /**
     * type : 0
     * content : 3
     * matchValue : 1
     * title : 0
     * isVip : 0
     */

    public String type;
    public String accid;
    public String userId;
    public String content;
    public String matchValue;
    public String userGiftId;
    public String title;
    public String userNickname;
    public String userHeadimg;
    public String isVip;
    public String blogId;
}
