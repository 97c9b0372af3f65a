/*
 * Formats byte counts for display using steps of 1024, with two decimals above the byte range.
 */
package com.quaratra.dahongsign.utils;

import java.text.DecimalFormat;

/**
 * Helpers for the document picker.
 */
public class PDFUtil {

    /**
     * A file size for display, e.g. 1536 gives "1.50KB".
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero or a negative size shows "0B". Sizes under 1024 print as whole bytes. 1048576 shows
        // "1.00MB", and anything of 1024 GB or more stays in GB, such as "5120.00GB".
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        return df.format((double) size / 1073741824) + "GB";
    }
}
