/*
 * Binds today's free templates to the rows of an auto-scrolling list. It reports a near-endless
 * item count and folds each adapter position back onto the backing list with a modulo, so the rows
 * repeat in a loop. Each row shows the product name. A click passes the index in the backing list,
 * not the adapter position, to the listener given through setOnItemClickListener.
 */
package com.quaratra.dahongsign.view.autopollrecycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.ui.square.beans.ExemptionTodayBean;

import java.util.List;

/**
 * Today's free templates for the auto-scrolling list: the rows repeat without end, and a click
 * reports the index in the list.
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ExemptionTodayBean> mList;
    private OnClickListener onItemClickListener;

    public AutoPollAdapter(Context context, List<ExemptionTodayBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_auto_poll, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position wraps around the list; e.g. with 3 templates, position 7 gives index 1, and
        // that index is also what the click listener receives.
        int index = position % mList.size();
        holder.tvName.setText(mList.get(index).getServiceProductName());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list reports no rows, so onBindViewHolder never takes a modulo by a size of
        // zero.
        return mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
