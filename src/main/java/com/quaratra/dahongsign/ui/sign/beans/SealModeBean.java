package com.quaratra.dahongsign.ui.sign.beans;

//印章列表
public class SealModeBean {

    /**
     * Selection state kept on the item itself. It starts false for every new instance.
     */
    public boolean isCheck = false;
    public String id;//电子印票id
    public String type;//印章类型：1 单位公章 2 法人章 3 财务专用章 4 部门章
    public String sealTypeName;//印章类型名称

}
