package com.galviza.jalrevo.teller.bean

/**
 * A failed request as a page shows it: the response code and the message for the user.
 */
class ErrorInfo(
    var errorCode: String? = null,
    var errorMsg: String? = null,
)
