package com.galviza.jalrevo.core.bean

/**
 * H5 传入的理财利息开关值，存入 invest_interest_disable
 */
class InterestConfig {
    @JvmField
    var param: Int = 0
}
