/*
 * One reward entry linking a member to an invited friend, with the amount, the activation and
 * withdraw status codes, and Long timestamps.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcRewardListData(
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
