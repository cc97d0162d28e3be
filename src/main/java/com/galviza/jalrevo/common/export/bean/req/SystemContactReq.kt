/*
 * Carries a single nullable type string, which the constructor requires to be passed.
 */
package com.galviza.jalrevo.common.export.bean.req

import kotlin.jvm.JvmField

class SystemContactReq(
    @JvmField
    var type: String?
)
