/*
 * Carries a single nullable flowCode string, exposed to Java as a public field.
 */
package com.galviza.jalrevo.common.export.bean.req

import kotlin.jvm.JvmField

class AuthorizationReq {
    @JvmField
    var flowCode: String? = null
}
