/*
 * Serializable so the three fields can be passed between screens in an Intent.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;

/**
 * The legal person to verify by face for an enterprise certification.
 */
public class EnterpriseCertificationBean implements Serializable {
    public String idcard;
    public String legalPerson;
    public String enterpriseId;
}
