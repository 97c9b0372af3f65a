/*
 * Serializable holder that exposes a headline and its details text through getters only.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

import java.io.Serializable;

public class AdvisoryBean implements Serializable {

    private String headline;
    private String details;

    public String getHeadline() {
        return headline;
    }

    public String getDetails() {
        return details;
    }
}
