package com.galviza.jalrevo.credit.bean.resp

/**
 * isSignature tells whether the user already signed the credit protocol.
 */
class SignProtocolResult(
    val isSignature: Boolean
)
