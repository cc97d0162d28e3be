package com.galviza.jalrevo.qrcard.bean.resp

import android.os.Parcelable
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.parcelize.Parcelize

/**
 * The order a QR card application created, to be paid on the preview page.
 */
class ApplyQrCardResp(
    val data: ApplyQrCardResult?
) : CommonResult() {

    @Parcelize
    data class ApplyQrCardResult(
        val orderId: String? = null,
        val amount: Long = 0L,
        val total: Long = 0L
    ) : Parcelable
}
