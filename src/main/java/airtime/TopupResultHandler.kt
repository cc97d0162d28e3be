/*
 * Handles the loading, success and error results of one of two requests on the top-up result
 * screen, writing what it gets back into the activity. The mode chosen at construction decides how
 * a result is read: mode 0 reads top-up detail data and refreshes the result view. Any other mode
 * reads dialog settings and then shows one follow-up prompt, opens the auto top-up overlay route,
 * or shows an interstitial ad. Results arrive as plain Any? values and are cast to ResultState, so
 * the caller must pass only ResultState objects.
 */
package airtime

import app.teller.ResultAdCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.airtime.bean.AirtimeDetailData
import com.galviza.jalrevo.airtime.ui.TopupResultActivityV2
import com.galviza.jalrevo.common.export.bean.resp.DialogConfigSettingsResp
import com.galviza.jalrevo.common.export.dialog.EnableLoginPasswordDialog
import com.galviza.jalrevo.common.export.dialog.EnableTouchIdDialog
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils

/**
 * Mode 0 selects the detail branch and every other value selects the dialog-settings branch.
 */
internal class TopupResultHandler(v: TopupResultActivityV2, private val activity: TopupResultActivityV2, private val mode: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException for anything that is not a ResultState.
                // LoadingState is accepted and changes nothing.
                when (val action = p1 as ResultState<*>) {
                    is LoadingState -> {
                    }

                    is SuccessResult<*> -> {
                        val resp = action.data as CommonBeanResult<*>
                        // A null payload leaves detailData, autoRenewal and the view as they were.
                        val result = resp.data as AirtimeDetailData?
                        if (result != null) {
                            // All three steps run on every non-null detail: autoRenewal becomes
                            // true whatever the payload holds, and the fields are set before
                            // refreshResultView is called.
                            activity.detailData = result
                            activity.autoRenewal = true
                            activity.refreshResultView()
                        }
                    }

                    is ErrorResult -> {
                        // Errors only show a toast and leave the screen state unchanged.
                        ToastUtils.showLong(action.error)
                    }
                }
            }

            else -> {
                when (val action = p1 as ResultState<*>) {
                    is LoadingState -> {
                    }

                    is SuccessResult<*> -> {
                        val resp = action.data as CommonBeanResult<*>
                        val result = resp.data as DialogConfigSettingsResp?
                        if (result != null) {
                            // Style 1 shows the touch ID dialog, 4 the login password dialog and 7
                            // the auto top-up overlay. Any other style shows an interstitial ad.
                            when (result.style) {
                                1 -> {
                                    //弹压touch id弹框
                                    val dialog = EnableTouchIdDialog(activity)
                                    dialog.setOnEnableTouchIdListener(
                                        TopupResultTouchIdListener(activity, dialog)
                                    )
                                    dialog.show()
                                    // Keeping the dialog in activity.dialog lets a later settings
                                    // result see whether a prompt is still on screen before it
                                    // shows an ad.
                                    activity.dialog = dialog
                                }

                                4 -> {
                                    val dialog = EnableLoginPasswordDialog(activity)
                                    dialog.setOnEnableTouchIdListener(
                                        EnableLoginPasswordNavigator
                                    )
                                    dialog.show()
                                    activity.dialog = dialog
                                }

                                7 -> {
                                    // The auto-renewal fields are changed in place, so the object
                                    // read again for KEY_DATA below already carries network, icon
                                    // and phone. With no detailData, nothing is filled in and a
                                    // null parcelable is sent.
                                    val fields = activity.detailData?.autoRenewalOrderFields
                                    fields?.billerId = activity.detailData?.network
                                    fields?.billerLogo = activity.detailData?.icon
                                    fields?.phone = activity.detailData?.phone
                                    ARouter.getInstance()
                                        .build("/airtime/auto_topup_overlay")
                                        .withString(
                                            "orderNo",
                                            activity.orderNo
                                        ).withParcelable(
                                            "KEY_DATA", activity.detailData?.autoRenewalOrderFields
                                        )
                                        .navigation()
                                }

                                else -> {
                                    //不弹出提示框
                                    //显示插屏广告
                                    if (activity.dialog == null || !activity.dialog!!.isShowing) {
                                        // The ad shows only when no dialog is stored or the stored
                                        // one is no longer showing, so it never covers a prompt
                                        // from an earlier result.
                                        activity.interstitialAdView?.show(
                                            activity,
                                            ResultAdCallback(
                                                activity,
                                                2
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is ErrorResult -> {
                        // As in mode 0, an error only shows a toast.
                        ToastUtils.showLong(action.error)
                    }
                }
            }
        }
        // Every input returns Unit, because the function type declares Any?.
        return Unit
    }
}
