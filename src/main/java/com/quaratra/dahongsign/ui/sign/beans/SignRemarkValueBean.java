/*
 * One remark key and value tied to a signing through contractSigningId, all stored as strings.
 */
package com.quaratra.dahongsign.ui.sign.beans;

public class SignRemarkValueBean {

    public String id;
    public String contractSigningId;
    public String remarksKey;
    public String remarksValue;
    public String remarksNumber;
    public String writeFlag;
}
