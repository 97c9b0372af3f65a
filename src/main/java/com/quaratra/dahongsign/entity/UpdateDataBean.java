package com.quaratra.dahongsign.entity;

/**
 * App update info. appForce is a String while appType and id are ints, so compare each in its own
 * type.
 */
public class UpdateDataBean {

    /**
     * appForce : 1  0：否 1：是
     * appDesc : string （标题）
     * appLink : string （app 地址）
     * insertTime : 2022-04-14 16:42:12
     * appType : 1 设备类型   1：IOS   2：安卓
     * id : 10125
     * appVersion : 2.0.6  app版本号
     */

    public String appForce;
    public String appDesc;
    public String appLink;
    public String insertTime;
    public int appType;
    public int id;
    public String appVersion;

    /**
     * Getters exist only for these four fields; appType and id are read directly.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppForce() {
        return appForce;
    }

    public String getAppLink() {
        return appLink;
    }
}
