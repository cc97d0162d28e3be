package com.galviza.jalrevo.credit.bean.resp

/**
 * Body of the apply audit result (CLQueryApplyAuditResultResp): the items the audit returned as
 * not passed, each with the item it concerns and the reason.
 */
class Data(
    val ngReturnResultDetailList: List<AuditResultDetail?>?
)

/**
 * One item of the audit that did not pass: [auditItem] names the checked item (face, contact, ...),
 * [reason] is the text shown to the user.
 */
class AuditResultDetail(
    val auditItem: String?,
    val reason: String?
)
