/*
 * Result of converting images to a PDF, with its file and image links.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class ImgToPdfResult {
    public String fileName;
    public String pdfUrl;
    public List<String> imgUrls;
}
