/*
 * Share result with a friend link, image, URL, title and content.
 */
package com.quaratra.dahongsign.entity;

public class NewShareResultBean {
    public String friendShareUrl;
    public String shareImg;
    public String url;
    public String title;
    public String content;
}
