/*
 * Handles two switches on a CorePaymentPreviewActivity that exclude each other. When the user
 * turns one on, the selected coupon is cleared and the other switch is turned off; when the user
 * turns it off, the coupon item's coupon becomes the selection again. In both cases the coupon row
 * is redrawn and the presenter is asked for a new preview, built from the payment method's account
 * type and both switch states.
 */
package com.galviza.jalrevo.core.ui.activity

import android.widget.CompoundButton
import app.payment.CorePaymentPreviewPresenter

class PaymentSwitchListener(
    private val activity: CorePaymentPreviewActivity,
    private val switchType: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // 0 handles the discount switch, any other type the points switch
        when (switchType) {
            0 -> {
                // Only a change made while the button is pressed, that is by a touch, counts; a
                // check set without a press is ignored and sends no request.
                if (buttonView.isPressed) {
                    if (isChecked) {
                        //如果点击了开开关，需要保存起来selectedCoupon= null
                        activity.selectedCoupon = null
                        activity.getCouponItem()?.coupon=null
                        activity.getDiscountItem()?.updateSwitchState(false, activity.showAvailable)
                    } else {
                        activity.selectedCoupon = activity.getCouponItem()?.coupon
                    }
                    // In this branch the changed switch becomes the second argument of
                    // buildPreviewRequest and the discount item's switch the third; the other
                    // branch swaps these roles. If the presenter is null, no request is sent.
                    activity.getCouponItem()?.refreshView()
                    (activity.mPresenter as CorePaymentPreviewPresenter?)?.queryPreviewInfo(
                        activity.buildPreviewRequest(
                            CorePaymentPreviewActivity.accountTypeOf(
                                activity.selectedPayMethod
                            ),
                            isChecked,
                            activity.getDiscountItem().switchView.isChecked
                        )
                    )
                }
            }

            else -> {
                if (buttonView.isPressed) {
                    if (isChecked) {
                        activity.selectedCoupon = null
                        activity.getCouponItem()?.coupon = null
                        activity.getUsePointsItem()?.updateSwitchState(false, activity.showAvailable)
                    } else {
                        activity.selectedCoupon = activity.getCouponItem()?.coupon
                    }
                    activity.getCouponItem()?.refreshView()
                    (activity.mPresenter as CorePaymentPreviewPresenter?)?.queryPreviewInfo(
                        activity.buildPreviewRequest(
                            CorePaymentPreviewActivity.accountTypeOf(
                                activity.selectedPayMethod
                            ),
                            activity.getUsePointsItem().pointSwitch.isChecked,
                            isChecked
                        )
                    )
                }
            }
        }
    }
}
