/*
 * Serializable share content: link, image, titles, text, and a mini-program path and URL.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;

public class NewShareBean implements Serializable {
    public String url;
    public String img;
    public String title;
    public String subTitle;
    public String content;
    public String miniSharePath;
    public String miniUrl;
}
