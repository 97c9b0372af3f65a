/*
 * Three tip strings, keyed one, two and three.
 */
package com.quaratra.dahongsign.entity;

public class ModelTipBean {
    public String keyOne;
    public String keyTwo;
    public String keyThree;
}
