/*
 * Holds a reward exchange result code and message as plain fields.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class TaskCenterRewardResultBean {
    @JvmField
    var exchangeResult: Int? = null
    @JvmField
    var responseMsg: String? = null
}
