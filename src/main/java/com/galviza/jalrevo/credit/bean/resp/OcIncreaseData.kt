/*
 * Holds one credit quota change entry with its type, amount, time and description.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcIncreaseData (
    val calculateType:Int?,
    val changeQuota:Long?,
    val createTime:Long?,
    val desc:String?
)
