/*
 * A typed reply: repCode holds the outcome string and repData the payload. There are no setters,
 * so parsing fills both.
 */
package com.quaratra.dahongsign.net.entity;

/**
 * 滑块验证码返回体："0000" 为成功
 */
public class BaseResponse<T> {

    private String repCode;
    private T repData;

    public String getRepCode() {
        return repCode;
    }

    public T getRepData() {
        return repData;
    }
}
