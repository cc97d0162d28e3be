/*
 * A request with the contact member id and request source. Its only constructor requires both, so
 * there is no no-arg form.
 */
package com.galviza.jalrevo.contacts.bean.req;

public class AcceptContactReq {
    //被添加人信息
    public String contactsMemberId;


    public String requestSource;

    public AcceptContactReq(String contactsMemberId, String requestSource) {
        this.contactsMemberId = contactsMemberId;
        this.requestSource = requestSource;
    }
}
