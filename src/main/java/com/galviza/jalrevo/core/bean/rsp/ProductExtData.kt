package com.galviza.jalrevo.core.bean.rsp

/**
 * A group-buy product's third-party special info (thirdPartySpecialInfoObject): every field the
 * server sends, kept under its own name.
 */
class ProductExtData : HashMap<String, Any?>()
