/*
 * Lists contract templates with a title, browse and download counts and a price label. setMaxSize
 * can cap how many rows show.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;

import java.util.List;

/**
 * 律师合同模板
 */
public class ContractTemplateAdapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> {

    private int maxSize;

    public ContractTemplateAdapter(@Nullable List<ContractBean> data) {
        super(R.layout.item_contract_template, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {
        helper.setText(R.id.item_title, item.getServiceName());

        helper.setText(R.id.tv_brown_num, item.getBrowseNum());
        helper.setText(R.id.tv_download_count, item.getContractDowload());

        // The price is parsed only to choose the label. Null or non-numeric text throws, is caught
        // and leaves 0, which gives "免费". "12.5" shows "￥12.5" from the original string, while "0"
        // or "0.00" shows "免费".
        double price = 0;
        try {
            price = Double.parseDouble(item.getServicePrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (price > 0) {
            helper.setText(R.id.tv_price, "￥" + item.getServicePrice());
        } else {
            helper.setText(R.id.tv_price, "免费");
        }
    }

    @Override
    public int getItemCount() {
        // A cap of zero (the default) or below shows every item. With a cap of 3 and 10 items, 3
        // rows show. The count covers data items only.
        if (maxSize > 0) {
            return Math.min(getData().size(), maxSize);
        }
        return getData().size();
    }

    /**
     * Nothing is notified here, so the new cap applies the next time the view asks for the count.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
