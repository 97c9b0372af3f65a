/*
 * Comment counts per filter as ints, each 0 until it is set.
 */
package com.quaratra.dahongsign.entity;

public class CommentTypeNumberBean {
    public int countAll;
    public int countNewest;
    public int countImg;
    public int countGood;
    public int countMedium;
    public int countNegative;
}
