/*
 * All flags are strings compared as text; the other fields hold names, a QR code and the
 * enterprise id.
 */
package com.quaratra.dahongsign.entity;

/**
 * Result of a launched contract. signMyself "1": the user signs too; loginUserSignState "0": not
 * signed yet.
 */
public class ContractResultBean {
    public String launchName;
    public String ccUser;
    public String signatory;
    public String qrcode;
    public String enterpriseId;
    public String signMyself;
    public String loginUserSignState;
}
