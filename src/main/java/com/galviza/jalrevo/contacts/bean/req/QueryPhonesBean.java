/*
 * Pairs a full name with a phone, both set by the constructor but left public and mutable.
 */
package com.galviza.jalrevo.contacts.bean.req;

public class QueryPhonesBean {
    public String fullName;
    public String phone;

    public QueryPhonesBean(String fullName, String phone) {
        this.fullName = fullName;
        this.phone = phone;
    }
}
