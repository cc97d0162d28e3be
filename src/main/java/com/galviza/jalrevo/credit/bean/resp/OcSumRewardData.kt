/*
 * Two Long reward amounts, reward and totalReward, both non-nullable in this model.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcSumRewardData(
    val reward: Long,
    val totalReward: Long
)
