/*
 * A request holding a phone and an int needHistoryRelationship, which defaults to 0 when unset.
 */
package com.galviza.jalrevo.contacts.bean.req;

public class QueryLastRelationShipReq {
    public String phone;
    public int needHistoryRelationship;

}
