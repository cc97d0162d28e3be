package com.galviza.jalrevo.main.export.bean.rsp

/**
 * Whether the member's account guarantee is in force.
 */
class GuaranteeQueryRsp {
    var guaranteeSuccess: Boolean = false
}
