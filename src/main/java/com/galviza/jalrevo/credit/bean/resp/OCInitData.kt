package com.galviza.jalrevo.credit.bean.resp

/**
 * The start of a credit application: its id and the pages to open when it succeeds, is pending
 * or fails.
 */
class OCInitData(
    val applyId: String?,
    val successUrl: String?,
    val pendingUrl: String?,
    val errorUrl: String?,
)
