/*
 * Turns result states from asynchronous cash-box requests into feedback on CashBoxMainFragment,
 * acting as a one-argument function whose mode is fixed at construction. Mode 0 reads a success
 * payload as CashCouponWriteOffResp and may show a coupon success or fail dialog. Any other mode
 * reads it as CommonResult from turning on auto-save. In both modes a loading state shows the
 * loading dialog on baseFragment, and a success or error hides it before anything else runs.
 * Result dialogs go through mainFragment's child fragment manager.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.custom_view.dialog.createDialog
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.resp.CashCouponWriteOffResp
import app.valrebex.dialog.CouponFailDialogFactory
import app.valrebex.dialog.CouponSuccessDialogFactory
import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveSuccessDialogFragment
import com.galviza.jalrevo.util.ToastUtils
import app.util.AppCommonUtils

/**
 * Implements Function1 so an instance can be passed wherever an (Any?) -> Unit callback is
 * expected.
 */
class CashBoxResultHandler(val baseFragment: CashBoxMainFragment, val mainFragment: CashBoxMainFragment, val mode: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The incoming value must be a ResultState, since null or any other type makes the
                // cast throw. ResultState subtypes other than the three handled here do nothing.
                when (val data = p1 as ResultState<*>) {
                    is LoadingState -> {
                        baseFragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        baseFragment.showLoadingDialog(false, true)
                        (data.data as CashCouponWriteOffResp).data?.apply {
                            // Nothing is shown unless data and couponAmount are present and the
                            // amount is positive. For example, an amount of 0, or a status other
                            // than 2 or 3, only hides the loading dialog.
                            couponAmount?.let {
                                if (it > 0) {
                                    when(status){
                                        2 -> {
                                            CouponSuccessDialogFactory.newInstance(
                                                it,
                                                AppCommonUtils.isDarkMode()
                                            ).show(mainFragment.childFragmentManager, "showCongratulationsDialog")
                                        }
                                        3 -> {
                                            CouponFailDialogFactory.newInstance(
                                                it,
                                                AppCommonUtils.isDarkMode()
                                            ).show(mainFragment.childFragmentManager, "showFailDialog")
                                        }
                                        else -> {

                                        }
                                    }
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        baseFragment.showLoadingDialog(false, true)
                        // In this mode an error gives only a long toast with the error text and no
                        // dialog.
                        ToastUtils.showLong(data.error)
                    }
                }
            }

            else -> {
                when (val data = p1 as ResultState<*>) {
                    is LoadingState -> {
                        baseFragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        baseFragment.showLoadingDialog(false, true)
                        // A success payload that is not a CommonResult makes this cast throw.
                        val result = data.data as CommonResult
                        if (result.isSuccess) {
                            val dialog = TurnOnAutoSaveSuccessDialogFragment.newInstance()
                            // The close callback does nothing, so dismissing the dialog starts no
                            // follow-up.
                            val function: () -> Unit = {}
                            dialog.setDialogClosedClick(function)
                            dialog.show(
                                mainFragment.childFragmentManager,
                                "showTurnOnAutoSaveSuccessDialog"
                            )
                            // If autoTransferConfig is null the flag write is skipped, but the
                            // view update and the interstitial ad still run.
                            mainFragment.autoTransferConfig?.isAutoTransfer = 1
                            CashBoxMainFragment.updateAutoSaveView(mainFragment)
                            mainFragment.showInterstitialAd(true)
                        } else {
                            if ("fb_open_error_code" == result.respCode) {
                                // Only this response code gets the titled tips dialog, and only
                                // when respMsg is non-null. A null message shows no dialog.
                                result.respMsg?.let {
                                    CommonTipsDialogHelper.createDialog(
                                        mainFragment.resources.getString(R.string.mm_fb_open_code_title),
                                        it,
                                        mainFragment.resources.getString(com.galviza.jalrevo.core.R.string.core_confirm)
                                    ).show(
                                        mainFragment.childFragmentManager,
                                        "showErrorDialog"
                                    )
                                }
                            } else {
                                // Every other failure code, like a request error below, calls
                                // CashBoxMainFragment.showTurnOnAutoSaveDialog again.
                                CashBoxMainFragment.showTurnOnAutoSaveDialog(mainFragment)
                            }

                        }
                    }
                    is ErrorResult -> {
                        baseFragment.showLoadingDialog(false, true)
                        CashBoxMainFragment.showTurnOnAutoSaveDialog(mainFragment)
                    }
                }
            }
        }
    }
}
