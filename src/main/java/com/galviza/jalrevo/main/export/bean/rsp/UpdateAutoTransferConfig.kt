/*
 * Wraps one nullable advert message, set at construction and mutable afterwards.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class UpdateAutoTransferConfig {
    constructor(advertMsg: String?) {
        this.advertMsg = advertMsg
    }

    @JvmField
    var advertMsg: String? = null
}
