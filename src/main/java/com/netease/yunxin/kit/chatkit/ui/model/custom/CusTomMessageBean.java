/*
 * Generic holder pairing an integer type code with a payload of any type.
 */
package com.netease.yunxin.kit.chatkit.ui.model.custom;

/**
 * 发送消息携带的json
 */

public class CusTomMessageBean<T> {

    public int type;

    public T info;
}
