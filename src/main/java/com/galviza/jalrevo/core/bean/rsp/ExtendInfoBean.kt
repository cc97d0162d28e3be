package com.galviza.jalrevo.core.bean.rsp

/**
 * A group-buy product's commodity extend info (commodityExtendInfoObject): every field the server
 * sends, kept under its own name.
 */
class ExtendInfoBean : HashMap<String, Any?>()
