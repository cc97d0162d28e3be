package com.galviza.jalrevo.core.bean

import com.galviza.jalrevo.contacts.bean.resp.QueryPhonesData

/**
 * A phone contact as the contacts query returns it.
 */
typealias PhoneContacts = QueryPhonesData
