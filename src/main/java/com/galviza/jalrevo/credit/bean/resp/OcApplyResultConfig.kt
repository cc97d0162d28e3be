/*
 * Holds a single nullable stayQuota value, which is null when not given.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcApplyResultConfig(
        val stayQuota:Long? = null
)
