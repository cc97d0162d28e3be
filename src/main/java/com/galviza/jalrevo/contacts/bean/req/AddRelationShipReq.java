/*
 * A request with nine public string fields for a relationship entry; none are set or checked here,
 * so unset ones stay null.
 */
package com.galviza.jalrevo.contacts.bean.req;

public class AddRelationShipReq {
    public String id;
    public String phone;
    public String remark;
    public String relationship;
    public String bindingmemberid;
    public String firstSource;
    public String finalSource;
    public String uniqueName;
    public String newPhone;
}
