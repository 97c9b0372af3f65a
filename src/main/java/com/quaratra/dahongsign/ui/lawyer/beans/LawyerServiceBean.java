/*
 * Serializable service entry holding a name, a price kept as text, and a type code that is
 * compared as a string.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

import java.io.Serializable;

public class LawyerServiceBean implements Serializable {

    private String serviceName;
    private String servicePrice;
    private String type;//服务类别 0 付款 3 私聊 4 电话

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getType() {
        return type;
    }
}
