/*
 * Holds the server's reply to a refer-earn withdrawal creation as read-only fields, each exposed
 * with @JvmField so Java code reads them as plain fields; only remark and status may be null.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class ReferEarnWithDrawCreateResp(
    @JvmField val amount: Long,
    @JvmField val createTime: Long,
    @JvmField val headPortrait: String,
    @JvmField val id: Long,
    @JvmField val memberId: String,
    @JvmField val memberName: String,
    @JvmField val orderNo: String,
    @JvmField val phone: String,
    @JvmField val referId: String,
    @JvmField val remark: String?,
    @JvmField val status: Int?,
    @JvmField val commentTips: String,
    @JvmField val bindTips: String,
    @JvmField val updateTime: Long,
    @JvmField val bindCardEnable: Boolean,
    @JvmField val commentEnable: Boolean
)
