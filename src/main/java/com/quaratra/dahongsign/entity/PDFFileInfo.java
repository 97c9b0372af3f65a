/*
 * Immutable record of one file: all four fields are set once in the constructor and only read
 * afterwards.
 */
package com.quaratra.dahongsign.entity;

/**
 * A document file found on the device; time is its last change, as shown in the list.
 */
public class PDFFileInfo {
    private String fileName;
    private String filePath;
    private long fileSize;
    /**
     * time is preformatted text, so sorting by it sorts strings rather than points in time.
     */
    private String time;

    public PDFFileInfo(String fileName, String filePath, long fileSize, String time) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.time = time;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTime() {
        return time;
    }
}
