/*
 * Name and URL pair.
 */
package com.quaratra.dahongsign.entity;

public class ProtocolBean {
    public String name;
    public String url;
}
