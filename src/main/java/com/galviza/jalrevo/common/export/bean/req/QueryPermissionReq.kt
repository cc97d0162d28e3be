/*
 * Carries a single nullable permission string, which the constructor requires to be passed.
 */
package com.galviza.jalrevo.common.export.bean.req

import kotlin.jvm.JvmField

class QueryPermissionReq(
    @JvmField
    var permission: String?
)
