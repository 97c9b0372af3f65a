/*
 * Serializable record of one user comment, exposing name, time, text, avatar, score and images
 * through getters only; every value, including the score, is kept as a string.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

import java.io.Serializable;

public class CommentBean implements Serializable {

    private String userName;
    private String insertTime;
    private String commentContent;
    private String userCommentImg;//评论用户头像
    /**
     * Kept as text, so callers must parse it before any numeric use.
     */
    private String commentScore;//评分
    private String commentImg;//评论图片，多张之间用逗号拼接

    public String getUserName() {
        return userName;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getUserCommentImg() {
        return userCommentImg;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public String getCommentImg() {
        return commentImg;
    }
}
