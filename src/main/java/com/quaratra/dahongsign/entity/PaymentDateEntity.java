/*
 * Payment record id plus a nested Expend holding the QR code URL; getters only, and either value
 * may be null.
 */
package com.quaratra.dahongsign.entity;

public class PaymentDateEntity {
    private String id;
    private Expend expend;

    public String getId() {
        return id;
    }

    public Expend getExpend() {
        return expend;
    }

    public static class Expend {
        private String qrcode_url;

        public String getQrcode_url() {
            return qrcode_url;
        }
    }
}
