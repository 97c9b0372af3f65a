/*
 * Serializable, so a signing result can be passed whole in Intent or Bundle extras.
 */
package com.quaratra.dahongsign.ui.sign.beans;

import java.io.Serializable;

public class SigningSuccessBean  implements Serializable {

    public String qrcode;
    public String signType;
    public String signatory;
    public String ccUser;
    public String contractSignId;
    public String sponsor;
}
