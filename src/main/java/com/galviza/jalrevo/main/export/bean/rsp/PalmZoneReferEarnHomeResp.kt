/*
 * Holds a refer-and-earn record with three target amounts, mostly read-only apart from the user
 * counts and msg, and is Serializable for Java serialization.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import java.io.Serializable

import kotlin.jvm.JvmField

class PalmZoneReferEarnHomeResp(
    @JvmField val actualAmt: Long,
    @JvmField val createTime: Long,
    @JvmField val endTime: Long,
    @JvmField val id: String?,
    @JvmField val phone: String?,
    @JvmField val remark: String?,
    @JvmField val status: Long,
    @JvmField val targetAmt1: Long,
    @JvmField val targetAmt2: Long,
    @JvmField val targetAmt3: Long,
    @JvmField val updateTime: Long,
    @JvmField val shareEnable: Boolean,
    @JvmField var userCount1: String?,
    @JvmField var userCount2: String?,
    @JvmField var userCount3: String?,
    @JvmField var msg: Long
) : Serializable {

    /**
     * A record counts as having card data only when id is neither null nor empty.
     */
    fun hasValidCardData():Boolean {
        return !id.isNullOrEmpty()
    }

    /**
     * True when either the second or third target is zero; for example targets 500, 0, 800 give
     * true.
     */
    fun isSingleLevelReward():Boolean {
        return targetAmt2 == 0L || targetAmt3 == 0L
    }

    class PalmZoneReferEarnHomeCardBean(@JvmField var middleValue: Long?) : Serializable
}
