/*
 * Holds a teen status code and the latest application record, if any.
 */
package com.galviza.jalrevo.account.bean.rsp

import kotlin.jvm.JvmField

class QueryTeenStatusRsp {
    @JvmField
    var teenStatus: Int = 0
    @JvmField
    var lastApplyOrderRecord: TeenAuthRecord? = null
}
