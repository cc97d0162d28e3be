/*
 * Handles a successful coupon claim for ModelActivityBannerWithCoupon. Type 0 treats the data as a
 * list of claimed package items, and any other type treats it as one item that may be null. Both
 * paths hide the parent's loading dialog, reload the banner and show a CouponClaimResultDialog
 * (for a single item, only when it is non-null), then tell the listener the claim is complete.
 */
package teller.coupon

import android.content.Context
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.ui.dialog.CouponClaimResultDialog
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon

internal class CouponClaimCallback(
        private val parent: ModelActivityBannerWithCoupon,
        private val context: Context,
        private val type: Int  // 0: 优惠券包, 1: 优惠券
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when(type) {
            0 -> {
                val couponItemList = data as List<BillerCouponItemBean>
                parent.showLoadingDialog?.invoke(false)
                parent.loadBannerWithCoupon()

                val dialog = CouponClaimResultDialog(context)
                // Only the package path sets a coupon type on the dialog; the single-coupon path
                // below sets none.
                dialog.setCouponType(BannerCouponTypes.TYPE_COUPON_PACKETAGE_ITEM)
                        .setCouponItem(couponItemList)
                        .setResultCallback {
                            dialog.dismiss()
                        }
                        .show()

                parent.mListener?.onCouponClaimComplete()
            }
            else -> {
                val couponItem = data as BillerCouponItemBean?
                parent.showLoadingDialog?.invoke(false)
                parent.loadBannerWithCoupon()

                if (couponItem != null) {
                    val dialog = CouponClaimResultDialog(context)
                    dialog.setCouponItem(listOf(couponItem))
                            .setResultCallback {
                                dialog.dismiss()
                                // The claimed coupon is put to use only after the user closes the
                                // result dialog, as tapping a claimed coupon does.
                                parent.mListener?.onCouponUseClick(couponItem.institutionIdList, couponItem.limitAmt ?: 0L)
                            }
                            .show()
                }
                // Completion is reported even when the claimed item is null and no dialog appears.
                parent.mListener?.onCouponClaimComplete()
            }
        }
    }
}
