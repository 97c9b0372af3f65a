/*
 * A one-method contract for laying out the one-key login page.
 */
package com.quaratra.dahongsign.utils.config;

/**
 * A layout of the one-key login page.
 */
public interface AuthPageConfig {

    void configAuthPage();
}
