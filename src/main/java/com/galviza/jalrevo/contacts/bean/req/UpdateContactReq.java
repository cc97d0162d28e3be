/*
 * A request holding a contact member id, an alias and a favourite marker in private fields behind
 * plain getters and setters. isFavourite is a String rather than a boolean, so the caller decides
 * its text form, and any field never set stays null.
 */
package com.galviza.jalrevo.contacts.bean.req;

public class UpdateContactReq {

    private String contactsMemberId;
    private String alias;
    private String isFavourite;

    public String getAlias() {
        return alias;
    }

    public String getContactsMemberId() {
        return contactsMemberId;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setContactsMemberId(String contactsMemberId) {
        this.contactsMemberId = contactsMemberId;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

}
