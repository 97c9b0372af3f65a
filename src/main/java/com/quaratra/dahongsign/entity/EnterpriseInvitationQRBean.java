/*
 * Two QR code strings for enterprise invitations, kept as text.
 */
package com.quaratra.dahongsign.entity;

public class EnterpriseInvitationQRBean {
    public String enterpriseInvitationQR;
    public String addEnterpriseInvitationQR;
}
