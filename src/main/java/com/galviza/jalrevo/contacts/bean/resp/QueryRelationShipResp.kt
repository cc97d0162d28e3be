/*
 * Mutable record of one relationship entry with Java-visible fields; all strings are nullable,
 * including relationship, which is a String here but an Int in the list responses.
 */
package com.galviza.jalrevo.contacts.bean.resp

import kotlin.jvm.JvmField

class QueryRelationShipResp (
    @JvmField var bindingHeadPortrait: String?,
    @JvmField var finalSource: String?,
    @JvmField var firstSource: String?,
    @JvmField var id: String?,
    @JvmField var memberId: String?,
    @JvmField var phone: String?,
    @JvmField var relationship: String?,
    @JvmField var relationshipPic: String?,
    @JvmField var remark: String?,
    @JvmField var uniqueName: String?,
    @JvmField var gmtCreatedTimestamp: Long,
    @JvmField var isFriend : Boolean
)
