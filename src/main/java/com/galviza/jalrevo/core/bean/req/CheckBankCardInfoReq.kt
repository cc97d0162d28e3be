/*
 * Immutable bank card check request that can be passed where SingleLiveData.Params is expected.
 * The companion constants give Int codes for verifyType and String codes for checkType.
 */
package com.galviza.jalrevo.core.bean.req

import com.galviza.jalrevo.core.base.SingleLiveData

class CheckBankCardInfoReq(
    @JvmField val verifyType: Int,
    @JvmField val bankCardNo: String,
    @JvmField val bankCode: String?,
    @JvmField val checkType: String

) : SingleLiveData.Params{
    companion object{
        /**获取OTP**/
        const val OTP_VERIFY = 0
        /**next**/
        const val NEXT_VERIFY = 1

        /**
         * These are Strings, unlike the Int verifyType codes above, so they must be compared as
         * text.
         */
        const val BANK_ACCOUNT = "1"
        const val BANK_CARD = "0"
    }
}
