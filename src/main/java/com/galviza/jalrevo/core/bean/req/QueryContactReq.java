/*
 * Identifies a contact to look up by member id, by phone, or by both, through getters and setters.
 */
package com.galviza.jalrevo.core.bean.req;

public class QueryContactReq {
    //如果phone和contactsMemberId都传，只校验phone
    private String contactsMemberId;
    /**
     * When phone is not set it stays null, so the member id decides the lookup.
     */
    private String phone;

    public String getContactsMemberId() {
        return contactsMemberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setContactsMemberId(String contactsMemberId) {
        this.contactsMemberId = contactsMemberId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
