/*
 * Read-only entry pairing an Int relationship code with a nullable memberId and phone.
 */
package com.galviza.jalrevo.contacts.bean.resp

import kotlin.jvm.JvmField

class QueryRelationshipListResp (
    @JvmField val relationship: Int,
    @JvmField val memberId: String?,
    @JvmField val phone: String?
)
