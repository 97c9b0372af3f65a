package com.quaratra.dahongsign.entity;

/**
 * Real-name prompt; isPop is a String flag with sample value 1.
 */
public class RealNameTipBean {
    /**
     * keyword : JFWZ
     * isPop : 1
     * tips : string
     * reamNameNote : 由于平台合规要求，发起人需要做身份验证。我们不会存储你的个人信息，请放心实名
     */

    public String keyword;
    public String isPop;
    public String tips;
    public String reamNameNote;
}
