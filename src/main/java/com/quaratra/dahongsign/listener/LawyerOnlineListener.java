/*
 * Callback with no arguments that signals an accid was lost.
 */
package com.quaratra.dahongsign.listener;

public interface LawyerOnlineListener {
    void onAccidLossListener();
}
