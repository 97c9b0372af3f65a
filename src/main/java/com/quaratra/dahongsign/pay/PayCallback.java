/*
 * Callback that the payment builders use to report a payment's success or failure.
 */
package com.quaratra.dahongsign.pay;

/**
 * 支付回调接口
 *
 */

public interface PayCallback {

    void onSuccess(String message);

    void onSuccess(String message,String type);

    void onFailed(String message);
}
