/*
 * Describes one operator by code, logo and name; any of the three may be null.
 */
package com.galviza.jalrevo.teller.bean

data class WAECOperatorBean(
        val code: String?,
        val logo: String?,
        val name: String?
)
