/*
 * Serializable aggregate of four int counters, one plain and three s-prefixed, each exposed
 * through a plain getter and setter. Because the fields are primitives, any value that is never
 * set reads as 0, not null.
 */
package com.fenranix.shaobings.flow_corn_platform.bean;

import java.io.Serializable;

public class SellSummary implements Serializable {
    private int fluxm;

    private int scommision;

    private int sfluxm;

    private int smoney;

    public int getFluxm() {
        return fluxm;
    }

    public int getScommision() {
        return scommision;
    }

    public int getSfluxm() {
        return sfluxm;
    }

    public int getSmoney() {
        return smoney;
    }

    public void setFluxm(final int fluxm) {
        this.fluxm = fluxm;
    }

    public void setScommision(final int scommision) {
        this.scommision = scommision;
    }

    public void setSfluxm(final int sfluxm) {
        this.sfluxm = sfluxm;
    }

    public void setSmoney(final int smoney) {
        this.smoney = smoney;
    }

}
