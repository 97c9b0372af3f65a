/*
 * Holds the reply to placing an order: the order ids, the nested payment record with its QR link,
 * the Alipay order string and, behind a getter, the WeChat app-pay fields.
 */
package com.quaratra.dahongsign.entity;

/**
 * An order placed for payment. paymentDate carries the pay QR link; orderString and appPayJson
 * are the Alipay and WeChat app-pay data.
 */
public class PayInfoEntity {
    public String orderNum;
    public String userOrderId;
    public PaymentDateEntity paymentDate;
    public String orderString;
    /**
     * Private with only a getter; getAppPayJson returns null when it was never set.
     */
    private AppPayJson appPayJson;

    public String getOrderNum() {
        return orderNum;
    }

    public AppPayJson getAppPayJson() {
        return appPayJson;
    }

    /**
     * Six read-only string fields; timestamp is kept as text rather than as a number.
     */
    public static class AppPayJson {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
