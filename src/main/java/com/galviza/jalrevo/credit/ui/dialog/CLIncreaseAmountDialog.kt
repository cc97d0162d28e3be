/*
 * Shows a dialog announcing a change to a credit product: either a longer loan term, or a change
 * to the loan amount, interest rate or service fee rate. When its button is tapped, it sends the
 * user onward. initViews binds the views and loads a background picked by loanProduct. For the
 * term case it fills the text from businessInfo; for every other dialogType it fills it from
 * okCardQuotaLogList. On the quota path, updateQuotaChangeView reduces the logs to flags, picks
 * one display branch and may clear jumpVelleLixBorrow, which onSecondClick later reads to choose
 * between the borrow flow and product-specific pages. Type-7/9 logs are also written to SPUtils
 * under a key built from the user's phone number.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.QuotaChange
import com.galviza.jalrevo.credit.bean.resp.CreditIncreaseInfo
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import logging.LogUtils
import app.loan.BorrowHelper
import app.drawee.AppUtils2
import spans.EventPoster as SpanTextHelper
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.GsonHolder
import app.util.IntentFactory
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone

/**
 * Takes all its inputs through the constructor. dialogType chooses the term or quota content.
 * loanProduct picks the background and the button's destination. businessInfo feeds the term
 * figures and the business-loan button text and jump. okCardQuotaLogList feeds every quota branch.
 * Missing nullable inputs fall back to 0 or to the layout's defaults in the code below.
 */
class CLIncreaseAmountDialog(
    context: Context,
    private val dialogType: String,
    private val loanProduct: String? = null,
    private val businessInfo: QueryLoanDialogPopUpsBean.BusinessInfo? = null,
    private val okCardQuotaLogList: List<CreditIncreaseInfo.Data.OkCardQuotaLog>? = null,
) : BaseDialog(context, R.layout.cs_cl_dialog_increase_amount) {

    /**
     * TAG labels every LogUtils call in this class; initViews chooses among the three background
     * addresses by loanProduct.
     */
    companion object {
        const val TAG = "CLIncreaseAmountDialog"
        const val URL_DIALOG_CARD_BG =
            "https://static.images.example/images/Group%201597884647fe46652e-c564-40.png"
        const val URL_DIALOG_BG =
            "https://static.images.example/images/img_amin291d9f5e-6620-4e.png"
        const val URL_DIALOG_BL_BG =
            "https://static.images.example/images/dialog_bg_business_loanc75d1430-c83f-4d.png"
    }

    /**
     * These view references start null and are filled by findViewById in initViews. The ?. calls
     * elsewhere skip any view the layout lacks, and both update methods are only called from
     * initViews after binding.
     */
    private var ivIncreaseAmountClose: ImageView? = null
    private var tvIncreaseAmountBtn: TextView? = null
    private var tvIncreaseAmountTips2: TextView? = null
    private var tvIncreaseAmountTips: TextView? = null
    private var layoutIncreaseAmountTips: View? = null
    private var tvIncreaseDialogAmount: TextView? = null
    private var tvIncreaseDialogTitle: TextView? = null
    private var ivIncreaseDialogBg: ImageView? = null

    /**
     * Decides onSecondClick's route. True, the default, leads to the home tab or the borrow flow;
     * anything else leads to the product pages. Only updateQuotaChangeView sets it to false, in
     * the type-6 branch and the type-13/14 branches, and the term-change path never touches it.
     * Because onSecondClick compares with == true, a null would act like false.
     */
    private var jumpVelleLixBorrow: Boolean? = true

    /**
     * Delegates all formatting to CommonUtils. Callers pass 0 when a log or its amount is null, so
     * a missing amount is still formatted as zero.
     */
    private fun amountFormat(amount: Long): String {
        return CommonUtils.getAmountThousandNoPointWithCurrency(amount, true)
    }

    /**
     * Turns a fraction into a percent string with at most two decimals and no trailing zeros.
     * BigDecimal(value) keeps the double's exact binary value, so 0.015 is really slightly below
     * it. Times 100 that is 1.4999…, which DecimalFormat's default half-even rounding at two
     * places makes 1.50, printed as "1.5%". An input of 0.05 gives "5%". Negative inputs keep
     * their sign, which is why every caller passes Math.abs of the ratio.
     */
    private fun percentage(value: Double): String {
        val bigDecimal = BigDecimal(value)
        val multiply = bigDecimal.multiply(BigDecimal(100))
        val format = DecimalFormat("#.##")
        format.minimumFractionDigits = 0
        return "${format.format(multiply)}%"
    }

    /**
     * Does the whole setup in one pass: bind views, start the background load, attach both
     * listeners, then fill the content. Content is filled last, and its quota path may set
     * jumpVelleLixBorrow or call dismiss() straight away.
     */
    override fun initViews() {
        LogUtils.log(TAG, 3, "dialogType=$dialogType, loanProduct=$loanProduct, businessInfo=$businessInfo")
        ivIncreaseAmountClose = findViewById(R.id.ivIncreaseAmountClose)
        tvIncreaseAmountBtn = findViewById(R.id.tvIncreaseAmountBtn)
        tvIncreaseAmountTips2 = findViewById(R.id.tvIncreaseAmountTips2)
        tvIncreaseAmountTips = findViewById(R.id.tvIncreaseAmountTips)
        layoutIncreaseAmountTips = findViewById(R.id.layoutIncreaseAmountTips)
        tvIncreaseDialogAmount = findViewById(R.id.tvIncreaseDialogAmount)
        tvIncreaseDialogTitle = findViewById(R.id.tvIncreaseDialogTitle)
        ivIncreaseDialogBg = findViewById(R.id.ivIncreaseDialogBg)

        // Compares loanProduct as an exact string. "JALREVO_CARD" and "JALREVO_BUSINESS_LOAN" each
        // get their own background; null or any other value, including "OK_CARD", gets the general
        // one.
        val url = when {
            loanProduct == "JALREVO_CARD" -> {
                URL_DIALOG_CARD_BG
            }
            loanProduct == "JALREVO_BUSINESS_LOAN" ->{
                URL_DIALOG_BL_BG
            }
            else -> {
                URL_DIALOG_BG
            }
        }

        // DiskCacheStrategy.ALL keeps both the fetched and the decoded image on disk, so later
        // loads of the same address can skip the network. The !! throws a NullPointerException if
        // the layout has no ivIncreaseDialogBg, unlike the ?. calls used for the other views.
        Glide.with(context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(ivIncreaseDialogBg!!)

        // Closing only dismisses the dialog; unlike the main button, it never navigates.
        ivIncreaseAmountClose?.setDebouncedClickListener {
            dismiss()
        }
        // The main button always goes through onSecondClick, which reads jumpVelleLixBorrow at tap
        // time, not when this listener is attached.
        tvIncreaseAmountBtn?.setDebouncedClickListener { v -> onSecondClick(v) }
        // Only the exact value "borrowCycleChange" selects the term view. Every other dialogType,
        // including unknown ones, takes the quota path, which closes the dialog if no log
        // qualifies.
        if(dialogType == "borrowCycleChange"){
            updateCycleChangeView()
        }else{
            updateQuotaChangeView()
        }

    }

    /**
     * Shows the new loan term from businessInfo: changeDays is the large figure and extendedDays
     * goes into the tip. With no businessInfo both read 0, so the dialog shows "0Days" and an
     * extension of 0 days. Example: changeDays 30 and extendedDays 7 give a large "30", a smaller
     * "Days", and the tip "Loan term extended by 7 days".
     */
    private fun updateCycleChangeView() {
        LogUtils.log(TAG, 3, "updateCycleChangeView >>>")
        tvIncreaseDialogTitle?.text = "Loan Term"

        val extendDays = businessInfo?.extendedDays ?: 0
        val currentDays = businessInfo?.changeDays ?: 0
        // SpanUtils applies each style to the segment appended just before it. So 36sp goes to the
        // number and 16sp sans-serif to "Days", with no space between them.
        tvIncreaseDialogAmount?.text =
            SpanUtils()
                .append(currentDays.toString())
                .setFontSize(36, true)
                .append("Days")
                .setFontSize(16, true)
                .setFontFamily("sans-serif")
                .create()

        // Shows the single tip layout and hides the two-line tip view, the same pairing the quota
        // branches use for single-tip content.
        layoutIncreaseAmountTips?.setVisibleOrGone(true)
        tvIncreaseAmountTips2?.setVisibleOrGone(false)

        tvIncreaseAmountTips?.let {
            var utils = ScreenHelpers.newSpan("Loan term extended by ")
                .setForegroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_black_immutable
                    )
                )

            // Appends the day count after the black-coloured prefix. setSpanText then gets the
            // ppColorWarning id along with the builder and the target view.
            utils = utils.append("$extendDays" + " days")
            SpanTextHelper.setSpanText(context, ColorRes2.ppColorWarning, utils, it)
        }
    }

    /**
     * Works in two stages. First it scans okCardQuotaLogList once, keeping per-group flags (bf for
     * types 7 and 9, ld for type 6, ir for type 13, limit for type 14) and the log to display;
     * null entries and other account types are skipped. Then a when picks the first matching
     * branch in a fixed priority, sets title, main figure, tips and button, and may clear
     * jumpVelleLixBorrow. If no flag is set, including for a null or empty list, the dialog
     * dismisses itself.
     */
    private fun updateQuotaChangeView() {
        LogUtils.log(TAG, 3, "updateQuotaChangeView >>>")
        // A null list skips the loop entirely, leaves every flag false and ends in the final
        // dismiss branch.
        val dataMap = okCardQuotaLogList
        // Every matching type-7/9/13/14 log replaces this one; type-6 logs are kept in ldQuotaLog
        var quotaLog: CreditIncreaseInfo.Data.OkCardQuotaLog? = null
        var ldQuotaLog: CreditIncreaseInfo.Data.OkCardQuotaLog? = null
        // Each flag group keeps only the values from the last log of its type in list order. A
        // later log of the same type overwrites an earlier one's flags, even setting them back to
        // false.
        var bfQuotaIncrease = false
        var bfIntRtUpward = false
        var bfSerFeeRtUpward = false

        var ldQuotaIncrease = false

        var irQuotaIncrease = false
        var irIntRtUpward = false

        var limitQuotaIncrease = false
        var limitIntRtUpward = false

        var hasRemainingDays = false
        // hasRemainingDays is taken from the log whose increase is shown.
        dataMap?.forEach {
            // A negative changedInterestRatio or changedServiceFeeRatio sets the IntRtUpward or
            // SerFeeRtUpward flag; a null change counts as 0 and sets nothing. Example: a type-7
            // log with changeQuota 5000, changedInterestRatio -0.01 and changedServiceFeeRatio 0
            // sets bfQuotaIncrease and bfIntRtUpward but not bfSerFeeRtUpward.
            when {
                (it != null && it.accountType == 7) || (it != null && it.accountType == 9) -> {
                    quotaLog = it
                    bfQuotaIncrease = (it.changeQuota ?: 0L) > 0L
                    bfIntRtUpward = (it.changedInterestRatio ?: 0.0) < 0
                    bfSerFeeRtUpward = (it.changedServiceFeeRatio ?: 0.0) < 0
                    // Runs for every type-7/9 log and overwrites the stored list each time, so the
                    // stored value comes from the last such log. It runs even when both flags are
                    // false, and then stores an empty list.
                    saveChangeData(bfQuotaIncrease, bfIntRtUpward, it)
                }

                // Type-6 logs set only the ld quota flag; their rate changes are not read here,
                // and they leave quotaLog alone.
                it != null && it.accountType == 6 -> {
                    ldQuotaLog = it
                    ldQuotaIncrease = (it.changeQuota ?: 0L) > 0L
                }

                it != null && it.accountType == 13 -> {
                    // Types 13 and 14 write the same quotaLog as types 7 and 9. In a mixed list, a
                    // branch chosen from the bf flags can therefore read its amounts from a later
                    // type-13/14 log, and the other way round.
                    quotaLog = it
                    irQuotaIncrease = (it.changeQuota ?: 0L) > 0L
                    irIntRtUpward = (it.changedInterestRatio ?: 0.0) < 0

                }

                it != null && it.accountType == 14 -> {
                    quotaLog = it
                    limitQuotaIncrease = (it.changeQuota ?: 0L) > 0L
                    limitIntRtUpward = (it.changedInterestRatio ?: 0.0) < 0
                }

            }
        }
        // Computed once from the final quotaLog; the type-6 branch below recomputes it after
        // swapping in ldQuotaLog.
        hasRemainingDays = (quotaLog?.remainingDays ?: 0) > 0

        // Branches are tested top to bottom and only the first match runs, so their order sets the
        // priority. In the example above (bfQuotaIncrease and bfIntRtUpward set, bfSerFeeRtUpward
        // false, no type-6 increase), cases 1 to 3 fail for want of bfSerFeeRtUpward and case 4 is
        // taken. The ir and limit branches are reached only when bfQuotaIncrease, ldQuotaIncrease
        // and bfIntRtUpward are all false.
        when {
            (bfQuotaIncrease && ldQuotaIncrease && bfIntRtUpward && bfSerFeeRtUpward) -> {
                LogUtils.log(TAG, 3, "case-------1-------")
                // quotaLog is the last matching type-7/9/13/14 log; type-6 logs are not used here.
                showCommonContent(quotaLog)
            }
            (!bfQuotaIncrease && ldQuotaIncrease && bfIntRtUpward && bfSerFeeRtUpward) -> {
                // Reached only when the bf logs raised no quota but a type-6 log did. The display
                // still reads quotaLog, not ldQuotaLog, and shows only the interest change.
                LogUtils.log(TAG, 3, "case-------2-------")
                showInterestAndServiceChange(quotaLog)
            }
            (bfQuotaIncrease && bfIntRtUpward && bfSerFeeRtUpward) -> {
                // Gives the same output as case 1, covering a bf quota rise with both rate flags
                // and no type-6 rise. showCommonContent does not display the service fee change
                // itself.
                LogUtils.log(TAG, 3, "case-------3-------")
                showCommonContent(quotaLog)
            }
            (bfQuotaIncrease && bfIntRtUpward) -> {
                // The main figure is the new total currQuota. The two-line tip lists changeQuota,
                // then the new interest rate followed by the struck-through previous rate.
                // Example: interestRatio -0.015 and preInterestRatio -0.02 show "1.5%" and a
                // crossed-out "2%".
                LogUtils.log(TAG, 3, "case-------4-------")
                tvIncreaseDialogTitle?.text = context.getString(R.string.cs_cl_loan_amount_title)
                tvIncreaseDialogAmount?.text = amountFormat(quotaLog?.currQuota ?: 0)
                layoutIncreaseAmountTips?.setVisibleOrGone(false)
                tvIncreaseAmountTips2?.setVisibleOrGone(true)

                tvIncreaseAmountTips2?.let {
                    // Math.abs makes stored negative ratios read as positive percentages, and a
                    // null ratio shows as "0%".
                    val intRatio = percentage(Math.abs(quotaLog?.interestRatio ?: 0.0))
                    val preRatio = percentage(Math.abs(quotaLog?.preInterestRatio ?: 0.0))

                    var utils = ScreenHelpers.newSpan("\u2981 Loan amount increased ")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_black_immutable
                            )
                        )
                        .append(amountFormat(quotaLog?.changeQuota ?: 0))
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorWarning
                            )
                        )
                        .append("\n")
                        .append("\u2981 Interest rate ")
                    // colorLastAndAppend receives the black colour id, the builder and the new
                    // rate. The warning colour and strikethrough calls come right after preRatio
                    // is appended.
                    utils = ScreenHelpers.colorLastAndAppend(
                        context,
                        R.color.text_color_black_immutable,
                        utils,
                        intRatio
                    )
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorWarning
                            )
                        )
                        .append(preRatio)
                        .setStrikethrough()
                    SpanTextHelper.setSpanText(
                        context,
                        ColorRes2.ppColorTextNormal,
                        utils,
                        it,
                    )
                }
            }
            (bfQuotaIncrease && bfSerFeeRtUpward) -> {
                // Mirrors case 4 but reads serviceFeeRatio and preServiceFeeRatio; the local named
                // intRatio holds the service fee rate here.
                LogUtils.log(TAG, 3, "case-------5-------")
                tvIncreaseDialogTitle?.text = context.getString(R.string.cs_cl_loan_amount_title)
                tvIncreaseDialogAmount?.text = amountFormat(quotaLog?.currQuota ?: 0)
                val intRatio = percentage(Math.abs(quotaLog?.serviceFeeRatio ?: 0.0))
                val preRatio = percentage(Math.abs(quotaLog?.preServiceFeeRatio ?: 0.0))

                layoutIncreaseAmountTips?.setVisibleOrGone(false)
                tvIncreaseAmountTips2?.setVisibleOrGone(true)

                tvIncreaseAmountTips2?.let {
                    var utils = ScreenHelpers.newSpan("\u2981 Loan amount increased ")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_black_immutable
                            )
                        )
                        .append(amountFormat(quotaLog?.changeQuota ?: 0))
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorWarning
                            )
                        )
                        .append("\n")
                        .append("\u2981 Service fees rate ")
                    utils = ScreenHelpers.colorLastAndAppend(
                        context,
                        R.color.text_color_black_immutable,
                        utils,
                        intRatio
                    )
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorWarning
                            )
                        )
                        .append(preRatio)
                        .setStrikethrough()
                    SpanTextHelper.setSpanText(
                        context,
                        ColorRes2.ppColorTextNormal,
                        utils,
                        it,
                    )
                }
            }
            (bfIntRtUpward && bfSerFeeRtUpward) -> {
                // Reached only with both bf rate flags set and neither bfQuotaIncrease nor
                // ldQuotaIncrease. Like case 2, it displays only the interest change.
                LogUtils.log(TAG, 3, "case-------6-------")
                showInterestAndServiceChange(quotaLog)
            }
            (bfQuotaIncrease) -> {
                // Quota-only rise on a bf log. This branch changes neither tip view's visibility,
                // so the layout's default applies; the text goes into tvIncreaseAmountTips.
                LogUtils.log(TAG, 3, "case-------7-------")
                tvIncreaseDialogTitle?.text = context.getString(R.string.cs_cl_loan_amount_title)
                tvIncreaseDialogAmount?.text = amountFormat(quotaLog?.currQuota ?: 0)
                tvIncreaseAmountTips?.let {
                    val tips = "Loan amount has increased "
                    val tips1 = "Including a temporary loan of "
                    // A positive remainingDays on the shown log switches the wording to a temporary
                    // loan.
                    it.text = SpanUtils().append(if (hasRemainingDays) tips1 else tips)
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_black_immutable
                            )
                        )
                        .append(amountFormat(quotaLog?.changeQuota ?: 0))
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorWarning
                            )
                        )
                        .appendImage(R.drawable.cs_cl_amount_increase_arrow_up_big)
                        .create()
                }
            }
            (ldQuotaIncrease) -> {
                LogUtils.log(TAG, 3, "case-------8-------")
                // Clearing the flag sends the button to the product pages in onSecondClick instead
                // of the borrow flow, and the button text becomes the core OK string.
                jumpVelleLixBorrow = false
                // From here the type-6 log replaces quotaLog, so the amounts and the recomputed
                // hasRemainingDays come from it. Example: remainingDays 3 switches the tip to the
                // temporary-loan wording, while 0 or null keeps "Flexi limit has increased ".
                quotaLog = ldQuotaLog
                hasRemainingDays = (quotaLog?.remainingDays ?: 0) > 0
                tvIncreaseDialogTitle?.text = context.getString(R.string.cs_cl_flexi_amount_title)
                tvIncreaseAmountBtn?.text = context.getString(com.galviza.jalrevo.core.R.string.core_ok)
                tvIncreaseDialogAmount?.text = amountFormat(quotaLog?.currQuota ?: 0)
                tvIncreaseAmountTips?.let {
                    val tips = "Flexi limit has increased "
                    val tips1 = "Including a temporary loan of "
                    it.text = SpanUtils().append(if (hasRemainingDays) tips1 else tips)
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_black_immutable
                            )
                        )
                        .append(amountFormat(quotaLog?.changeQuota ?: 0))
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorWarning
                            )
                        )
                        .appendImage(R.drawable.cs_cl_amount_increase_arrow_up_big)
                        .create()
                }
            }
            (bfIntRtUpward) -> {
                // Interest-rate-only change on a bf log. It renders the same content as
                // showInterestAndServiceChange: the new rate as the main figure and the previous
                // rate struck through at size 14.
                LogUtils.log(TAG, 3, "case-------9-------")
                tvIncreaseDialogTitle?.text =
                    context.getString(R.string.cs_cl_loan_interest_rate)

                layoutIncreaseAmountTips?.setVisibleOrGone(true)
                tvIncreaseAmountTips2?.setVisibleOrGone(false)

                val intRatio = percentage(Math.abs(quotaLog?.interestRatio ?: 0.0))
                val preRatio = percentage(Math.abs(quotaLog?.preInterestRatio ?: 0.0))

                tvIncreaseDialogAmount?.text =
                    ScreenHelpers.newSpan(intRatio)
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_black_immutable
                            )
                        )
                        .append(" ")
                        .append(preRatio)
                        .setStrikethrough()
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorTextNormal
                            )
                        )
                        .setFontSize(14, true)
                        .create()
                tvIncreaseAmountTips?.let {
                    // The tip reads "Borrow <currQuota>, save interest <exceptSaveAmount>", and
                    // colorLastAndAppend then adds " per day" with the warning colour id.
                    var utils = ScreenHelpers.newSpan("Borrow ")
                        .append(amountFormat(quotaLog?.currQuota ?: 0))
                        .append(", save interest ")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_black_immutable
                            )
                        )
                        .append(amountFormat(quotaLog?.exceptSaveAmount ?: 0))

                    utils = ScreenHelpers.colorLastAndAppend(
                        context,
                        ColorRes2.ppColorWarning,
                        utils,
                        " per day"
                    )

                    SpanTextHelper.setSpanText(
                        context,
                        R.color.text_color_black_immutable,
                        utils,
                        it,
                    )
                }
            }
            ((irQuotaIncrease && irIntRtUpward) || (limitQuotaIncrease && limitIntRtUpward)) -> {
                // Taken when a type-13 or type-14 log raised the quota together with the rate flag
                // of the same group. The button text becomes the check string, and a tap goes to
                // the product pages.
                jumpVelleLixBorrow = false
                tvIncreaseDialogTitle?.text = context.getString(R.string.cs_cl_credit_amount)
                tvIncreaseDialogAmount?.text = amountFormat(quotaLog?.currQuota ?: 0)
                layoutIncreaseAmountTips?.setVisibleOrGone(false)
                tvIncreaseAmountTips2?.setVisibleOrGone(true)
                tvIncreaseAmountTips2?.let {
                    it.text = ScreenHelpers.newSpan("\u2981 Credit amount has increased ")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_black_immutable
                            )
                        )
                        .append(amountFormat(quotaLog?.changeQuota ?: 0))
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorWarning
                            )
                        )
                        .appendImage(R.drawable.cs_cl_amount_increase_arrow_up_big)
                        .create()
                }
                tvIncreaseAmountBtn?.text = context.getString(R.string.cs_cl_amount_increase_dialog_check)
            }
            (irIntRtUpward || limitIntRtUpward) -> {
                // Rate-only change on type 13 or 14. The main figure is built as in case 9, but no
                // tip text is set; only the tip layout is made visible.
                jumpVelleLixBorrow = false
                LogUtils.log(TAG, 3, "case-------100-------")
                tvIncreaseDialogTitle?.text = context.getString(R.string.cs_cl_interest_rate)
                layoutIncreaseAmountTips?.setVisibleOrGone(true)
                tvIncreaseAmountTips2?.setVisibleOrGone(false)
                val intRatio = percentage(Math.abs(quotaLog?.interestRatio ?: 0.0))
                val preRatio = percentage(Math.abs(quotaLog?.preInterestRatio ?: 0.0))
                tvIncreaseDialogAmount?.text =
                    ScreenHelpers.newSpan(intRatio)
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_black_immutable
                            )
                        )
                        .append(" ")
                        .append(preRatio)
                        .setStrikethrough()
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorTextNormal
                            )
                        )
                        .setFontSize(14, true)
                        .create()
                tvIncreaseAmountBtn?.text = context.getString(R.string.cs_cl_amount_increase_dialog_check)
            }
            (bfSerFeeRtUpward) -> {
                // Service-fee-only change on a bf log. The borrow amount in the tip is the fixed
                // amountFormat(1000000) rather than a log value, while the saving comes from
                // exceptSaveServiceFeeAmount.
                LogUtils.log(TAG, 3, "case-------10-------")
                tvIncreaseDialogTitle?.text = context.getString(R.string.cs_cl_service_fee_rate)
                val intRatio = percentage(Math.abs(quotaLog?.serviceFeeRatio ?: 0.0))
                val preRatio = percentage(Math.abs(quotaLog?.preServiceFeeRatio ?: 0.0))
                // Uses SpanUtils directly, so the new rate keeps default styling; strikethrough,
                // colour and 14sp apply to preRatio only.
                tvIncreaseDialogAmount?.text =
                    SpanUtils()
                        .append(intRatio)
                        .append(" ")
                        .append(preRatio)
                        .setStrikethrough()
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorTextNormal
                            )
                        )
                        .setFontSize(14, true)
                        .create()
                tvIncreaseAmountTips?.let {
                    val increase = amountFormat(1000000)
                    var utils = ScreenHelpers.newSpan("Borrow ")
                        .append(increase)
                        .append(", save service fee ")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_black_immutable
                            )
                        )
                        .append(amountFormat(quotaLog?.exceptSaveServiceFeeAmount ?: 0))

                    SpanTextHelper.setSpanText(
                        context,
                        ColorRes2.ppColorWarning,
                        utils,
                        it,
                    )
                }
            }
            (irQuotaIncrease || limitQuotaIncrease) -> {
                // Quota-only rise on a type-13 or type-14 log. For the business loan, the button
                // shows businessInfo.btnText when it is non-empty and otherwise the i_know string.
                // TextUtils.isEmpty treats null as empty, so a missing businessInfo also falls
                // back.
                jumpVelleLixBorrow = false
                LogUtils.log(TAG, 3, "case-------4-------")
                tvIncreaseDialogTitle?.text = context.getString(R.string.cs_cl_loan_amount_title)
                tvIncreaseDialogAmount?.text = amountFormat(quotaLog?.currQuota ?: 0)
                layoutIncreaseAmountTips?.setVisibleOrGone(true)
                tvIncreaseAmountTips2?.setVisibleOrGone(false)
                tvIncreaseAmountTips?.let {
                    it.text = ScreenHelpers.newSpan("Loan amount has increased ")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_black_immutable
                            )
                        )
                        .append(amountFormat(quotaLog?.changeQuota ?: 0))
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorWarning
                            )
                        )
                        .appendImage(R.drawable.cs_cl_amount_increase_arrow_up_big)
                        .create()
                }

                tvIncreaseAmountBtn?.let {
                    it.text = if (loanProduct == "JALREVO_BUSINESS_LOAN") {
                        if (TextUtils.isEmpty(businessInfo?.btnText)) {
                            context.getString(R.string.cs_cl_amount_increase_dialog_i_know)
                        } else {
                            businessInfo?.btnText
                        }
                    } else {
                        context.getString(R.string.cs_cl_amount_increase_dialog_check)
                    }
                }
            }
            else -> {
                // No qualifying change: nothing is filled in, and the dialog closes itself while
                // still inside initViews.
                LogUtils.log(TAG, 3, "case-------0-------")
                dismiss()
            }
        }
    }

    /**
     * Builds up to two QuotaChange entries from one log, tagged 0 for the quota change and 2 for
     * the interest change. It stores them as a JSON array under "quota_change_data" plus the
     * user's phone number, replacing any earlier value. runCatching swallows any failure, such as
     * a missing user or a failed cast to Gson, so no exception reaches updateQuotaChangeView.
     */
    private fun saveChangeData(quotaChange: Boolean, interestChange: Boolean, quota: CreditIncreaseInfo.Data.OkCardQuotaLog) {
        kotlin.runCatching {
            val list = arrayListOf<QuotaChange>()
            if (quotaChange) {
                // Values are stored as strings. Kotlin's toString on a null gives "null", and a
                // null remainingDays is stored as 0.
                list.add(
                    QuotaChange(
                        0,
                        quota.lastQuota.toString(),
                        quota.currQuota.toString(),
                        loanProduct,
                        quota.remainingDays ?: 0
                    )
                )
            }
            // Stores absolute values, matching the display, so a previous ratio of -0.02 is
            // written as "0.02".
            if (interestChange) {
                list.add(
                    QuotaChange(
                        2,
                        quota.preInterestRatio?.let { Math.abs(it) }.toString(),
                        quota.interestRatio?.let { Math.abs(it) }.toString(),
                        loanProduct,
                        quota.remainingDays ?: 0
                    )
                )
            }
            // The key ties the data to the signed-in user's phone number, giving each user one
            // slot that the last type-7/9 log overwrites.
            SPUtils.get().put(
                "quota_change_data" + BaseApplication.get().user.phoneNumber,
                (GsonHolder.getInstance().gson as Gson).toJson(list)
            )
        }
    }

    /**
     * Shared by cases 2 and 6. It sets the interest-rate title, shows the new rate with the old
     * one struck through as the main figure, and writes a single-line tip of currQuota and
     * exceptSaveAmount ending in " per day". The service fee change is not part of this view.
     */
    private fun showInterestAndServiceChange(quotaLog: CreditIncreaseInfo.Data.OkCardQuotaLog?) {
        tvIncreaseDialogTitle?.text =
            context.getString(R.string.cs_cl_loan_interest_rate)
        layoutIncreaseAmountTips?.setVisibleOrGone(true)
        tvIncreaseAmountTips2?.setVisibleOrGone(false)

        val intRatio = percentage(Math.abs(quotaLog?.interestRatio ?: 0.0))
        val preRatio = percentage(Math.abs(quotaLog?.preInterestRatio ?: 0.0))

        tvIncreaseDialogAmount?.text =
            ScreenHelpers.newSpan(intRatio)
                .setForegroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_black_immutable
                    )
                )
                .append(" ")
                .append(preRatio)
                .setStrikethrough()
                .setForegroundColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes2.ppColorTextNormal
                    )
                )
                .setFontSize(14, true)
                .create()
        tvIncreaseAmountTips?.let {
            var utils = ScreenHelpers.newSpan("Borrow ")
                .append(amountFormat(quotaLog?.currQuota ?: 0))
                .append(", save interest ")
                .setForegroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_black_immutable
                    )
                )
                .append(amountFormat(quotaLog?.exceptSaveAmount ?: 0))


            utils = ScreenHelpers.colorLastAndAppend(
                context,
                ColorRes2.ppColorWarning,
                utils,
                " per day"
            )

            SpanTextHelper.setSpanText(
                context,
                R.color.text_color_black_immutable,
                utils,
                it,
            )
        }
    }

    /**
     * Shared by cases 1 and 3: currQuota is the main figure, and a two-line tip gives changeQuota
     * and the interest rate change. Example: currQuota 20000 with changeQuota 5000 shows the 20000
     * total on top and 5000 as the increase in the tip, each passed through amountFormat.
     */
    private fun showCommonContent(quotaLog: CreditIncreaseInfo.Data.OkCardQuotaLog?) {
        tvIncreaseDialogTitle?.text = context.getString(R.string.cs_cl_loan_amount_title)
        tvIncreaseDialogAmount?.text = amountFormat(quotaLog?.currQuota ?: 0)
        layoutIncreaseAmountTips?.setVisibleOrGone(false)
        tvIncreaseAmountTips2?.setVisibleOrGone(true)

        tvIncreaseAmountTips2?.let {
            val intRatio = percentage(Math.abs(quotaLog?.interestRatio ?: 0.0))
            val preRatio = percentage(Math.abs(quotaLog?.preInterestRatio ?: 0.0))

            var utils = ScreenHelpers.newSpan("\u2981 Loan amount increased ")
                .setForegroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_black_immutable
                    )
                )
                .append(amountFormat(quotaLog?.changeQuota ?: 0))
                .setForegroundColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes2.ppColorWarning
                    )
                )
                .append("\n")
                .append("\u2981 Interest rate ")
            utils = ScreenHelpers.colorLastAndAppend(
                context,
                R.color.text_color_black_immutable,
                utils,
                intRatio
            )
                .setForegroundColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes2.ppColorWarning
                    )
                )
                .append(preRatio)
                .setStrikethrough()
            SpanTextHelper.setSpanText(
                context,
                ColorRes2.ppColorTextNormal,
                utils,
                it,
            )
        }
    }

    /**
     * Always dismisses first, then routes by jumpVelleLixBorrow as set during initViews. When true
     * and loanProduct is null or empty, it opens the home route on the finance tab. When true
     * otherwise, it starts the default borrow flow for loanProduct, but only if getActivity
     * returns an activity. When false, "OK_CARD" opens the LoanFlexi page, and the business loan
     * opens businessInfo's jump only if jumpPath and jumpType are both set. Any other product just
     * dismisses.
     */
    fun onSecondClick(view: View?) {
        dismiss()
        if (jumpVelleLixBorrow == true) {
            if (TextUtils.isEmpty(loanProduct)) {
                ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
            } else {
                getActivity(context)?.apply {
                    // The object resolved from the route is cast to ILoanCreditService. Any other
                    // type throws ClassCastException here, after the dialog is already dismissed.
                    BorrowHelper.startBorrowDefault(
                        (ScreenHelpers.navigateNonNull(
                            "/credit_score/loan_credit_service",
                            "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                        )) as ILoanCreditService,
                        supportFragmentManager, loanProduct, null, null
                    )
                }
            }
        } else {
            if (loanProduct == "OK_CARD" ) {
                AppUtils2.goToRnPage(null, "LoanFlexi")
            } else if(loanProduct == "JALREVO_BUSINESS_LOAN" ){
                businessInfo?.apply {
                    if (jumpPath != null && jumpType != null) {
                        IntentFactory.openJump(jumpPath, jumpType, jumpParams)
                    }
                }
            }
        }
    }
}
