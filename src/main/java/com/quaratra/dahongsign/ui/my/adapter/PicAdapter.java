/*
 * Binds each picked LocalMedia item to an item_pic row by loading its path into the row's image
 * view through GlideUtils, with default_55 as the fallback image.
 */
package com.quaratra.dahongsign.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * Context given at construction and passed to GlideUtils for every image load.
     */
    private Context mContext;

    public PicAdapter(Context context, List<LocalMedia> data) {
        super(R.layout.item_pic, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LocalMedia item) {
        ImageView iv = ((ImageView) helper.getView(R.id.iv));
        // The media's path string is passed straight to the loader. No check is made for null or
        // empty paths.
        String path = item.getPath();
        GlideUtils.loadImage(mContext, path, iv, R.mipmap.default_55);
    }
}
