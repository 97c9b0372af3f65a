/*
 * Compares two dotted numeric version strings part by part and reports which is newer, treating
 * missing trailing parts as zero and rejecting anything other than digits and dots.
 */
package com.quaratra.dahongsign.utils;

public class VersionUtils {

    /**
     * 比较版本号
     * 返回 -1：version1 较新；1：version2 较新；0：相同；-2：格式不合法
     */
    public static int compareVersions(String version1, String version2) {
        version1 = version1.trim();
        version2 = version2.trim();

        // Only digit groups joined by single dots pass, so "", "1.", "v1.2" or "1..2" give -2.
        // Leading zeros are allowed, so "1.02" equals "1.2".
        if (!version1.matches("[0-9]+(\\.[0-9]+)*") || !version2.matches("[0-9]+(\\.[0-9]+)*")) {
            return -2;
        }

        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int version1Len = version1Array.length;
        int version2Len = version2Array.length;
        int index = version1Len > version2Len ? version1Len : version2Len;

        int diff = 0;

        for (int i = 0; i < index; i++) {
            if (i < version1Len && i < version2Len) {
                // A part too large for an int still passes the pattern but makes parseInt throw
                // NumberFormatException.
                diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
                if (diff > 0) {
                    return -1;
                } else if (diff < 0) {
                    return 1;
                }
            } else if (version1Len > version2Len) {
                for (; i < version1Len; i++) {
                    diff = Integer.parseInt(version1Array[i]);
                    if (diff > 0) {
                        return -1;
                    }
                }
                return diff;
            } else if (version1Len < version2Len) {
                for (; i < version2Len; i++) {
                    diff = Integer.parseInt(version2Array[i]);
                    if (diff > 0) {
                        return 1;
                    }
                }
                return diff;
            }
        }
        return diff;
    }
}
