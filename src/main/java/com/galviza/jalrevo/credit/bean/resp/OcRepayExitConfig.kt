/*
 * Config nested in OcRepayExitData, holding a nullable creditLimit.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcRepayExitConfig(
    val creditLimit: Long?
)
