/*
 * Turns each result state from the plan detail screen's requests into screen updates, with the
 * constructor's kind choosing the flow a state belongs to. In every flow a LoadingState shows the
 * loading dialog, a success or error hides it, and an error is toasted. A plan detail success
 * stores the product on the activity and rebuilds the header, bottom bar, summaryLayout,
 * infoLayout and renewal area from the response. When fromSource is set and the product's
 * autoRenewal is non-zero, it then requests the renewal switch update. A successful switch update
 * re-queries the plan detail, and a successful advance repayment opens the cashier preview;
 * fromSource is cleared on every failed switch or repayment outcome.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.impl.StringHelpers
import androidx.core.content.ContextCompat
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.valrebex.bean.PlanStatusFactory
import com.galviza.jalrevo.valrebex.bean.resp.AdvanceRepayResp
import com.galviza.jalrevo.valrebex.bean.resp.GetPlanDetailResp
import com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig
import com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem
import com.galviza.jalrevo.valrebex.ui.viewmodel.PlanDetailViewModel
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import app.theme.ColorRes2
import drawables.DrawableUtils
import app.event.EventPoster
import icons.jalrevo.IconResources
import app.credit.item.ProductClickAction
import app.resources9.ResourceIds as CoreRString
import app.callback.AgreementClickableSpan
import app.betting.callbacks.PreviewIntentFactory
import app.cashbox.QueryPlanDetail
import app.cashbox.UpdateRenewDepositSwitch
import app.betting.callbacks.ActionClickableSpan
import app.resources.StringIds
import app.view.showContextToast
import app.util.CommonUtils
import app.util.ValueHolder
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Handles the result states observed by [PlanDetailActivity]:
 * kind 0 is the plan detail, kind 1 the auto-renewal switch update, any other kind the advance repayment.
 */
class PlanDetailResultHandler(
    private val activity: PlanDetailActivity,
    private val planDetailActivity: PlanDetailActivity,
    private val kind: Int,
) : (ResultState<*>) -> Unit {

    /**
     * Dispatches first on kind and then on the state's concrete type; a state that is not a
     * LoadingState, SuccessResult or ErrorResult matches no inner branch and does nothing.
     */
    override fun invoke(p1: ResultState<*>) {
        when (kind) {
            // Plan detail flow: the success branch binds the whole screen, then may start the
            // renewal switch request when the activity was opened with fromSource set.
            0 -> when (p1) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    // The dialog is hidden before the cast and binding below, so it is already
                    // closed even when the response carries no data.
                    activity.showLoadingDialog(false, true)
                    // The unchecked cast assumes this handler only sees plan detail payloads; any
                    // other payload type throws ClassCastException here.
                    val bean = p1.data as GetPlanDetailResp
                    // product is assigned even when bean.data is null, so a null response clears
                    // any product stored earlier; the fromSource check after this block reads this
                    // field.
                    val data = bean.data.also {
                        planDetailActivity.product = it
                    }
                    // All binding sits inside this apply, so a null data leaves the screen as it
                    // was last bound, while the fromSource block below still runs.
                    data?.apply {
                        // The advance panel shows only when advanceSummary exists and its
                        // advanceNo is non-empty; a null summary, a null number and an empty
                        // number all hide it.
                        val showAdvance = advanceSummary?.advanceNo.isNullOrEmpty().not()
                        // The English locale keeps the month abbreviation in English whatever the
                        // device language; the pattern gives day, short month and four-digit year.
                        val format = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                        with(planDetailActivity) {
                            // tipText visibility follows showAdvance on every bind, so a plan that
                            // loses its advance hides the panel again on the next load.
                            tipText.value.setVisibility(if (showAdvance) View.VISIBLE else View.GONE)
                            if (showAdvance) {
                                // A null total falls back to 0, so a summary without an amount
                                // shows a formatted zero rather than failing.
                                titleView.value.setText(
                                    CommonUtils.formatCurrency(
                                        advanceSummary?.totalRepayableAmount ?: 0L,
                                        true
                                    )
                                )
                                // A null due date also falls back to 0, which formats the epoch
                                // instant with the same pattern.
                                noticeView.value.setText(
                                    TimeUtils.millis2String(
                                        advanceSummary?.dueDate ?: 0L,
                                        format
                                    )
                                )
                                // Only repayStatus 0 keeps the detail entry visible with the
                                // Detail and Due Date labels; any other value, including null
                                // through the safe call, switches to the Repaid labels.
                                if (advanceSummary?.repayStatus == 0) {
                                    detailView.value.setVisibility(View.VISIBLE)
                                    buttonView.value.setText("Detail")
                                    iconView.value.setText("Due Date")
                                } else {
                                    detailView.value.setVisibility(View.GONE)
                                    buttonView.value.setText("Repaid")
                                    iconView.value.setText("Repaid Date")
                                }
                                // The tip listener is set only while the advance panel is shown;
                                // when it is hidden, whatever listener tipText had from an earlier
                                // bind stays attached.
                                tipText.value.setOnClickListener(PlanDetailClickListener(this, data, 0))
                            }

                            // These three listeners are attached whether or not the advance panel
                            // shows, each built from the current data so they act on the latest
                            // response.
                            detailView.value.setOnClickListener(PlanDetailClickListener(data, this, 1))
                            // progressBar gets a PlanDetailActionListener with 0, which does not
                            // depend on the response data.
                            progressBar.value.setOnClickListener(PlanDetailActionListener(this, 0))
                            iconView.value.setOnClickListener(PlanDetailClickListener(this, data, 2))

                            // shared with the rich text click handler below
                            val isAdvanceState = Ref.BooleanRef()
                            // True only when there is no advance summary, maxAdvanceAmount is
                            // above zero (null counts as 0) and isStrictMode is 1; e.g. no
                            // summary, a maximum of 50000 and strict 1 gives true, while the same
                            // with strict 0 gives false.
                            isAdvanceState.element =
                                data.advanceSummary == null && (data.maxAdvanceAmount
                                    ?: 0L) > 0L && data.isStrictMode == 1
                            // contentView shows when either the advance offer or the break option
                            // applies; planView follows showBreak alone.
                            contentView.value.setVisibility(if (isAdvanceState.element or data.showBreak) View.VISIBLE else View.GONE)
                            planView.value.setVisibility(if (data.showBreak) View.VISIBLE else View.GONE)
                            // renewalEnabled is set here because the auto-renewal note further
                            // down reads it.
                            renewalEnabled = data.renewDepositSwitch == 1
                            // When both the advance offer and showBreak hold, the advance wording
                            // is the one shown.
                            val contentStr = if (isAdvanceState.element) {
                                "I Need Quick Access to Cash for Emergency"
                            } else {
                                "I Want to Break My Fixed Savings Plan"
                            }
                            // contentStr is passed both as the text and as the part handed to the
                            // span, and the span gets the shared isAdvanceState holder together
                            // with data.
                            ValueHolder.defaults.richText(
                                contentView.value,
                                contentStr,
                                contentStr,
                                AgreementClickableSpan(this, 2, isAdvanceState, data)
                            )

                            // The second right-side title icon is hidden only for planStatus 4;
                            // the safe call skips the update when the title bar has no such view.
                            titleBar.value.rightImageView2?.visibility =
                                if (data.planStatus == 4) View.GONE else View.VISIBLE

                            // The mapped status supplies the string and colour resources used for
                            // footerLayout below.
                            val planStatus = PlanStatusFactory.produce(data.planStatus)

                            // bottomBar is visible only for statuses 1 and 3; the when below
                            // styles it for those statuses.
                            bottomBar.value.setVisibility(
                                if (data.planStatus == 1 || data.planStatus == 3) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            )

                            // Statuses outside 1, 2 and 3 leave headerText as it was before this
                            // bind.
                            when (data.planStatus) {
                                1 -> {
                                    // The formatted principal and showName fill the status
                                    // description as format arguments, in that order.
                                    headerText.setText(
                                        resources.getString(
                                            StringIds.mm_plan_status_processing_desc,
                                            CommonUtils.formatCurrency(data.principal, true),
                                            data.showName
                                        )
                                    )
                                    // The warning colour is applied only in this branch, so
                                    // headerText keeps whatever colour it had for the other
                                    // statuses.
                                    headerText.setTextColor(
                                        resources.getColor(
                                            ColorRes2.ppColorWarning
                                        )
                                    )
                                    // Only status 1 replaces the bottom bar background here;
                                    // status 3 keeps the bar's current background.
                                    bottomBar.value.setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_assist_background)
                                }

                                3 -> {
                                    //处理holding逻辑
                                    val linearLayoutParams =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                    // Assigning new layout params replaces the header's params as
                                    // a whole, so any margins or weights it had before are
                                    // dropped, not just zeroed.
                                    linearLayoutParams.setMargins(0, 0, 0, 0)
                                    headerText.layoutParams = linearLayoutParams

                                    // cashFailType 4 gets a fixed plain-text message; any other
                                    // value, including null, gets the rich hold description with a
                                    // clickable phrase.
                                    if (data.cashFailType == 4) {
                                        // Assigning text directly here leaves no clickable span,
                                        // unlike the other branch.
                                        headerText.text =
                                            ("Your JalreVo account is currently frozen, thus the payment for this matured fixed savings plan will be withheld.\n" +
                                                    "To receive your funds, please contact our customer service team and complete the account unfreezing process promptly.")
                                    } else {
                                        // The listed phrase is the part tied to
                                        // ActionClickableSpan with 14 inside the
                                        // mm_plan_detail_hold_desc text.
                                        ValueHolder.defaults.richText(
                                            headerText,
                                            resources.getString(StringIds.mm_plan_detail_hold_desc),
                                            listOf("Upgrade your KYC Level"),
                                            ActionClickableSpan(this, 14)
                                        )
                                    }
                                }

                                2 -> {
                                    // Status 2 is already hidden by the visibility rule above;
                                    // this branch sets the same GONE value again.
                                    bottomBar.value.setVisibility(View.GONE)
                                }
                            }

                            // goal is used when non-empty; TextUtils.isEmpty treats null and an
                            // empty string alike, so either falls back to productName.
                            amountText.value.text =
                                if (!TextUtils.isEmpty(data.goal)) data.goal else data.productName
                            footerLayout.value.text = resources.getString(planStatus.planStatusText)
                            // The colour resource id from the mapped status is resolved against
                            // this activity, so it follows the activity's theme.
                            footerLayout.value.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    planStatus.planStatusColor
                                )
                            )

                            // The layout is cleared first so a second success, such as the reload
                            // after a renewal switch, rebuilds the rows instead of appending
                            // duplicates; rows then appear in the order they are added.
                            summaryLayout.removeAllViews()
                            // The principal row is always the first summary row, whatever the
                            // status.
                            summaryLayout.addView(
                                PlanInfoItem(
                                    this,
                                    MenuItemConfig(
                                        resources.getString(StringIds.mm_principal_amount),
                                        12f,
                                        ColorRes2.ppColorTextAssist
                                    ),
                                    MenuItemConfig(
                                        CommonUtils.formatCurrency(data.principal, true),
                                        12f
                                    ),
                                    0
                                )
                            )

                            // The interest-earned, amount-in-renewal and divider rows appear only
                            // for status 2 with a renewDepositNum above zero; a null count counts
                            // as 0.
                            if (data.planStatus == 2) {
                                if ((data.renewDepositNum ?: 0) > 0) {
                                    // The info icon on this row is given a PlanDetailViewLookup
                                    // with 14.
                                    summaryLayout.addView(
                                        PlanInfoItem(
                                            this,
                                            MenuItemConfig(
                                                resources.getString(StringIds.mm_interest_earned),
                                                12f,
                                                ColorRes2.ppColorTextAssist,
                                                showTip = true,
                                                iconLooker = PlanDetailViewLookup(
                                                    this,
                                                    14
                                                )
                                            ),
                                            MenuItemConfig(
                                                CommonUtils.formatCurrency(
                                                    data.realEarning,
                                                    true
                                                ), 12f
                                            ),
                                            0
                                        )
                                    )

                                    // currentPrincipal is shown here, separate from the principal
                                    // in the first row.
                                    summaryLayout.addView(
                                        PlanInfoItem(
                                            this,
                                            MenuItemConfig(
                                                resources.getString(StringIds.mm_amount_in_renewal),
                                                12f,
                                                ColorRes2.ppColorTextAssist
                                            ),
                                            MenuItemConfig(
                                                CommonUtils.formatCurrency(
                                                    data.currentPrincipal,
                                                    true
                                                ), 12f
                                            ),
                                            0
                                        )
                                    )

                                    // dp2px(1f) gives the divider's height in pixels, despite the
                                    // variable's name.
                                    val itemMargin8 =
                                        DensityUtil.dp2px(1f)
                                    val params8 =
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            itemMargin8
                                        )
                                    // setMargins takes pixels, so these 8 values are not scaled to
                                    // the screen density.
                                    params8.setMargins(0, 8, 0, 8)

                                    // A plain View painted in the divider colour serves as the
                                    // separator line.
                                    val view =
                                        View(this)
                                    view.layoutParams = params8
                                    view.setBackgroundColor(
                                        view.resources.getColor(
                                            ColorRes2.ppColorDividerLine
                                        )
                                    )

                                    summaryLayout.addView(view)
                                }
                            }

                            // interestSwitchStatus 0 shows the rate; any other value, including
                            // null, shows the disabled label with an arrow icon and
                            // PlanDetailItemAction(0) as its listener.
                            val interestSwitchStatus = data.interestSwitchStatus
                            val interestRateLabel = MenuItemConfig(
                                resources.getString(StringIds.mm_interest_rate),
                                12f,
                                ColorRes2.ppColorTextAssist
                            )
                            // The ratio is turned into a string, multiplied by 100, trailing zeros
                            // are trimmed and %p.a. is appended with no space, so a ratio of 0.065
                            // is expected to read 6.5%p.a.
                            val interestRateValue = if (interestSwitchStatus == 0) {
                                MenuItemConfig(
                                    StringHelpers.concat(
                                        CommonUtils.trimTrailingZeros(
                                            CommonUtils.multiplyAmounts(
                                                data.annualizedIncomeRatio.toString(),
                                                "100"
                                            ).toString()
                                        ),
                                        "%p.a."
                                    ), 12f
                                )
                            } else {
                                // The disabled value uses the primary text colour and a 16-size
                                // right-arrow drawable, matching the disabled interest value row
                                // built in infoLayout.
                                MenuItemConfig(
                                    resources.getString(CoreRString.core_disabled),
                                    12f,
                                    ColorRes2.ppColorTextPrimary,
                                    DrawableUtils.iconDrawable(
                                        this,
                                        IconResources.pay_ArrowRight,
                                        null,
                                        ColorRes2.ppColorTextPrimary,
                                        16f,
                                        0f
                                    ),
                                    backListener = PlanDetailItemAction(0)
                                )
                            }
                            // the computed margin is not passed to the item
                            DensityUtil.dp2px(36f)
                            // This and the following rows omit the last argument used for the
                            // earlier rows, so PlanInfoItem's default applies.
                            summaryLayout.addView(
                                PlanInfoItem(
                                    this,
                                    interestRateLabel,
                                    interestRateValue
                                )
                            )

                            DensityUtil.dp2px(36f)
                            // durationDay is shown with a literal Days suffix, e.g. 90 gives 90
                            // Days.
                            summaryLayout.addView(
                                PlanInfoItem(
                                    this,
                                    MenuItemConfig(
                                        resources.getString(StringIds.mm_duration_days),
                                        12f,
                                        ColorRes2.ppColorTextAssist
                                    ),
                                    MenuItemConfig("${data.durationDay} Days", 12f)
                                )
                            )

                            DensityUtil.dp2px(36f)
                            // Each date row builds its own formatter with the same pattern and
                            // locale as the advance due date.
                            summaryLayout.addView(
                                PlanInfoItem(
                                    this,
                                    MenuItemConfig(
                                        resources.getString(StringIds.mm_start_data),
                                        12f,
                                        ColorRes2.ppColorTextAssist
                                    ),
                                    MenuItemConfig(
                                        TimeUtils.millis2String(
                                            data.startDate,
                                            SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                                        ), 12f
                                    )
                                )
                            )

                            DensityUtil.dp2px(36f)
                            // The maturity info icon is enabled only for statuses 1 and 2; it is
                            // wired to PlanDetailViewLookup with 15 either way.
                            summaryLayout.addView(
                                PlanInfoItem(
                                    this,
                                    MenuItemConfig(
                                        resources.getString(StringIds.mm_maturity_date),
                                        12f,
                                        ColorRes2.ppColorTextAssist,
                                        showTip = data.planStatus == 2 || data.planStatus == 1,
                                        iconLooker = PlanDetailViewLookup(this, 15)
                                    ),
                                    MenuItemConfig(
                                        TimeUtils.millis2String(
                                            data.maturityDate,
                                            SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                                        ), 12f
                                    )
                                )
                            )

                            // The note needs renewal enabled and a status other than 3 or 5;
                            // status 4 also needs renewDepositNum not equal to 0, and a null count
                            // passes because null != 0. E.g. status 4 with a count of 0 hides it,
                            // while status 4 with a null count shows it.
                            if (renewalEnabled && data.planStatus != 3 && data.planStatus != 5 && (data.planStatus != 4 || data.renewDepositNum != 0)) {
                                val params =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                // The -16 pixel top margin pulls the note up toward the preceding
                                // maturity row.
                                params.setMargins(0, -16, 0, 0)
                                val autoRenewalText =
                                    TextView(this)
                                autoRenewalText.layoutParams = params
                                autoRenewalText.text = "Auto-Renewal Enabled"
                                autoRenewalText.gravity = Gravity.END
                                autoRenewalText.setTextColor(resources.getColor(ColorRes2.ppColorTextAssist))
                                // COMPLEX_UNIT_DIP sizes the text in dp, unlike the default unit
                                // of setTextSize.
                                autoRenewalText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
                                summaryLayout.addView(autoRenewalText)
                            }

                            // paymentMethod stores an empty string when payoutOption is null,
                            // while the rows below pass the raw nullable name.
                            paymentMethod = data.payoutOption?.name ?: ""

                            // This block and the next are complementary: status 5 gets the break
                            // date and paid-to rows, every other status gets the matures-into row.
                            if (data.planStatus != 5) {
                                DensityUtil.dp2px(36f)
                                // The matures-into row has an info icon wired to
                                // PlanDetailViewLookup with 17.
                                summaryLayout.addView(
                                    PlanInfoItem(
                                        this,
                                        MenuItemConfig(
                                            resources.getString(StringIds.mm_matures_into_your),
                                            12f,
                                            ColorRes2.ppColorTextAssist,
                                            showTip = true,
                                            iconLooker = PlanDetailViewLookup(
                                                this,
                                                17
                                            )
                                        ),
                                        MenuItemConfig(data.payoutOption?.name, 12f)
                                    )
                                )
                            }

                            // Status 5 shows when the break happened and where the money went,
                            // both read from the response.
                            if (data.planStatus == 5) {
                                DensityUtil.dp2px(36f)
                                // cashTime is formatted with the same day, short month and year
                                // pattern as the other dates.
                                summaryLayout.addView(
                                    PlanInfoItem(
                                        this,
                                        MenuItemConfig(
                                            resources.getString(StringIds.mm_break_date),
                                            12f,
                                            ColorRes2.ppColorTextAssist
                                        ),
                                        MenuItemConfig(
                                            TimeUtils.millis2String(
                                                data.cashTime,
                                                SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                                            ), 12f
                                        )
                                    )
                                )

                                DensityUtil.dp2px(36f)
                                summaryLayout.addView(
                                    PlanInfoItem(
                                        this,
                                        MenuItemConfig(
                                            resources.getString(StringIds.mm_break_paid_to),
                                            12f,
                                            ColorRes2.ppColorTextAssist
                                        ),
                                        MenuItemConfig(data.payoutOption?.name, 12f)
                                    )
                                )
                            }

                            // infoLayout is cleared in both branches before its first row; the
                            // label uses mm_interest_expected_value for statuses below 3 and
                            // mm_interest_value otherwise.
                            if (data.interestSwitchStatus == 0) {
                                infoLayout.removeAllViews()
                                DensityUtil.dp2px(36f)
                                // With the interest switch at 0 the value shows the formatted
                                // earning; its info icon is a ProductClickAction given 1 and data
                                // twice.
                                infoLayout.addView(
                                    PlanInfoItem(
                                        this,
                                        MenuItemConfig(
                                            resources.getString(
                                                if (data.planStatus < 3)
                                                    StringIds.mm_interest_expected_value
                                                else StringIds.mm_interest_value
                                            ),
                                            12f,
                                            ColorRes2.ppColorTextAssist,
                                            showTip = true,
                                            iconLooker = ProductClickAction(
                                                this,
                                                1,
                                                data,
                                                data
                                            )
                                        ),
                                        MenuItemConfig(
                                            CommonUtils.formatCurrency(
                                                data.earning,
                                                true
                                            ), 12f
                                        )
                                    )
                                )
                            } else {
                                // Any non-zero or null interestSwitchStatus lands here and shows
                                // the disabled value with the same arrow icon and listener as the
                                // summary rate row.
                                infoLayout.removeAllViews()
                                DensityUtil.dp2px(36f)
                                infoLayout.addView(
                                    PlanInfoItem(
                                        this,
                                        MenuItemConfig(
                                            resources.getString(
                                                if (data.planStatus < 3)
                                                    StringIds.mm_interest_expected_value
                                                else StringIds.mm_interest_value
                                            ),
                                            12f,
                                            ColorRes2.ppColorTextAssist,
                                            showTip = true,
                                            iconLooker = ProductClickAction(
                                                this,
                                                1,
                                                data,
                                                data
                                            )
                                        ),
                                        MenuItemConfig(
                                            resources.getString(CoreRString.core_disabled),
                                            12f,
                                            ColorRes2.ppColorTextPrimary,
                                            DrawableUtils.iconDrawable(
                                                this,
                                                IconResources.pay_ArrowRight,
                                                null,
                                                ColorRes2.ppColorTextPrimary,
                                                16f,
                                                0f
                                            ),
                                            backListener = PlanDetailItemAction(0)
                                        )
                                    )
                                )
                            }

                            // Like the summary blocks above, the withholding tax row and the
                            // interest-lost row are complementary, split on status 5.
                            if (data.planStatus != 5) {
                                DensityUtil.dp2px(36f)
                                infoLayout.addView(
                                    PlanInfoItem(
                                        this,
                                        MenuItemConfig(
                                            resources.getString(StringIds.mm_withholding_tax),
                                            12f,
                                            ColorRes2.ppColorTextAssist
                                        ),
                                        MenuItemConfig(
                                            CommonUtils.formatCurrency(
                                                data.incomeTax,
                                                true
                                            ), 12f
                                        )
                                    )
                                )
                            }

                            // Status 5 replaces the tax row with the lost interest figure.
                            if (data.planStatus == 5) {
                                DensityUtil.dp2px(36f)
                                infoLayout.addView(
                                    PlanInfoItem(
                                        this,
                                        MenuItemConfig(
                                            resources.getString(StringIds.mm_interest_lost),
                                            12f,
                                            ColorRes2.ppColorTextAssist
                                        ),
                                        MenuItemConfig(
                                            CommonUtils.formatCurrency(
                                                data.lostInterest,
                                                true
                                            ), 12f
                                        )
                                    )
                                )
                            }

                            // Status 4 with a positive autoRepayAmount adds the advance repayment
                            // row; a null amount counts as 0 both in this test and in the value
                            // shown.
                            if (data.planStatus == 4 && (data.autoRepayAmount ?: 0L) > 0L) {
                                DensityUtil.dp2px(36f)
                                infoLayout.addView(
                                    PlanInfoItem(
                                        this,
                                        MenuItemConfig(
                                            "Savings Advance Repayment",
                                            12f,
                                            ColorRes2.ppColorTextAssist,
                                            showTip = true,
                                            iconLooker = PlanDetailViewLookup(
                                                this,
                                                18
                                            )
                                        ),
                                        MenuItemConfig(
                                            CommonUtils.formatCurrency(
                                                data.autoRepayAmount ?: 0L,
                                                true
                                            ), 12f
                                        )
                                    )
                                )
                            }

                            // The total value row is added for every status, after the
                            // status-specific rows above.
                            DensityUtil.dp2px(36f)
                            infoLayout.addView(
                                PlanInfoItem(
                                    this,
                                    MenuItemConfig(
                                        resources.getString(StringIds.mm_total_value),
                                        12f,
                                        ColorRes2.ppColorTextAssist
                                    ),
                                    MenuItemConfig(
                                        CommonUtils.formatCurrency(
                                            data.totalPayback,
                                            true
                                        ), 12f
                                    )
                                )
                            )

                            // The remaining amount row comes last and only for status 3.
                            if (data.planStatus == 3) {
                                DensityUtil.dp2px(36f)
                                infoLayout.addView(
                                    PlanInfoItem(
                                        this,
                                        MenuItemConfig(
                                            resources.getString(StringIds.mm_remaining_amount),
                                            12f,
                                            ColorRes2.ppColorTextAssist
                                        ),
                                        MenuItemConfig(
                                            CommonUtils.formatCurrency(
                                                data.remainingAmount,
                                                true
                                            ), 12f
                                        )
                                    )
                                )
                            }

                            // The renewal container is cleared on every bind; statuses 1 and 3
                            // hide loadingView instead of binding, statuses 4 and 5 call
                            // bindProductView only with renewDepositNum above zero (null counts as
                            // 0), and every other status calls it unconditionally.
                            autoRenewalContainer.value.removeAllViews()
                            if (data.planStatus == 1 || data.planStatus == 3) {
                                loadingView.value.setVisibility(View.GONE)
                            } else {
                                if (data.planStatus == 4 || data.planStatus == 5) {
                                    if ((data.renewDepositNum ?: 0) > 0) {
                                        bindProductView(data)
                                    }
                                } else {
                                    bindProductView(data)
                                }
                            }

                            // dateText is made visible on every successful bind regardless of
                            // status.
                            dateText.value.setVisibility(View.VISIBLE)

                            // feeText follows the same isStrictMode == 1 test that feeds the
                            // advance offer above.
                            val isStrictMode = data.isStrictMode == 1
                            feeText.value.setVisibility(if (isStrictMode) View.VISIBLE else View.GONE)

                            // The statusText listener is rebuilt with the current data on each
                            // bind, like the other PlanDetailClickListener instances.
                            statusText.value.setOnClickListener(PlanDetailClickListener(this, data, 3))
                        }
                    }
                    // This block sits outside the data apply; with null data product is null, the
                    // let yields null, and the == true test fails, so no switch request is sent.
                    if (planDetailActivity.fromSource) {
                        // autoRenewal non-zero, including any value other than 0, qualifies; a
                        // null product or null autoRenewal inside a non-null product both fail
                        // this test only if autoRenewal is compared as null != 0.
                        if (planDetailActivity.product?.let { it.autoRenewal != 0 } == true) {
                            // Inside this apply, this is the orderId string, which the switch
                            // request receives with the value 1; a null orderId skips the request.
                            planDetailActivity.product?.orderId?.apply {
                                (planDetailActivity.viewModel as PlanDetailViewModel?)?.let { model ->
                                    AppToolkit.runRequest(
                                        model,
                                        { UpdateRenewDepositSwitch(1, this)() },
                                        model.renewSwitchState,
                                        0L,
                                        false,
                                        false,
                                        28
                                    )
                                }
                            }
                        }
                    }
                }

                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    // The error text is shown as a long toast and the screen keeps its previous
                    // content.
                    ToastUtils.showLong(p1.error)
                }
            }
            // Renewal switch flow: a business success reloads the plan detail, a business failure
            // shows respMsg in a dialog, and a transport error is toasted.
            1 -> when (p1) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    // isSuccess separates a business result from a request error; a failure with a
                    // null respMsg clears fromSource but shows no dialog.
                    val bean = p1.data as CommonResult
                    if (bean.isSuccess) {
                        // reload the plan detail
                        val model = planDetailActivity.viewModel as PlanDetailViewModel
                        // The reload reuses the orderNo and transType extras the activity was
                        // started with; getStringExtra yields null for a missing extra.
                        val orderNo = planDetailActivity.intent.getStringExtra("orderNo")
                        val transType = planDetailActivity.intent.getStringExtra("transType")
                        // The query result is published on model.planDetailState, so the plan
                        // detail branch rebinds the whole screen from the fresh response.
                        AppToolkit.runRequest(
                            model,
                            QueryPlanDetail(orderNo, transType, null),
                            model.planDetailState,
                            0L,
                            true,
                            false,
                            20
                        )
                        // The success toast shows only for the fromSource flow, and clearing the
                        // flag means a detail result handled after this point does not send the
                        // switch request again.
                        if (planDetailActivity.fromSource) {
                            planDetailActivity.fromSource = false
                            showContextToast(
                                planDetailActivity,
                                "You have successfully activate Auto-Renewal"
                            )
                        }
                        // Event 548 is posted on the default EventBus after every successful
                        // switch update, not only in the fromSource case.
                        EventPoster.post(548, EventBus.getDefault())

                    } else {
                        // Clearing the flag here stops a later plan detail bind from retrying the
                        // failed switch request.
                        planDetailActivity.fromSource = false
                        planDetailActivity.apply {
                            bean.respMsg?.apply {
                                // The dialog uses core_oops as its title, respMsg as its body and
                                // core_ok1 as the button text.
                                val dialog: BaseDialogFragment = CommonTipsDialogFragment.Companion.createDialog(
                                    resources.getString(CoreRString.core_oops),
                                    contentString = this,
                                    okString = resources.getString(CoreRString.core_ok1)
                                )
                                // The dialog is shown on the activity's support fragment manager
                                // under the showErrorDialog tag.
                                dialog.show(supportFragmentManager, "showErrorDialog")
                            }
                        }
                    }
                }

                is ErrorResult -> {
                    // A request error is reported twice, once as a long toast and once through
                    // showContextToast, and fromSource is cleared so no retry follows.
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(p1.error)
                    val message = p1.error
                    planDetailActivity.fromSource = false
                    showContextToast(planDetailActivity, message)
                }
            }

            else -> when (p1) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    // The cast assumes the advance repayment payload; any other payload type
                    // throws ClassCastException.
                    val result = p1.data as AdvanceRepayResp
                    if (result.isSuccess) {
                        // pendingRefresh is set before the cashier preview is launched, while this
                        // activity is still in front.
                        planDetailActivity.pendingRefresh = true
                        // The preview gets the response's order id and payment amount, a fixed
                        // transType of cn and orderType of 91, and three display rows; null
                        // amounts fall back to 0 and are formatted with false, unlike the true
                        // used on the detail screen.
                        PreviewIntentFactory(planDetailActivity, 6).apply {
                            orderNo = result.data?.orderId
                            setOrderAmount(result.data?.paymentAmount)
                            transType = "cn"
                            orderType = "91"
                            setExtras(
                                arrayListOf(
                                    CoreCashierPaymentExtra(
                                        "Advance Amount",
                                        CommonUtils.formatCurrency(result.data?.repayPrincipal ?: 0L, false)
                                    ),
                                    CoreCashierPaymentExtra(
                                        "Total Service Fee",
                                        CommonUtils.formatCurrency(result.data?.repayInterest ?: 0L, false)
                                    ),
                                    CoreCashierPaymentExtra(
                                        "Total Repayable Amount",
                                        CommonUtils.formatCurrency(
                                            result.data?.paymentAmount ?: 0L,
                                            false
                                        )
                                    )
                                )
                            )
                        }.launch()
                    } else {
                        // Inside let, it is planDetailActivity itself, so the flag reset and the
                        // dialog both act on the same activity.
                        planDetailActivity.let {
                            planDetailActivity.fromSource = false
                            result.respMsg?.apply {
                                val dialog: BaseDialogFragment = CommonTipsDialogFragment.Companion.createDialog(
                                    it.resources.getString(CoreRString.core_oops),
                                    contentString = this,
                                    okString = it.resources.getString(CoreRString.core_ok1)
                                )
                                // The failure dialog uses the same title, button text and tag as
                                // the renewal failure dialog.
                                dialog.show(it.supportFragmentManager, "showErrorDialog")
                            }
                        }

                    }
                }

                is ErrorResult -> {
                    // Same error handling as the renewal flow: a long toast, a context toast and
                    // fromSource cleared.
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(p1.error)
                    val message = p1.error
                    planDetailActivity.fromSource = false
                    showContextToast(planDetailActivity, message)
                }
            }
        }
    }
}
