/*
 * Carries a single nullable Boolean result, which may be absent.
 */
package com.galviza.jalrevo.credit.bean.resp

class SignedProtocolRes(val result:Boolean?)
