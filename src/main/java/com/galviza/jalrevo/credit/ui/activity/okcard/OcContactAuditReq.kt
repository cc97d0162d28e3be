package com.galviza.jalrevo.credit.ui.activity.okcard

/**
 * Body of the audit call that submits the contacts step: both contacts' relation labels, picked
 * names/numbers and typed names/numbers, and the user's own number.
 */
class OcContactAuditReq(
    val applyId: String?,
    val firstLabel: String?,
    val secondLabel: String?,
    val firstContactNameLabel: String?,
    val firstContactPhoneLabel: String?,
    val secondContactNameLabel: String?,
    val secondContactPhoneLabel: String?,
    val firstContactNameInput: String?,
    val firstContactPhoneInput: String?,
    val secondContactNameInput: String?,
    val secondContactPhoneInput: String?,
    val selfPhone: String?,
)
