package com.galviza.jalrevo.core.bean.req

/**
 * Asks for the UI resource values of the given keys.
 */
class QueryUiResourceReq(@JvmField val keys: List<String?>?)
