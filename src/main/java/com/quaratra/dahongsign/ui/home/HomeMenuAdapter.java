/*
 * Binds a list of MenuBean items to item_home_menu rows. For each row, convert loads the item's
 * resource id into iv_logo through Glide, center-cropped, and puts the item's name into tv_name.
 */
package com.quaratra.dahongsign.ui.home;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.MenuBean;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<MenuBean,BaseViewHolder> {
    /**
     * Context passed to Glide.with, which scopes each image request.
     */
    private Context mContext;
    public HomeMenuAdapter(Context context, List<MenuBean> data) {
        super(R.layout.item_home_menu, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {

        ImageView iv = helper.getView(R.id.iv_logo);
        // head_default is shown while the image loads and also if loading fails.
        Glide.with(mContext)
                .load(item.getResId())
                .placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default)
                .centerCrop()
                .into(iv);

        helper.setText(R.id.tv_name,item.getName());

    }

}
