/*
 * Serializable sell offer with seller identity, boxed amounts, a state code and a creation time
 * string, held behind plain accessors. It is the element type of the list that
 * SellOfferListResultTypeToken describes. Equality is decided by id alone, so two offers that
 * differ only in price or state still compare equal.
 */
package com.fenranix.shaobings.flow_corn_platform.bean;

import java.io.Serializable;

public class SellOffer implements Serializable {

    private String seller;
    private String sellername;
    private String sellerpicurl;
    private Integer price;
    private Integer commision;
    private Integer fluxm;
    private Integer id;
    private Integer state;
    private String ctime;

    /**
     * Equal only when both ids match, two null ids counting as a match. For example, offers with
     * id 7 and prices 100 and 120 are equal, while ids 7 and 8 are not.
     */
    @Override
    public boolean equals(Object o) {
        // flag starts true, and only the null, class-mismatch and id-mismatch branches clear it.
        boolean flag = true;
        if (this == o) {
            flag = true;
        } else {
            if (o == null) {
                flag = false;
            } else {
                // Comparing getClass means a subclass instance is never equal to a plain
                // SellOffer, even with the same id.
                if (getClass() != o.getClass()) {
                    flag = false;
                } else {
                    final SellOffer other = (SellOffer) o;
                    // Null-safe id check: when this id is null, the result is unequal only if the
                    // other id is non-null; otherwise Integer.equals compares the values.
                    if (getId() == null ? other.getId() != null : !getId().equals(other.getId())) {
                        flag = false;
                    }
                }
            }
        }
        return flag;
    }

    public Integer getCommision() {
        return commision;
    }

    public String getCtime() {
        return ctime;
    }

    public Integer getFluxm() {
        return fluxm;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPrice() {
        return price;
    }

    public String getSeller() {
        return seller;
    }

    public String getSellername() {
        return sellername;
    }

    public String getSellerpicurl() {
        return sellerpicurl;
    }

    public Integer getState() {
        return state;
    }

    public void setCommision(Integer commision) {
        this.commision = commision;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setFluxm(Integer fluxm) {
        this.fluxm = fluxm;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setSellername(String sellername) {
        this.sellername = sellername;
    }

    public void setSellerpicurl(String sellerpicurl) {
        this.sellerpicurl = sellerpicurl;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
