/*
 * Each row binds one PersonSealBean: its name goes in the title, and its mBeanList goes in a
 * nested three-column grid run by a new SealManagerAdapter. The outer adapter holds the single
 * OnDeleteListener. Every inner grid forwards seal taps to it together with that grid's own
 * adapter, so the receiver knows which grid the seal came from.
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.PersonSealBean;
import com.quaratra.dahongsign.entity.SealBean;

import java.util.List;

/**
 * Seal groups (personal "1", enterprise "2"): a title, the personal group's add button, and the
 * group's seals; tapping a seal hands it to OnDeleteListener for managing.
 */
public class PersonSealManagerAdapter extends BaseQuickAdapter<PersonSealBean, BaseViewHolder> {
    private final Context mContext;
    private OnDeleteListener mOnDeleteListener;

    public PersonSealManagerAdapter(Context context, List<PersonSealBean> list) {
        super(R.layout.item_person_seal_manager, list);
        mContext = context;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonSealBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setGone(R.id.tv_add_seal, !TextUtils.equals("1", item.type));
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A fresh layout manager and inner adapter are set on every bind, so a recycled row never
        // keeps the grid of the group it showed before.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        SealManagerAdapter sealAdapter = new SealManagerAdapter(mContext, item.mBeanList);
        recyclerView.setAdapter(sealAdapter);
        sealAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener is read at click time, so one set after binding still gets taps; with
            // none set, taps do nothing.
            if (mOnDeleteListener != null) {
                mOnDeleteListener.onDelete(sealAdapter.getItem(position), sealAdapter);
            }
        });
    }

    public interface OnDeleteListener {
        void onDelete(SealBean sealBean, SealManagerAdapter sealAdapter);
    }
}
