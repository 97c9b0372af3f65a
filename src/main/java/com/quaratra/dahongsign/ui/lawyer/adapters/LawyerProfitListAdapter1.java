/*
 * Lists a lawyer's profit entries, showing service, time and amount with a ￥ prefix. It exposes
 * the backing list to the sticky-header library through AdapterDataProvider.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.LawyerProfitBean;
import com.yuyang.stickyheaders.AdapterDataProvider;

import java.util.List;

public class LawyerProfitListAdapter1 extends BaseQuickAdapter<LawyerProfitBean, BaseViewHolder> implements AdapterDataProvider {

    private final Context mContext;
    private int position;
    /**
     * Holds the same list object passed to the base adapter's constructor. A null argument leaves
     * it null.
     */
    private List<LawyerProfitBean> mData;

    public LawyerProfitListAdapter1(Context context, @Nullable List<LawyerProfitBean> data) {
        super(R.layout.item_lawyer_profit, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerProfitBean item) {
        helper.setText(R.id.tv_title, item.serviceName);
        helper.setText(R.id.tv_time, item.insertTime);
        helper.setText(R.id.tv_price, "￥" + item.profitMoney);
    }

    @Override
    public List<?> getAdapterData() {
        return mData;
    }
}
