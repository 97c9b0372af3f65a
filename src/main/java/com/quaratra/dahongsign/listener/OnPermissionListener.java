/*
 * Permission callback with onHead, which takes a string, and allGranted, which takes no arguments.
 */
package com.quaratra.dahongsign.listener;

public interface OnPermissionListener {
    void onHead(String head);

    void allGranted();
}
