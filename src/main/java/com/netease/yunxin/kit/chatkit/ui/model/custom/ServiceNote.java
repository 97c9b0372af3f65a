/*
 * Three public string fields with no behavior or validation.
 */
package com.netease.yunxin.kit.chatkit.ui.model.custom;

/**
 * 图文服务须知消息
 */
public class ServiceNote {

    public String key1;
    public String key2;
    public String key3;
}
