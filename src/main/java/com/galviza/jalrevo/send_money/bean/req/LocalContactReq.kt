package com.galviza.jalrevo.send_money.bean.req

import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.send_money.bean.MemberRelationDto

/**
 * @Description: LocalContactReq  本地联系人Request
 */
data class LocalContactReq(
    var localPhoneList: List<MemberRelationDto>?
) : CommonListReq()
