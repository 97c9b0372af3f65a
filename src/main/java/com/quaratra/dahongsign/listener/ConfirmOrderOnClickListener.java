/*
 * Callback invoked with a ConfirmOrderBean when an order is confirmed.
 */
package com.quaratra.dahongsign.listener;

import com.quaratra.dahongsign.entity.ConfirmOrderBean;

public interface ConfirmOrderOnClickListener {

    void onConfirmClick(ConfirmOrderBean mConfirmOrderBean);
}
