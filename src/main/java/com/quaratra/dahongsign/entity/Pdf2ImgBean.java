package com.quaratra.dahongsign.entity;

/**
 * PDF to image result; imagePaths is one String, not a list.
 */
public class Pdf2ImgBean {
    /**
     * filePath : string
     * imagePaths : string
     */

    public String filePath;
    public String imagePaths;
}
