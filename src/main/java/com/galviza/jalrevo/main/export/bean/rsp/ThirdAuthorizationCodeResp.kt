package com.galviza.jalrevo.main.export.bean.rsp

/**
 * The third-party authorization answer. Its one reader hands the whole answer on to the merchant
 * page as JSON, so every key the server returns is kept as it came.
 */
class ThirdAuthorizationCodeResp : HashMap<String, Any?>()
