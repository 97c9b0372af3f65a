package com.quaratra.dahongsign.entity;

/**
 * System setting; id is a boxed Integer and updateTime is untyped, so both may be null.
 */
public class SystemBean {

    /**
     * id : 101
     * systemKey : 1001
     * systemValue : app_upadte
     * systemMsg : app版本更新
     * insertTime : 2022-05-11 16:47:04
     * updateTime : null
     */

    public Integer id;
    public String systemKey;
    public String systemValue;
    public String systemMsg;
    public String insertTime;
    public Object updateTime;


}
