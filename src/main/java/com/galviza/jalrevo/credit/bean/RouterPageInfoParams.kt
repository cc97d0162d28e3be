/*
 * Carries optional route parameters: apply id, route id, route path, scene and loan product. Each
 * defaults to null, so callers can pass only the ones they have by naming them.
 */
package com.galviza.jalrevo.credit.bean

class RouterPageInfoParams(
        @JvmField
        val applyId: String? = null,
        @JvmField
        val routeId: Int? = null,
        @JvmField
        val routePath: String? = null,
        @JvmField
        val scene: String? = null,
        @JvmField
        val loanProduct: String? = null
)
