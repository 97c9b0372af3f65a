/*
 * Login response: the signed-in user's UserInfoBean and the session token.
 */
package com.quaratra.dahongsign.entity;

public class LoginBean {

    /**
     * signUsers : {"aboutUs":"string","accid":"997861","id":"string","isHide":"string","isLawyer":"string","isSaleman":"string","lawyerStatus":"string","phone":"string","signInTime":"2022-11-03T13:18:53.242Z","signNum":"string","userHeadimg":"string","userName":"string","userPhone":"string","userQrCode":"string"}
     * token : string
     */

    public UserInfoBean signUsers;
    /**
     * The token is a plain string, kept beside the user object.
     */
    public String token;

}
