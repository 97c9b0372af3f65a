/*
 * Plain string fields for a share card; nothing here checks or builds them.
 */
package com.quaratra.dahongsign.entity;

/**
 * Share card of a contract. jumpAddress is a path on the server, miniUrl a mini-program page.
 */
public class ContractShareBean {
    public String image;
    public String title;
    public String content;
    public String jumpAddress;
    public String miniUrl;
}
