/*
 * Public fields that callers read directly: a numeric code and a typed result.
 */
package com.quaratra.dahongsign.net.entity;

/**
 * 版本检测返回体：code 为数字
 */
public class LzyResponse<T> {

    public int code;
    public T result;
}
