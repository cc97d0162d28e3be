/*
 * Immutable holder for one log message, referenced by RelationShipLogListBean; @JvmField exposes
 * each property as a plain Java field without getters.
 */
package com.galviza.jalrevo.contacts.bean.resp

import kotlin.jvm.JvmField

class MemberRelationshipLogMessageDTO(
    @JvmField val title: String?,
    @JvmField val source: String?,
    @JvmField val text: String?,
    @JvmField val phone: String?,
    @JvmField val sendHeadPortrait: String?,
    @JvmField val self: Boolean,
    @JvmField val gmtCreatedTimestamp: Long
)
