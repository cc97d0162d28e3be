/*
 * Fills the installment-upgrade screen from two kinds of response. Mode 0 takes a main-data
 * response, stores it on the activity and, when it has a config, writes styled text for terms,
 * daily interest, maximum amount and maximum loan days. Any other mode takes an installment
 * main-page response and switches the screen between a waiting state and an apply state: a reapply
 * tip, a disabled and shifted apply button and a hidden icon, or the reverse. Each path of that
 * second mode ends with the content layout made visible, failures included.
 */
package app.vellelix

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.view.setMargins
import app.view.setVisibleOrGone
import app.view.styledText
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLInstallmentLoanMainPageResp
import com.galviza.jalrevo.credit.bean.rsp.CLMainResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLUpGradeInstallmentAccountActivity
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * `mode` 0 expects a `CLMainResp`; every other value expects a `CLInstallmentLoanMainPageResp`.
 */
class UpgradeInstallmentObserver(
    val activity: CLUpGradeInstallmentAccountActivity,
    val mode: Int,
) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        when (mode) {
            0 -> activity.addSubscription(d)
            else -> activity.addSubscription(d)
        }
    }

    override fun onSuccess(t: Any?) {
        when (mode) {
            0 -> {
                val response = t as CLMainResp?
                activity.showLoadingDialog(false)
                if (response?.isSuccess == true && response.data != null) {
                    activity.mainData = response.data
                    // When the config is null the text views keep whatever they showed before, and
                    // only `mainData` is updated.
                    val config = response.data?.config
                    config?.also {
                        // The "0.0%" pattern multiplies by 100 and keeps one decimal, so 0.001 is
                        // shown as "0.1%".
                        val numberFormat = DecimalFormat("0.0%")
                        // The line is built from four styled pieces, with only the term count in
                        // the highlight color, so term 3, termSpan 30 and unit "D" read "Repay In
                        // 3 Terms Within 30 Days". Any unit other than "D" gives " Month",
                        // singular.
                        activity.repayTermsTv.value.text =
                            "Repay In".styledText(
                                color = Color.parseColor("#906948"),
                                fontFamily = "sans-serif-medium"
                            )
                                .append(
                                    " ${it.term} Terms".styledText(
                                        color = Color.parseColor("#FF9900"),
                                        fontFamily = "sans-serif-medium"
                                    )
                                )
                                .append(
                                    " Within".styledText(
                                        color = Color.parseColor("#906948"),
                                        fontFamily = "sans-serif-medium"
                                    )
                                )
                                .append(
                                    "${" ${it.termSpan}"}${if (it.termSpanUnit == "D") " Days" else " Month"}".styledText(
                                        color = Color.parseColor("#906948"),
                                        fontFamily = "sans-serif-medium"
                                    )
                                )
                        // A null `loanMinRatio` falls back to 0.001, which the format shows as
                        // "0.1%".
                        activity.dailyInterestTv.value.text =
                            numberFormat.format(it.loanMinRatio ?: 0.001)
                                .styledText(color = Color.parseColor("#FF9900"), bold = true, fontFamily = "sans-serif-medium")
                                .append(
                                    " Daily Interest".styledText(
                                        color = Color.parseColor("#906948"),
                                        fontFamily = "sans-serif-medium"
                                    )
                                )
                        // The maximum amount is the fixed constant passed here, not a value from
                        // the config.
                        activity.maxAmountTv.value.text = CommonUtils.getAmountThousandNoPointWithCurrency(
                            50000000L,
                            true
                        ).styledText(bold = true, fontFamily = "sans-serif-medium")
                        // The number is drawn at size 32 and its " Days" suffix at size 12, both
                        // in the primary text color.
                        activity.maxLoanDaysTv.value.text = "${it.maxLoanDays}".styledText(
                            colorRes = ColorRes.ppColorTextPrimary,
                            fontSize = 32,
                            bold = true,
                            fontFamily = "sans-serif-medium"
                        ).append(
                            " Days".styledText(
                                colorRes = ColorRes.ppColorTextPrimary,
                                fontSize = 12,
                                fontFamily = "sans-serif-medium"
                            )
                        )
                        val input = "days/term"
                        // With term 3, termSpan 30 and unit "D" this gives "3 Terms, 30
                        // days/term", and any other unit gives "month/term".
                        activity.termDescTv.value.text =
                            "${it.term} Terms, ${it.termSpan}${if (it.termSpanUnit == "D") " $input" else " month/term"}"
                    }
                } else {
                    ToastUtils.showShort(response?.respMsg)
                }
            }
            else -> {
                // This is a non-null cast, unlike the mode 0 cast above.
                val response = t as CLInstallmentLoanMainPageResp

                // A positive number of remaining days means the user has to wait before reapplying
                if (response.isSuccess && (response.data?.remainingDays ?: 0) > 0) {
                    val tipView: TextView = activity.reapplyTipTv.value
                    tipView.setVisibleOrGone(true)
                    // The date pattern uses an English locale, so the month abbreviation stays
                    // English whatever the device language is.
                    tipView.text =
                        "Please reapply for installment limit after ".styledText(
                            color = ContextCompat.getColor(activity, ColorRes.ppColorTextPrimary)
                        )
                            .append(
                                "${
                                    TimeUtils.millis2String(
                                        response.data?.remainingDate ?: 0L,
                                        SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                                    )
                                }".styledText(color = Color.parseColor("#FF9900"))
                            )
                    // `getApplyButton` may return null, and the safe call then skips both the
                    // disable and the margin change.
                    activity.getApplyButton()?.apply {
                        isEnabled = false
                        setMargins(getDp(36), 0, 0, 0)
                    }
                    activity.applyIconIv.value.setVisibleOrGone(false)
                    activity.contentLayout.setVisibleOrGone(true)
                } else {
                    // This branch undoes every change the waiting branch makes (tip, button state,
                    // margins, icon), so a later response without remaining days brings the apply
                    // state back.
                    activity.reapplyTipTv.value.setVisibleOrGone(false)
                    activity.getApplyButton()?.apply {
                        isEnabled = true
                        setMargins(0, 0, 0, 0)
                    }
                    activity.applyIconIv.value.setVisibleOrGone(true)
                    activity.contentLayout.setVisibleOrGone(true)
                }
            }
        }
    }

    /**
     * In the second mode a failure still shows the content layout, so the screen is not left
     * hidden when the request fails.
     */
    override fun onFailure(msg: String?) {
        when (mode) {
            0 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(msg)
            }
            else -> {
                ToastUtils.showShort(msg)
                activity.contentLayout.setVisibleOrGone(true)
            }
        }
    }

}
