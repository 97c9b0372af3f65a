/*
 * Holds one template parameter: a name, a type code, and a value that callers can overwrite with
 * setAttributeValue. childList nests further parameters of the same shape, so a group can contain
 * its own fields.
 */
package com.quaratra.dahongsign.ui.sign.beans;

import java.util.List;

/**
 * A template parameter; a group holds its fields in childList. attributeType "1" is a date.
 */
public class ParentEntity {
    private String attributeName;
    private String attributeValue;
    private String attributeType;
    private List<ParentEntity> childList;

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public List<ParentEntity> getChildList() {
        return childList;
    }
}
