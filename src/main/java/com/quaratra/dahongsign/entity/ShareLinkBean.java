/*
 * Share link with an image, a title and an enterprise name.
 */
package com.quaratra.dahongsign.entity;

public class ShareLinkBean {
    public String url;
    public String img;
    public String title;
    public String enterpriseName;
}
