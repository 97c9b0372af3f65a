/*
 * List of banner items for a popup, with an int popup type.
 */
package com.quaratra.dahongsign.entity;

import com.quaratra.dahongsign.ui.main.entity.BannerListBean;

import java.util.List;

public class PopListBean {
    public List<BannerListBean> popupList;
    public int popupType;

}
