/*
 * Supplies the pages of the home popup banner: each BannerListBean becomes one page whose rounded
 * image shows that bean's popupImg. The banner library creates holders through onCreateHolder and
 * binds each page through onBindView. Both rely on the Context kept from the constructor.
 */
package com.quaratra.dahongsign.ui.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.main.entity.BannerListBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class PopBannerAdapter extends BannerAdapter<BannerListBean, PopBannerAdapter.TopLineHolder> {
    private final Context mContext;

    public PopBannerAdapter(Context context, List<BannerListBean> srcData) {
        super(srcData);
        this.mContext = context;
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.item_pop_banner));
    }

    @Override
    public void onBindView(TopLineHolder holder, BannerListBean data, int position, int size) {
        // Only popupImg is loaded, not showImg or bannerUrl. R.mipmap.default_banner is passed to
        // GlideUtils along with it.
        GlideUtils.loadImage(mContext, data.popupImg, holder.iv, R.mipmap.default_banner);
    }

    class TopLineHolder extends RecyclerView.ViewHolder {
        public RoundedImageView iv;

        public TopLineHolder(View view) {
            super(view);
            // The image view is looked up once for each created view, so every later bind of this
            // holder reuses it.
            iv = view.findViewById(R.id.iv);
        }
    }
}
