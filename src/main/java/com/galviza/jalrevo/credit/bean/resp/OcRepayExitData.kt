/*
 * Exit data with a nullable needPop flag and type, plus a non-null config.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcRepayExitData(
    val needPop: Boolean?,
    val type: Int?,
    val config: OcRepayExitConfig
)
