/*
 * A chip's label plus an int type code from the listed set.
 */
package com.quaratra.dahongsign.entity;

/**
 * A shown filter chip. type: 1 my filter, 2 state, 3 launch time, 4 finish time.
 */
public class ContractFilterBean {
    public String name;
    public int type;
}
