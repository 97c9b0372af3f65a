/*
 * Pairs a contract file value with a contract image value, both set through the constructor.
 */
package com.quaratra.dahongsign.entity;

public class WatermarkBean {

    public WatermarkBean(String contractFile, String contractImg) {
        this.contractFile = contractFile;
        this.contractImg = contractImg;
    }

    public String contractFile;
    public String contractImg;

}
