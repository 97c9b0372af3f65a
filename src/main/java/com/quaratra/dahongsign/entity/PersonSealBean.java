/*
 * Groups a list of SealBean under a type and a name.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class PersonSealBean {
    public String type;
    public String name;
    public List<SealBean> mBeanList;
}
