/*
 * Shows advisory tips on the lawyer detail page, using each AdvisoryBean's headline as the title
 * and its details as the content.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.beans.AdvisoryBean;

import java.util.List;

/**
 * 律师详情提示 adapter
 */
public class LawyerNoticeAdapter extends BaseQuickAdapter<AdvisoryBean, BaseViewHolder> {

    /**
     * The constructor never assigns this, so it stays null.
     */
    Context context;

    public LawyerNoticeAdapter(@Nullable List<AdvisoryBean> data) {
        super(R.layout.item_lawyer_detail_tip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvisoryBean item) {
        helper.setText(R.id.item_title, item.getHeadline());
        helper.setText(R.id.item_content, item.getDetails());
    }
}
