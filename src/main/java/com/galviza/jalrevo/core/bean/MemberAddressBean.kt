/*
 * Immutable member address with nullable code and name pairs for area, lga and state, plus a
 * street line.
 */
package com.galviza.jalrevo.core.bean

class MemberAddressBean(
    @JvmField
    val areaName: String?,
    @JvmField
    val areaCode: String?,
    @JvmField
    val lgaCode: String?,
    @JvmField
    val lgaName: String?,
    @JvmField
    val stateCode: String?,
    @JvmField
    val stateName: String?,
    @JvmField
    val street: String?,
)
