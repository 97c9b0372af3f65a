/*
 * One feedback type, holding only its title text.
 */
package com.quaratra.dahongsign.entity;

public class FeedbackEntity {
    public String typeTitle;
}
