/*
 * One log list item: relationship as a String plus an optional MemberRelationshipLogMessageDTO,
 * which may be null.
 */
package com.galviza.jalrevo.contacts.bean.resp

import kotlin.jvm.JvmField

class RelationShipLogListBean(
    @JvmField var memberId: String?,
    @JvmField var phone: String?,
    @JvmField var relationship: String?,
    @JvmField var memberRelationshipLogMessageDTO: MemberRelationshipLogMessageDTO?
)
