/*
 * Holds four nullable strings, each defaulting to null, so callers may omit any of them.
 */
package com.galviza.jalrevo.credit.bean

class HandleRouterParam(
    @JvmField val key: String?=null,
    @JvmField val routeInfo: String?=null,
    @JvmField val pageInfo: String?=null,
    @JvmField val other: String?=null,
)
