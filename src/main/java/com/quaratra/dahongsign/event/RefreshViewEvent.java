/*
 * Carries a star domain id and a choose type that never change, because both are set only in the
 * constructor and read only through getters.
 */
package com.quaratra.dahongsign.event;

public class RefreshViewEvent {
    private String starDomainId;
    private String chooseType;

    public RefreshViewEvent(String starDomainId,String chooseType) {
        this.starDomainId = starDomainId;
        this.chooseType = chooseType;
    }

    public String getStarDomainId() {
        return starDomainId;
    }

    public String getchooseType() {
        return chooseType;
    }
}
