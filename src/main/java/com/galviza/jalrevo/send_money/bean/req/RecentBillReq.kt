package com.galviza.jalrevo.send_money.bean.req

import com.galviza.jalrevo.core.bean.req.CommonListReq

/**
 * Paged query of the split bills; condition filters them ("unfinished" for the open ones).
 */
class RecentBillReq : CommonListReq() {
    var condition: String? = null
}
