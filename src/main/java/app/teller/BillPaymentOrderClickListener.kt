/*
 * Handles clicks on a bill payment order: the action code fixed at construction picks what a click
 * does with the order detail. Codes 0 and 2 copy the recharge PIN or redeem description to the
 * clipboard with a toast, code 1 opens the transaction receipt, and any other code decrypts the
 * redeem code and copies the plain text.
 */
package app.teller

import android.view.View
import app.resources9.CoreResourceRefs
import app.sorting.BillUtils
import app.util.CommonUtils
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.Strings as CustomViewStrings
import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp
import com.galviza.jalrevo.util.AESUtilsV3
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.util.ToastUtils

class BillPaymentOrderClickListener(
    val orderDetail: BillPaymentOrderDetailRsp,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val detail = orderDetail
        when (this.action) {
            0 -> {
                ToastUtils.showLong(CustomViewStrings.cv_copy_successful)
                ClipboardUtils.copyText(detail.rechargePIN)
            }

            1 -> {
                // Category "35" uses the biller logo, all others the order icon
                val logo = if (detail.categoryId == "35") {
                    detail.billerLogo ?: ""
                } else {
                    detail.icon ?: ""
                }
                BillUtils.openTransactionReceipt(logo, detail)
            }

            2 -> {
                // Only code 2 is guarded against rapid repeated clicks; a click judged too fast
                // does nothing.
                if (!CommonUtils.isRapidClick()) {
                    ClipboardUtils.copyText(detail.redeemDesc)
                    AppToolkit.showToast(CoreResourceRefs.ResourceIds.core_copy_success)
                }
            }

            else -> {
                val redeemCode = detail.redeemCode
                if (redeemCode != null) {
                    try {
                        // The AES key is the order number followed by the member id; if decryption
                        // throws, nothing is copied and no toast appears.
                        val aesKey = detail.orderNo + BaseApplication.get().user.memberId
                        val content = AESUtilsV3.decryptCBC(aesKey, redeemCode)
                        ClipboardUtils.copyText(content)
                        AppToolkit.showToast(CoreResourceRefs.ResourceIds.core_copy_success)
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }
}
