package com.quaratra.dahongsign.listener;

/**
 * A row was picked by its position; the same callback as OnClickListener, under the name some
 * screens use.
 */
public interface OnItemClickListener extends OnClickListener {
}
