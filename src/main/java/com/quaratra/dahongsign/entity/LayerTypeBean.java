/*
 * Serializable id and name pair.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;

public class LayerTypeBean implements Serializable {
    public String id;
    public String name;
}
