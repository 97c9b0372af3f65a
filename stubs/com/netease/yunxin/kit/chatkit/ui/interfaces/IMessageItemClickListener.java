// Stand-in for the NetEase chat UI kit (com.netease.yunxin.kit.chatkit.ui, the classes its fork in src/ lacks), stand-in, not rebuilt.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.model.LawyerServiceBean;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OneForOneBean;
import com.netease.yunxin.kit.chatkit.ui.model.custom.OrderBean;

public interface IMessageItemClickListener {
    default boolean onConfirmAcceptClick(View view, int position, OrderBean orderBean) {
        return false;
    }

    default boolean onPayClick(View view, int position, LawyerServiceBean productBean) {
        return false;
    }

    default boolean onOneForOneClick(View view, int position, OneForOneBean productBean) {
        return false;
    }

    default boolean onEvaluateClick(View view, int position, OrderBean orderBean, ChatMessageBean message) {
        return false;
    }
}
