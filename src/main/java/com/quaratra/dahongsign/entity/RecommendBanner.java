/*
 * Two BannerListBean lists, one main and one second.
 */
package com.quaratra.dahongsign.entity;

import com.quaratra.dahongsign.ui.main.entity.BannerListBean;

import java.util.List;

public class RecommendBanner {
    public List<BannerListBean> mainBannerList;
    public List<BannerListBean> secondBannerList;
}
