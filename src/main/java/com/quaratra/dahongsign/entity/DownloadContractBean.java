/*
 * The contract file, contractName and operationName, all kept as text.
 */
package com.quaratra.dahongsign.entity;

/**
 * A contract to download, as the web page sends it.
 */
public class DownloadContractBean {
    public String contractFile;
    public String contractName;
    public String operationName;
}
