/*
 * Holds the member id of a contact to add and the request source, through getters and setters.
 */
package com.galviza.jalrevo.core.bean.req;

public class AddContactReq {

    private String contactsMemberId;//新增联系人memberId
    /**
     * Nothing here sets a default, so a requestSource that is never set stays null.
     */
    private String requestSource; //1、缺省值：app；2：web

    public String getContactsMemberId() {
        return contactsMemberId;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setContactsMemberId(String contactsMemberId) {
        this.contactsMemberId = contactsMemberId;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }
}
