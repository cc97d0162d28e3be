package com.galviza.jalrevo.send_money.bean.resp

/**
 * A split-bill group: its members and the latest orders of its bills.
 */
class AABillGroupResp {
    var groupName: String? = null
    var memberList: List<GroupMember>? = null
    var splitBillOrderBos: List<SplitBillOrderBoBean>? = null

    class GroupMember {
        var memberId: String? = null
        var fullName: String? = null
        var headPhoto: String? = null
        var phone: String? = null
        var createTime: Long = 0
    }
}
