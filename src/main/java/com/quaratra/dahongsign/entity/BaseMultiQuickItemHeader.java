package com.quaratra.dahongsign.entity;

/**
 * Marks a header row in a mixed list.
 */
public class BaseMultiQuickItemHeader {
}
