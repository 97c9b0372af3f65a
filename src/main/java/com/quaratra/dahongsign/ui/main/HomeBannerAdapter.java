/*
 * Feeds BannerListBean items to a Banner view. Each page is inflated from item_home_banner, and
 * only the item's showImg is loaded into the page's rounded image, with default_banner shown as
 * the placeholder.
 */
package com.quaratra.dahongsign.ui.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.main.entity.BannerListBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<BannerListBean, HomeBannerAdapter.TopLineHolder>  {

    /**
     * Context handed to GlideUtils for every page load; it is supplied at construction.
     */
    private final Context mContext;

    public HomeBannerAdapter(Context context,List<BannerListBean> list) {
        super(list);
        this.mContext = context;
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup viewGroup, int i) {
        // BannerUtils.getView inflates the page layout against the banner's parent viewGroup.
        return new TopLineHolder(BannerUtils.getView(viewGroup, R.layout.item_home_banner));
    }

    @Override
    public void onBindView(TopLineHolder topLineHolder, BannerListBean bannerListBean, int i, int i1) {
        // Only showImg is read from the item; pages render nothing else.
        GlideUtils.loadImage(mContext, bannerListBean.showImg, topLineHolder.iv, R.mipmap.default_banner);
    }

    /**
     * The holder looks up the image view once, so binding does not search the view tree again for
     * each page.
     */
    class TopLineHolder extends RecyclerView.ViewHolder {
        public RoundedImageView iv;
        public TopLineHolder(@NonNull View itemView) {
            super(itemView);
            // The page layout must contain R.id.iv, otherwise iv stays null and binding fails.
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
