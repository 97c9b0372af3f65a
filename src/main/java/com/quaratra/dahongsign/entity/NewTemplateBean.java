package com.quaratra.dahongsign.entity;

import java.io.Serializable;

/**
 * 描述：我的模板
 */
public class NewTemplateBean implements Serializable {
    public String modelImgUrls;//模版图片
    public String modelFileUrl;//模版文件路径
    public String modelName;//模版名称
    /**
     * type is a String, so compare it with "1" or "2", not with numbers.
     */
    public String type;//模版样式 1 列表展示 2:网格展示

}
