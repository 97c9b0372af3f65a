/*
 * Payment callback with separate position handlers for member items and for other items.
 */
package com.quaratra.dahongsign.listener;

public interface PaymentOnClickListener {
    void onMemberItemClick(int position);

    void onItemClick(int position);
}
