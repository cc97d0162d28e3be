/*
 * Holds a guide configuration payload in which every field is nullable.
 */
package com.galviza.jalrevo.credit.bean.resp

/**
 * location3 and location13 are lists of Location, and location2 is the only Long field.
 */
data class OcGuideConfigData(
    val location1: String?,
    val location2: Long?,
    val location3: List<Location>?,
    val location6: String?,
    val location7: String?,
    val location9: String?,
    val location10: String?,
    val location11: String?,
    val location12: String?,
    val location13: List<Location>?
)
