package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.send_money.bean.AABillConfigBean

/**
 * The split bill configuration as the config service returns it.
 */
class AABillConfigResp {
    var keyValue: AABillConfigBean? = null
}
