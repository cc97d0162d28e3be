package com.galviza.jalrevo.jara_packet.bean.resp

/**
 * commentEnable is the only mutable field, so it can change after creation. Every other field
 * stays fixed.
 */
class ReferEarnWithDraw(
        @JvmField var commentEnable: Boolean,
        @JvmField val amount: Long,
        @JvmField val createTime: Long,
        @JvmField val headPortrait: String,
        @JvmField val id: Long,
        @JvmField val memberId: String,
        @JvmField val memberName: String,
        @JvmField val orderNo: String,
        @JvmField val phone: String,
        @JvmField val referId: String,
        @JvmField val remark: String,
        @JvmField val status: Int,
        @JvmField val updateTime: Long,
        // Dialog of a tapped row: its rich-dialog type, title and content, and the action value
        // (the bank card id for a risk failure).
        @JvmField val retype: Int = 0,
        @JvmField val title: String? = null,
        @JvmField val content: String? = null,
        @JvmField val action: String? = null
){
}
