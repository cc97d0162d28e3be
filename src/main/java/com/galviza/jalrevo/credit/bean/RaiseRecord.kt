/*
 * Records one quota change entry: the amount, a change type code, a description and a creation
 * time.
 */
package com.galviza.jalrevo.credit.bean

class RaiseRecord(
    @JvmField
    val changeQuota: Long?,//提额、降额金额
    @JvmField
    val calculateType: Int?,// 变更类型
    @JvmField
    val desc: String?,//备注说明
    @JvmField
    val createTime: Long?//创建时间
)
