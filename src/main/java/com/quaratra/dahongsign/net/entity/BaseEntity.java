/*
 * Holds a JSON reply: a string code, a message and a typed result. ContractNewListFragment
 * compares the code with "200" before it reads the result.
 */
package com.quaratra.dahongsign.net.entity;

/**
 * 通用返回体：code 为字符串，如 "200"
 */
public class BaseEntity<T> {

    private String code;
    private String msg;
    private T result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
