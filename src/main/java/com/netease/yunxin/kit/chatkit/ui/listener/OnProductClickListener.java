/*
 * Callback pair: one reports a tapped service item with its list position, the other passes text
 * to send.
 */
package com.netease.yunxin.kit.chatkit.ui.listener;

import com.netease.yunxin.kit.chatkit.ui.model.LawyerServiceBean;

/**
 * 聊天项目点击监听
 */
public interface OnProductClickListener {

    void onClick(LawyerServiceBean bean, int position);

    void onSendClick(String text);

}
