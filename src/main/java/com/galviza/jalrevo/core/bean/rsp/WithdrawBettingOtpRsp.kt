package com.galviza.jalrevo.core.bean.rsp

/**
 * The data of the betting withdrawal OTP send; its callers only check the result's success.
 */
class WithdrawBettingOtpRsp
