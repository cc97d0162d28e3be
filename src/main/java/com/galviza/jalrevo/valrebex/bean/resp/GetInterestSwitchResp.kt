/*
 * Holds just the interest switch status, as a plain non-nullable Int.
 */
package com.galviza.jalrevo.valrebex.bean.resp

class GetInterestSwitchResp(
    //利息开关状态
    val switchStatus: Int
)
