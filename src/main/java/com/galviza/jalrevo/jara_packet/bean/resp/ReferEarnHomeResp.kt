/*
 * Carries the referral-earning home state: amounts, three target tiers with user counts, member
 * details, flags, and a group id that picks which popup variant to show. Being Serializable, it
 * can go through Java serialization only if every ReferEarnHomeCardBean in its card list is
 * Serializable too.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

import java.io.Serializable

class ReferEarnHomeResp(
        @JvmField val actualAmt: Long,
        @JvmField val createTime: Long,
        @JvmField val endTime: Long,
        @JvmField val headPortrait: String?,
        @JvmField val topAmountBg: String?,
        @JvmField val id: String?,
        @JvmField val memberId: String?,
        @JvmField val memberName: String?,

        @JvmField val nextAmt: Long,
        @JvmField val nextUserCount: String?,
        @JvmField val phone: String?,
        @JvmField val remark: String?,
        @JvmField val status: Long,
        @JvmField val targetAmt1: Long,
        @JvmField val targetAmt2: Long,
        @JvmField val targetAmt3: Long,

        @JvmField val updateTime: Long,
        @JvmField val upgradeFlag: Boolean,
        @JvmField val withdrawAmt: Long,
        @JvmField val shareEnable ://是否可以分享
        Boolean,
        @JvmField var userCount1: String?,
        @JvmField var userCount2: String?,
        @JvmField var userCount3: String?,
        @JvmField var popover: Int,
        @JvmField var msg: Long,
        @JvmField var groupId: String?,//1不展示，2展示弹窗1，3展示弹窗2，4展示弹窗3
        @JvmField var cardContextDTOS: MutableList<ReferEarnHomeCardBean>?,

) : Serializable {
    /**
     * These are the four group id values. Only groups 2 to 4 map to a dialog, so GROUP_1, any
     * other string, or null shows none.
     */
    companion object {
        const val ABTEST_GROUP_1 = "ABTEST_REpopwindow_1"
        const val ABTEST_GROUP_2 = "ABTEST_REpopwindow_2"
        const val ABTEST_GROUP_3 = "ABTEST_REpopwindow_3"
        const val ABTEST_GROUP_4 = "ABTEST_REpopwindow_4"
    }

    /**
     * Each isDialogNType compares groupId by string equality and returns false when groupId is
     * null; for example, ABTEST_REpopwindow_3 makes only isDialog2Type true.
     */
    fun isDialog1Type():Boolean{
        return groupId?.let { ABTEST_GROUP_2==it } ?: false
    }
    fun isDialog2Type():Boolean{
        return groupId?.let { ABTEST_GROUP_3==it } ?: false
    }
    fun isDialog3Type():Boolean{
        return groupId?.let { ABTEST_GROUP_4==it } ?: false
    }
    /**
     * True exactly when one of the three isDialog checks is true, so callers can test this first
     * and then pick the variant.
     */
    fun needShowDialog():Boolean{
        return groupId?.let { ABTEST_GROUP_2==it || ABTEST_GROUP_3==it || ABTEST_GROUP_4==it } ?: false
    }
    /**
     * Holds one card's nullable middle value; it is Serializable so that the enclosing response's
     * card list can be serialized.
     */
    class ReferEarnHomeCardBean(@JvmField var middleValue : Long?) : Serializable{

    }

}
