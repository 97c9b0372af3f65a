/*
 * Shows a list of lawyer services, binding each LawyerServiceBean to one item_chat_buy row that
 * holds a single text line.
 */
package com.netease.yunxin.kit.chatkit.ui.page.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.model.LawyerServiceBean;

import java.util.List;

public class ChatBuyAdapter extends BaseQuickAdapter<LawyerServiceBean, BaseViewHolder> {
    public ChatBuyAdapter(List<LawyerServiceBean> data) {
        super(R.layout.item_chat_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LawyerServiceBean lawyerServiceBean) {
        // The line joins the service name, a space, the yen sign and the price, so "Consult" at 50
        // shows "Consult ￥50".
        baseViewHolder.setText(R.id.text, lawyerServiceBean.getServiceName() + " ￥" + lawyerServiceBean.getServicePrice());
    }
}
