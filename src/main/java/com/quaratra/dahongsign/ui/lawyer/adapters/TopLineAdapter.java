/*
 * Feeds a scrolling banner of text lines, one per ranking name. Each line is inflated from
 * item_text and worded as a sentence around the name.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class TopLineAdapter extends BannerAdapter<String, TopLineAdapter.TopLineHolder> {
    public TopLineAdapter(List<String> mData) {
        super(mData);
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.item_text));
    }

    @Override
    public void onBindView(TopLineHolder holder, String data, int position, int size) {
        // A name "X" becomes "该律师入选X律师榜单". The position and size arguments are not used.
        holder.message.setText("该律师入选"+data+"律师榜单");
    }

    /**
     * Looks up the TextView once when the holder is created, so each bind only sets the text.
     */
    class TopLineHolder extends RecyclerView.ViewHolder {
        public TextView message;

        public TopLineHolder(@NonNull View view) {
            super(view);
            message = (TextView) view.findViewById(R.id.message);
        }
    }
}
