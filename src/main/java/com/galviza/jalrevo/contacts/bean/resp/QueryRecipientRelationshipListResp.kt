/*
 * Read-only pair of a numeric relationship code and its nullable name.
 */
package com.galviza.jalrevo.contacts.bean.resp

import kotlin.jvm.JvmField

class QueryRecipientRelationshipListResp(
    @JvmField val relationship: Int,
    @JvmField val relationshipName: String?
)
