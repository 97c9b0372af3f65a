/*
 * Holds the certificate fields as plain strings; the validity dates are not parsed.
 */
package com.quaratra.dahongsign.entity;

/**
 * A seal's CA certificate, shown by CaActivity.
 */
public class CABean {
    public String subject;//证书持有者
    public String issuer;//颁发机构
    public String serialNumber;//证书序列号
    public String startTime;//有效期开始
    public String endTime;//有效期结束
}
