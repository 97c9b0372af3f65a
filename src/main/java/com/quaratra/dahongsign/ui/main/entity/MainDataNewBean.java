/*
 * Holds the home document counts as raw strings, plus a list of BannerListBean banner records.
 */
package com.quaratra.dahongsign.ui.main.entity;

import java.util.List;

public class MainDataNewBean {
    public String endSign;//进行中文档
    public String toSign;//待签署文档
    public String auditSealNum;//待审核
    public String launchcount;//审核失败
    public List<BannerListBean> bannerList;
}
