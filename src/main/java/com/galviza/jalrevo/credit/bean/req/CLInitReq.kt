/*
 * Carries channelEnum, product and a required applySource; sn defaults null, phoneLockIsInstall
 * false.
 */
package com.galviza.jalrevo.credit.bean.req

class CLInitReq(
        val channelEnum: String?,

        val product: String?,

        val applySource: Int,

        val sn: String? = null,

        val phoneLockIsInstall:Boolean? = false
) {

    /**
     * Named applySource codes; the constructor still accepts any Int.
     */
    companion object {
        const val APPLY_SOURCE_JALREVO = 2
        const val APPLY_SOURCE_INSTALLMENT = 7
    }
}
