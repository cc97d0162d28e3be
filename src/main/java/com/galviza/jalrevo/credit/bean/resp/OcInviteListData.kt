/*
 * One invited-friend record; unlike the other beans here, every field is non-null, and all times
 * are Long values.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcInviteListData(
    val activeStatus: Int,
    val activeTime: Long,
    val amount: Long,
    val createTime: Long,
    val friendMemberId: String,
    val friendPhone: String,
    val id: Long,
    val inviteTime: Long,
    val memberId: String,
    val updateTime: Long,
    val withdrawStatus: Int
)
