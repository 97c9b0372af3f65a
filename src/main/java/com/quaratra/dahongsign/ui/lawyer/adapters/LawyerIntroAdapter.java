/*
 * Shows lawyer profile sections, each with a title and content. Where the content appears depends
 * on the section title and on whether any content is present.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.beans.IntroBean;

import java.util.List;

/**
 * 律师简介
 */
public class LawyerIntroAdapter extends BaseQuickAdapter<IntroBean, BaseViewHolder> {

    Context context;

    public LawyerIntroAdapter(Context context, @Nullable List<IntroBean> data) {
        super(R.layout.item_lawyer_detail_intro, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroBean item) {
        helper.setText(R.id.item_title, item.title);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // There are three cases, and each sets all three views because rows are recycled. Null or
        // empty content shows only the nested list. The title "教育背景" puts the content in
        // item_content. Any other title uses item_content2.
        if (TextUtils.isEmpty(item.content)) {
            helper.setGone(R.id.recycler_view, false);
            helper.setGone(R.id.item_content, true);
            helper.setGone(R.id.item_content2, true);
        } else {
            if (TextUtils.equals(item.title, "教育背景")) {
                helper.setText(R.id.item_content, item.content);

                helper.setGone(R.id.recycler_view, true);
                helper.setGone(R.id.item_content2, true);
                helper.setGone(R.id.item_content, false);
            } else {
                // For example, a section with another title and some text shows that text in
                // item_content2, while item_content and the list are gone.
                helper.setText(R.id.item_content2, item.content);

                helper.setGone(R.id.recycler_view, true);
                helper.setGone(R.id.item_content2, false);
                helper.setGone(R.id.item_content, true);
            }
        }
    }
}
