/*
 * Immutable account entry: sort and androidVersion are non-null primitives, while the four strings
 * may be null.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class AccountData(
    @JvmField val sort: Int,
    @JvmField val name: String?,
    @JvmField val value: String?,
    @JvmField val income: String?,
    @JvmField val androidIndexUrl: String?,
    @JvmField val androidVersion: Long
)
