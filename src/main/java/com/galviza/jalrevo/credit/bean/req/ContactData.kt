/*
 * Holds nickName, phone and tag as nullable read-only strings.
 */
package com.galviza.jalrevo.credit.bean.req

class ContactData(val nickName: String?, val phone: String?, val tag: String?)
