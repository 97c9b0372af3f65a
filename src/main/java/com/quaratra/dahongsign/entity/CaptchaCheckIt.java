/*
 * Declares no fields, so parsing a reply into it keeps nothing.
 */
package com.quaratra.dahongsign.entity;

public class CaptchaCheckIt {
}
