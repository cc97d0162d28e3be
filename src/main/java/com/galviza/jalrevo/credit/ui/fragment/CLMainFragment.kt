/*
 * Renders a loan home screen from a CLMainData snapshot and wires up its buttons, ads and event
 * handlers. setupViewModel registers for EventBus events, parses mainData from the "cl_main_data"
 * argument and then calls renderMainData. renderMainData sorts productSubs into cash, installment
 * and short-loan entries and picks one of four layouts from applyStatus and the outstanding bill
 * amount. The bill layout copies the current bill into velleLixBill and calls updateRepaymentTips,
 * which counts whole days to or past the due date to style the status and tip texts; the borrow
 * layouts fill the quota views through updateCreditQuotaViews and the plan details through
 * refreshRepaymentPlan. Views are lazy lookups cast to their view type at each use, so every
 * access tolerates a null view. initData shows a pop-up ad, starts a request and attaches its
 * LiveData observers only once, and onDestroy undoes the EventBus registration.
 */
package com.galviza.jalrevo.credit.ui.fragment

import app.bridge.factory.BridgeFactoryA
import ads.DrawableUtils
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.observeLiveData
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.logicmanager.OneTouchBorrowManager
import app.vellelix.ProductChangeListener
import app.callback.ActionClickListener2
import app.callback.AdClickListener
import app.callback.CLMainViewLookup
import app.callback.CLMainViewLookup2
import clmain.CallbackDispatcher
import app.callback.CreditIncreaseCallback
import app.callback.CreditMainResultCallback
import app.callback.InstallmentBorrowListener
import app.callback.LoanHomeClickListener2
import app.callback.MultiActionClickListener
import app.callback.OneTouchBorrowCallback
import app.callback.ResultCallback2
import com.facebook.imagepipeline.nativecode.runRequest
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.credit.bean.req.CLPermissionInfo
import com.galviza.jalrevo.credit.bean.req.PermissionReq
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.InstallmentLoanMainPageData
import com.galviza.jalrevo.credit.bean.rsp.CLMainVelleLixBill
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.bean.rsp.ProductSubs
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcFinanceMenuAdapter
import com.galviza.jalrevo.credit.ui.dialog.CLTemporaryAmountDialog
import com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView2
import com.galviza.jalrevo.credit.view.CLMultipleCashProductView
import com.galviza.jalrevo.credit.view.InstallmentLoanView
import com.galviza.jalrevo.credit.viewmodel.CLMainViewModel
import com.galviza.jalrevo.custom_view.ColorIds as CustomViewColors
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import common.AppUtils2
import firstloan.FirstLoanCallback
import app.credit.home.HomeDialogHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.res.ids2.DrawableResources
import logging.Logger2
import callbacks2.CallbackDispatcher as MenuItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.cache.CreditRepository
import app.credit.loan.cashHomeMenuFetcher
import credit.router.OcApplyRouter
import router.RouterUtils as PageRouter
import spans.EventPoster
import app.theme.ColorRes2 as ThemeColors
import app.view.setClickListeners
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import app.view.styledText
import java.util.Calendar
import java.util.Date

/**
 * Keeps the parsed home data and the product entries derived from it in public mutable fields, so
 * any code holding this fragment can read or replace them; renderMainData is the step that
 * refreshes the derived entries from mainData.
 */
class CLMainFragment : BaseMvvmFragment<CLMainViewModel>() {
    /**
     * Parsed in setupViewModel from the cl_main_data argument. It stays null when that argument is
     * missing or empty, and then every render step falls back to defaults through safe calls.
     */
    var mainData: CLMainData? = null
    /**
     * Read by refreshRepaymentPlan, where its applyStatus decides cashStatusText, and by
     * renderMainData, for the installment card and the borrow lock. Nothing in this class assigns
     * it, so it stays null unless set from outside.
     */
    var installmentMainData: InstallmentLoanMainPageData? = null
    /**
     * The bill that updateRepaymentTips styles. Its productSubId picks the tip (only 2 shows the
     * installment repayment tip), extensionTag 1 and loanType 2 show their tags, and repaymentDate
     * drives every day count.
     */
    var velleLixBill: CLMainVelleLixBill? = null
    /**
     * Filled from productSubs by productSubId in renderMainData: 2 fills installmentSubs, 1 fills
     * cashSubs and 3 fills shortLoanSubs. They are not cleared first, so an id missing from a
     * later snapshot keeps its earlier entry.
     */
    var installmentSubs: ProductSubs? = null
    var cashSubs: ProductSubs? = null
    /**
     * When renderMainData chooses which balance and example amounts to show, a non-null
     * installmentSubs takes priority over cashSubs, and cashSubs takes priority over
     * shortLoanSubs.
     */
    var shortLoanSubs: ProductSubs? = null
    /**
     * Ends as the last entry with id 1, 2 or 3 in productSubs order, because each match overwrites
     * it.
     */
    var selectedSubs: ProductSubs? = null // 当前选中信息
    /**
     * Ends as the last entry with id 1 or 3, because id 2 never sets it. Its productSubId is what
     * queryFirstLoan receives when no installment product exists.
     */
    var activeSubs: ProductSubs? = null // 当前可激活信息
    /**
     * A new adapter is built on every renderMainData over the shared menuItems list.
     * setupViewModel attaches the item click listener once, right after the first render.
     */
    var menuAdapter: OcFinanceMenuAdapter? = null
    var productChangeListener: ProductChangeListener? = null
    var temporaryAmountDialog: CLTemporaryAmountDialog? = null

    /**
     * Each view is a lazy built from a lookup object given this fragment and an index, and it is
     * resolved on first access. Every use casts value with a nullable cast, so a null result skips
     * the call, while a view of another type would throw ClassCastException.
     */
    private val topAdView = lazy(CLMainViewLookup(this, 0))
    /**
     * This lookup is public, unlike most of the others, so code holding the fragment can reach the
     * menu grid.
     */
    val functionMenuRecycler = lazy(CLMainViewLookup(this, 2))
    private val recordEntryText = lazy(CLMainViewLookup(this, 14))
    private val productContainer = lazy(CLMainViewLookup(this, 26))
    private val noProductGroup = lazy(CLMainViewLookup2(this, 8))
    private val borrowEntryText = lazy(CLMainViewLookup2(this, 9))
    private val oneTouchBorrowView = lazy(CLMainViewLookup2(this, 10))
    private val borrowDisabledText = lazy(CLMainViewLookup2(this, 11))
    private val applyButton = lazy(CLMainViewLookup2(this, 12))
    private val interestTipsText = lazy(CLMainViewLookup2(this, 13))
    private val quotaAmountText = lazy(CLMainViewLookup(this, 11))
    private val limitedTimeText = lazy(CLMainViewLookup(this, 22))
    private val quotaInfoView = lazy(CLMainViewLookup2(this, 3))
    private val creditLimitText = lazy(CLMainViewLookup2(this, 14))
    private val quotaLayout = lazy(CLMainViewLookup2(this, 15))
    private val limitAmountText = lazy(CLMainViewLookup2(this, 16))
    private val amountText = lazy(CLMainViewLookup2(this, 17))
    private val maxLoanDayText = lazy(CLMainViewLookup2(this, 18))
    private val loanPeriodText = lazy(CLMainViewLookup2(this, 19))
    private val frozenStatusText = lazy(CLMainViewLookup(this, 1))
    private val cashAmountText = lazy(CLMainViewLookup(this, 3))
    private val cashStatusText = lazy(CLMainViewLookup(this, 4))
    private val bottomLayout = lazy(CLMainViewLookup(this, 5))
    private val billEntryText = lazy(CLMainViewLookup(this, 6))
    private val repaymentTipText = lazy(CLMainViewLookup(this, 7))
    private val repaymentTipLayout = lazy(CLMainViewLookup(this, 8))
    private val moreEntryText = lazy(CLMainViewLookup(this, 9))

    // 展期提示
    private val extensionTagText = lazy(CLMainViewLookup(this, 10))
    private val repayButton = lazy(CLMainViewLookup(this, 12))
    private val bottomAdView = lazy(CLMainViewLookup(this, 13))
    private val tipsText = lazy(CLMainViewLookup(this, 15))
    private val repayDateText = lazy(CLMainViewLookup(this, 16))
    private val repayDateLabelText = lazy(CLMainViewLookup(this, 17))
    private val outstandingAmountText = lazy(CLMainViewLookup(this, 18))

    // 分期提示
    private val installmentTagText = lazy(CLMainViewLookup(this, 19))
    private val overdueTagText = lazy(CLMainViewLookup(this, 20))
    private val nextPaymentLabelText = lazy(CLMainViewLookup(this, 21))
    private val repaidTipText = lazy(CLMainViewLookup(this, 23))
    private val billLayout = lazy(CLMainViewLookup(this, 24))
    private val repaymentLayout = lazy(CLMainViewLookup(this, 25))
    private val installmentLoanView = lazy(CLMainViewLookup(this, 27))
    private val availableLimitText = lazy(CLMainViewLookup(this, 28))
    private val welcomeText = lazy(CLMainViewLookup(this, 29))
    private val multipleCashProductView = lazy(CLMainViewLookup2(this, 0))
    private val accountStatusText = lazy(CLMainViewLookup2(this, 1))
    private val statusText = lazy(CLMainViewLookup2(this, 2))
    private val marqueeView = lazy(CLMainViewLookup2(this, 4))
    private val middleAdView = lazy(CLMainViewLookup2(this, 5))
    private val titleBar = lazy(CLMainViewLookup2(this, 6))
    private val topBgImage = lazy(CLMainViewLookup2(this, 7))
    /**
     * Maps productSubId to a product label string. setupViewModel fills keys 1, 2 and 3 before the
     * first render.
     */
    private val productSubsLabels = HashMap<Int, String>()
    /**
     * Set once the LiveData observers are attached. onReceivePushMessage can rerun initData, and
     * this flag stops each rerun from adding another observer.
     */
    private var velleLixObserved = false
    /**
     * Backing list handed to each new menu adapter. Nothing in this class adds to it, so it holds
     * whatever outside code puts there.
     */
    val menuItems = ArrayList<Any>()

    /**
     * Public getter for the status banner used throughout updateRepaymentTips. It returns null
     * when the lookup yields no view.
     */
    fun getStatusText() = statusText.value as TextView?

    fun updateAmountTextColor(isFrozen: Boolean) {
        (cashAmountText.value as TextView?)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isFrozen) ColorIds.cs_color_frozen else ColorIds.cs_color_amount,
            ),
        )
        (loanPeriodText.value as TextView?)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isFrozen) ColorIds.cs_color_frozen else ColorIds.cs_color_amount,
            ),
        )
        // The amount, period, day and limit texts switch between the frozen color and the normal
        // amount color; availableLimitText uses its own pair of colors. renderMainData calls this
        // with false at the start of each render and with true for account status 4 or 5.
        getMaxLoanDayText()?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isFrozen) ColorIds.cs_color_frozen else ColorIds.cs_color_amount,
            ),
        )
        (amountText.value as TextView?)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isFrozen) ColorIds.cs_color_frozen else ColorIds.cs_color_amount,
            ),
        )
        // 颜色
        (limitAmountText.value as TextView?)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isFrozen) ColorIds.cs_color_frozen else ColorIds.cs_color_amount,
            ),
        )
        (availableLimitText.value as TextView?)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isFrozen) ColorIds.cs_cl_open_rate_txt_color else ColorIds.cs_oc_negative_txt_color,
            ),
        )
        getMaxLoanDayText()?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isFrozen) ColorIds.cs_color_frozen else ColorIds.cs_color_amount,
            ),
        )
        // 冻结则显示frozenStatusText
        (frozenStatusText.value as TextView?)?.setVisibility(
            if (isFrozen) View.VISIBLE else View.GONE,
        )
    }

    /**
     * 分期还款计划相关
     */
    fun refreshRepaymentPlan(
        hasInstallment: Boolean,
        planData: CLRepaymentPlanData?,
    ) {
        // A null or zero outstanding amount counts as repaid, so a bill of 0 or a missing current
        // bill both set repaid to true.
        val repaid = (mainData?.currentVelleLixBill?.outstandingAmount ?: 0L) == 0L
        // With no installment product, the borrow panel shows plan details; with one, the
        // multiple-product view and the repaid tip are used instead. Both calls in renderMainData
        // pass false and null, so from there only the visibility steps run.
        if (installmentSubs == null) {
            (noProductGroup.value as Group?)?.setVisibleOrGone(hasInstallment)

            // The no-product group and the apply button are shown opposite each other here:
            // hasInstallment true shows the group and hides the button.
            getApplyButton()?.setVisibleOrGone(!hasInstallment)

            getBottomLayout()?.setVisibleOrGone(repaid)

            (cashStatusText.value as TextView?)?.setVisibility(View.VISIBLE)
            // Plan details are filled only when planData is given. With null, only the visibility
            // steps take effect, and the one-touch listener keeps its earlier value.
            planData?.let {
                getOneTouchBorrowView()?.let { oneTouchBorrowView ->
                    oneTouchBorrowView.clInfoView?.let { infoView ->
                        infoView.serviceFeeText?.text =
                            CommonUtils.formatAmount(planData.serviceFeeSum ?: 0L, true)
                        // The fee row shows only for a positive serviceFeeSum, and null counts as
                        // 0, which hides it. The same rule shows or hides the stamp duty row
                        // below.
                        infoView.feeLayout?.setVisibleOrGone(
                            (
                                planData.serviceFeeSum
                                    ?: 0L
                            ) > 0L,
                        )

                        infoView.interestText?.text =
                            CommonUtils.formatAmount(planData.interestSum ?: 0L, true)

                        // The original interest appears, struck through, only when it differs from
                        // the charged interest. For example, 500 before and 400 now shows both
                        // amounts, while equal values or two nulls hide the original.
                        infoView.interestTextBefore?.setVisibleOrGone(
                            planData.originInterestSum != planData.interestSum,
                        )

                        infoView.interestTextBefore?.text =
                            CommonUtils.formatAmount(planData.originInterestSum ?: 0L, true)

                        // setFlags replaces the whole paint flag set, so strike-through and
                        // anti-aliasing are the only flags left on that text.
                        infoView.interestTextBefore?.paint?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)

                        infoView.stampDutyLayout?.setVisibleOrGone(
                            (
                                planData.stampDuty
                                    ?: 0L
                            ) > 0L,
                        )

                        infoView.stampDutyText?.text =
                            CommonUtils.formatAmount(planData.stampDuty ?: 0L, true)

                        // The rows switch to start alignment only when all four are visible; if
                        // any row is hidden, their gravity stays as it was.
                        if (infoView.interestLayout?.visibility == View.VISIBLE &&
                            infoView.stampDutyLayout?.visibility == View.VISIBLE &&
                            infoView.feeLayout?.visibility == View.VISIBLE &&
                            infoView.agreementLayout?.visibility == View.VISIBLE
                        ) {
                            infoView.interestLayout?.setGravity(Gravity.START)

                            infoView.feeLayout?.setGravity(Gravity.START)

                            infoView.stampDutyLayout?.setGravity(Gravity.START)

                            infoView.agreementLayout?.setGravity(Gravity.START)
                            // When the struck-through interest shows, the interest row stacks
                            // vertically. The button block then gets new RelativeLayout params
                            // with a 66 dp top margin, and these replace all of its earlier
                            // params.
                            if (infoView.interestTextBefore?.visibility == View.VISIBLE) {
                                infoView.interestSubLayout?.orientation = LinearLayout.VERTICAL
                                val lp = RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                )
                                lp.topMargin = SizeUtils.dp2px(66F)
                                infoView.parentBtnLayout?.layoutParams = lp
                            }

                            // Only the left padding changes, to 10 dp; the other three sides keep
                            // their current values.
                            infoView.agreementLayout?.run {
                                setPadding(
                                    SizeUtils.dp2px(10F),
                                    paddingTop,
                                    paddingRight,
                                    paddingBottom,
                                )
                            }
                        }

                        // Tapping the stamp duty title runs a debounced action built with the info
                        // view and this plan. The listener is set again each time a plan is
                        // applied.
                        infoView.stampDutyTitle?.let { title ->
                            setDebouncedClickListener(
                                MultiActionClickListener(11, infoView, planData),
                                title,
                            )
                        }
                    }
                }
                // The one-touch borrow callback is rebuilt with the planData from this call,
                // replacing the callback from an earlier plan.
                getOneTouchBorrowView()?.oneTouchBorrowListener =
                    OneTouchBorrowCallback(this, planData)
            }
        } else {
            (noProductGroup.value as Group?)?.setVisibleOrGone(false)

            getApplyButton()?.setVisibleOrGone(true)

            (multipleCashProductView.value as CLMultipleCashProductView?)?.setVisibleOrGone(hasInstallment)

            // With an installment product, the bottom layout shows only when hasInstallment is
            // false and the bill is repaid.
            getBottomLayout()?.setVisibleOrGone(!hasInstallment && repaid)

            (cashStatusText.value as TextView?)?.setVisibility(View.GONE)
            (repaidTipText.value as TextView?)?.setVisibility(
                if (repaid) View.VISIBLE else View.GONE,
            )
        }
        (cashStatusText.value as TextView?)?.let {
            // This last step overrides the cashStatusText visibility set in either branch above.
            // The text shows only when installmentMainData exists and its applyStatus is not -1, 0
            // or 2; for example, status 1 shows it, and a null installmentMainData hides it.
            val installmentData = installmentMainData
            it.setVisibleOrGone(
                installmentData != null &&
                    installmentData.applyStatus != -1 &&
                    installmentData.applyStatus != 0 &&
                    installmentData.applyStatus != 2,
            )
        }
    }

    /**
     * true gives the plain repay label, its background and white text; false gives the
     * repay-before-due label and background in the main color. updateRepaymentTips picks the value
     * case by case, and its due-today and near-due cases for an uncleared bill leave the button as
     * it was.
     */
    fun updateRepayButton(currentCleared: Boolean) {
        (repayButton.value as Button?)?.setText(
            getString(
                if (currentCleared) ResourceIds.cs_cl_repay else ResourceIds.cs_cl_repay_before_due,
            ),
        )
        (repayButton.value as Button?)?.setBackgroundResource(
            if (currentCleared) {
                DrawableIds.cs_cl_repay_bt_bg
            } else {
                DrawableIds.cs_cl_repay_before_bt_bg
            },
        )
        (repayButton.value as Button?)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (currentCleared) CustomViewColors.md_white_1000 else ColorIds.cs_cl_main_color,
            ),
        )
    }

    /**
     * 现金贷账单提示
     */
    fun updateRepaymentTips() {
        // Returns before any getString or requireContext call when the fragment has no context,
        // for example after it is detached.
        context ?: return

        // 业务账单类型设置相关提示
        when (velleLixBill?.productSubId) {
            // Only productSubId 2 shows the tip layout, with the full outstanding amount in bold
            // between two resource strings. An id of 3, null or any other value hides it.
            2 -> {
                // 分期还款提示
                (repaymentTipLayout.value as ConstraintLayout?)?.run {
                    visibility = View.VISIBLE
                }
                (repaymentTipText.value as TextView?)?.run {
                    text =
                        SpanUtils()
                            .append(getString(ResourceIds.cs_cl_main_bill_repayment_tip_first))
                            .append(" " + CommonUtils.formatMoney(mainData?.creditCard?.allOutstandingAmount ?: 0L, true) + " \n").setBold()
                            .append(getString(ResourceIds.cs_cl_main_bill_repayment_tip_end))
                            .create()
                }
            }

            3 -> {
                (repaymentTipLayout.value as ConstraintLayout?)?.run {
                    visibility = View.GONE
                }
            }

            else -> {
                // 默认无提示
                (repaymentTipLayout.value as ConstraintLayout?)?.run {
                    visibility = View.GONE
                }
            }
        }

        // 展期标识
        if (velleLixBill != null && velleLixBill?.extensionTag != null && velleLixBill?.extensionTag == 1) {
            (extensionTagText.value as TextView?)?.run {
                visibility = View.VISIBLE
            }
        } else {
            (extensionTagText.value as TextView?)?.run {
                visibility = View.GONE
            }
        }

        // 分期标签
        if (velleLixBill != null && velleLixBill?.loanType != null && velleLixBill?.loanType == 2) {
            (installmentTagText.value as TextView?)?.run {
                visibility = View.VISIBLE
            }
        } else {
            (installmentTagText.value as TextView?)?.run {
                visibility = View.GONE
            }
        }
        // 判断是否结清
        val repaid = mainData?.currentVelleLixBill?.currentCleared == true

        // Two sets of styling follow. A cleared current bill shows the next period's date and
        // amount with a countdown. An uncleared bill is shown as overdue (accountStatus 1), due
        // today, due within three days, or due later.
        if (repaid) {
            val dueDate = Date(velleLixBill?.repaymentDate ?: 0L)
            val c1 = Calendar.getInstance()
            c1.time = dueDate
            c1[Calendar.HOUR_OF_DAY] = 0
            c1[Calendar.MINUTE] = 0
            c1[Calendar.SECOND] = 0
            c1[Calendar.MILLISECOND] = 0

            val c2 = Calendar.getInstance()
            c2[Calendar.HOUR_OF_DAY] = 0
            c2[Calendar.MINUTE] = 0
            c2[Calendar.SECOND] = 0
            c2[Calendar.MILLISECOND] = 0

            // Both calendars sit at local midnight, so the difference rounds to whole days (a
            // daylight-saving change moves it by an hour). Due tomorrow gives 86,400,000 ms /
            // 86,400,000 = 1, and due in three days gives 3. A past due date
            // gives a negative count. The divisor 1000 * 3600 * 24 is an Int product that fits in
            // range.
            val days =
                Math.round((c1.timeInMillis - c2.timeInMillis).toDouble() / (1000 * 3600 * 24))

            (nextPaymentLabelText.value as TextView?)?.text =
                getString(ResourceIds.cs_cl_next_payment)

            (repayDateLabelText.value as TextView?)?.text =
                getString(ResourceIds.cs_cl_repayment_date)

            (repayDateText.value as TextView?)?.text =
                getString(
                    ResourceIds.cs_cl_bottom_repayment_date_tv,
                    CommonUtils.formatDate(velleLixBill?.repaymentDate ?: 0L, "MMM dd"),
                )
            // 下一期账单待还金额
            (outstandingAmountText.value as TextView?)?.text =
                CommonUtils.formatMoney(velleLixBill?.outstandingAmount ?: 0L, true)
            // Exactly one day left takes the error color and cs_cl_open_failed_warn_icon. For
            // example, a bill due tomorrow gives days 1 and the due-tomorrow tip.
            if (days.toInt() == 1) {
                updateRepayButton(false)
                // 展示提示标签及填充内容
                getStatusText()?.run {
                    visibility = View.VISIBLE
                }
                getTipsText()?.let {
                    it.visibility = View.VISIBLE
                    it.text = getString(ResourceIds.tv_text_due_tomorrow)
                    it.setTextColor(ContextCompat.getColor(requireContext(), ThemeColors.ppColorError))
                }
                getStatusText()?.let {
                    it.setTextColor(ContextCompat.getColor(requireContext(), ThemeColors.ppColorError))
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.cs_cl_open_failed_warn_icon,
                        0,
                        0,
                        0,
                    )
                    it.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.cv_color_F7E6EA,
                        ),
                    )
                    it.text = getString(ResourceIds.cs_cl_one_days_tip, days)
                }
            } else if (days.toInt() in 2..3) {
                // Two or three days left take the warning color and the tips icon, and days is
                // passed into both the left-days and nearly-days strings; days 3 fills both with
                // 3.
                updateRepayButton(false)
                // 展示提示标签及填充内容
                getStatusText()?.run {
                    visibility = View.VISIBLE
                }
                getTipsText()?.let {
                    it.visibility = View.VISIBLE
                    it.text = getString(ResourceIds.cs_cl_repayment_left_days, days)
                    it.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            CustomViewColors.cv_color_ffaa0c,
                        ),
                    )
                }
                getStatusText()?.let {
                    it.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ThemeColors.ppColorWarning,
                        ),
                    )
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.cs_cl_install_pt_tips_icon,
                        0,
                        0,
                        0,
                    )
                    it.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.cv_color_FFECD2,
                        ),
                    )
                    it.text = getString(ResourceIds.cs_cl_nearly_days_tip, days)
                }
            } else {
                // Any other count, including 0, a negative count or more than 3, gives the cleared
                // repay button and hides both banners.
                updateRepayButton(true)
                getStatusText()?.run {
                    visibility = View.GONE
                }
                getTipsText()?.run {
                    visibility = View.GONE
                }
            }
        } else {
            (nextPaymentLabelText.value as TextView?)?.run {
                text = getString(ResourceIds.cs_outstanding_bill)
            }

            (overdueTagText.value as TextView?)?.run {
                visibility = View.GONE
            }
            // 待还金额
            (outstandingAmountText.value as TextView?)?.text =
                CommonUtils.formatMoney(velleLixBill?.outstandingAmount ?: 0L, true)

            // 逾期日期展示
            if (mainData != null && mainData?.creditCard != null && mainData?.creditCard?.accountStatus == 1) {
                (nextPaymentLabelText.value as TextView?)?.run {
                    text = getString(ResourceIds.cs_outstanding_bill)
                }

                (overdueTagText.value as TextView?)?.run {
                    visibility = View.GONE
                }
                // 待还金额
                (outstandingAmountText.value as TextView?)?.text =
                    CommonUtils.formatMoney(velleLixBill?.outstandingAmount ?: 0L, true)
                // In the overdue case the repay button takes its cleared style, and the banner
                // below takes error colors and the warning icon.
                updateRepayButton(true)
                if (mainData?.creditCard?.accountStatus != 1) {
                    return
                }
                // 展示提示标签及填充内容
                getStatusText()?.run {
                    visibility = View.VISIBLE
                }
                getStatusText()?.run {
                    setTextColor(ContextCompat.getColor(requireContext(), ThemeColors.ppColorError))
                    setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.cs_cl_open_failed_warn_icon,
                        0,
                        0,
                        0,
                    )
                    setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.cv_color_F7E6EA,
                        ),
                    )
                }
                // The dates are aligned to midnight as above, but the subtraction is reversed so a
                // past due date gives a positive overdue count; a bill due two days ago gives 2.
                val dueDate = Date(velleLixBill?.repaymentDate ?: 0L)
                val c1 = Calendar.getInstance()
                c1.time = dueDate
                c1[Calendar.HOUR_OF_DAY] = 0
                c1[Calendar.MINUTE] = 0
                c1[Calendar.SECOND] = 0
                c1[Calendar.MILLISECOND] = 0

                val c2 = Calendar.getInstance()
                c2[Calendar.HOUR_OF_DAY] = 0
                c2[Calendar.MINUTE] = 0
                c2[Calendar.SECOND] = 0
                c2[Calendar.MILLISECOND] = 0

                // 已逾期天数
                val days =
                    Math.round((c2.timeInMillis - c1.timeInMillis).toDouble() / (1000 * 3600 * 24))
                // The singular day word is used only for exactly 1; 0, 2 and higher counts take
                // the plural word.
                val dayStr =
                    if (days.toInt() == 1) {
                        getString(ResourceIds.tv_day)
                    } else {
                        getString(ResourceIds.tv_days_lower)
                    }

                getStatusText()?.run {
                    text = "Your bill is $days $dayStr overde,repay as soon as possible"
                }

                (repayDateText.value as TextView?)?.text =
                    getString(
                        ResourceIds.cs_cl_bottom_repayment_date_tv,
                        CommonUtils.formatDate(velleLixBill?.repaymentDate ?: 0L, "MMM dd"),
                    )

                getTipsText()?.run {
                    visibility = View.VISIBLE
                }

                getTipsText()?.let {
                    // The count is bold and in the overdue color, followed by the day word and the
                    // auto-debit sentence. The built spans go to the tip view through
                    // EventPoster.applySpanText with the same color.
                    val spanBuilder = SpanUtils()
                        .append("$days")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                ColorIds.cs_overdue_txt_color,
                            ),
                        )
                        .setBold()
                        .append(" $dayStr overdue. Auto-debit is taking place")
                    EventPoster.applySpanText(
                        requireContext(),
                        ColorIds.cs_overdue_txt_color,
                        spanBuilder,
                        it,
                    )
                }

                getTipsText()?.run {
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ThemeColors.ppColorError,
                        ),
                    )

                    setBackgroundResource(DrawableIds.cs_btn_overdue_state_2)
                }

                // Returning here skips the countdown that follows, so an overdue account never
                // shows the due-today or near-due styling.
                return
            }

            // For a bill that is neither cleared nor overdue, days counts from today's midnight to
            // the due date's midnight. For example, a bill due in five days gives 5, which falls
            // through to the last branch.
            val dueDate = Date(velleLixBill?.repaymentDate ?: 0L)
            val c1 = Calendar.getInstance()
            c1.time = dueDate
            c1[Calendar.HOUR_OF_DAY] = 0
            c1[Calendar.MINUTE] = 0
            c1[Calendar.SECOND] = 0
            c1[Calendar.MILLISECOND] = 0

            val c2 = Calendar.getInstance()
            c2[Calendar.HOUR_OF_DAY] = 0
            c2[Calendar.MINUTE] = 0
            c2[Calendar.SECOND] = 0
            c2[Calendar.MILLISECOND] = 0

            val days =
                Math.round((c1.timeInMillis - c2.timeInMillis).toDouble() / (1000 * 3600 * 24))

            // The today check uses the raw repaymentDate in the device time zone and runs before
            // the day count is consulted. A null date becomes 0, the epoch, which is not today.
            if (DateUtils.isToday(velleLixBill?.repaymentDate ?: 0L)) {
                (repayDateText.value as TextView?)?.text =
                    getString(
                        ResourceIds.cs_cl_bottom_repayment_date_tv,
                        CommonUtils.formatDate(velleLixBill?.repaymentDate ?: 0L, "MMM dd"),
                    )
                getTipsText()?.run {
                    visibility = View.VISIBLE
                }
                getTipsText()?.text = "Due today"

                getTipsText()?.run {
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ThemeColors.ppColorError,
                        ),
                    )
                }
                getStatusText()?.run {
                    visibility = View.VISIBLE
                }
                // 展示提示标签及填充内容
                getStatusText()?.let {
                    it.setTextColor(ContextCompat.getColor(requireContext(), ThemeColors.ppColorError))
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.cs_cl_open_failed_warn_icon,
                        0,
                        0,
                        0,
                    )
                    it.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.cv_color_F7E6EA,
                        ),
                    )
                    it.text = getString(ResourceIds.cs_cl_main_bill_today_tips)
                }
            } else if (days <= 3) {
                // 展示提示标签及填充内容
                getStatusText()?.run {
                    // Any count up to 3 that is not today lands here, including a past date, which
                    // gives a negative count. The tip reads due tomorrow only for exactly 1; any
                    // other count uses the left-days string.
                    visibility = View.VISIBLE
                }
                getTipsText()?.run {
                    visibility = View.VISIBLE
                }

                getTipsText()?.text =
                    if (days.toInt() == 1) {
                        getString(ResourceIds.tv_text_due_tomorrow)
                    } else {
                        getString(ResourceIds.cs_cl_repayment_left_days, days)
                    }
                (repayDateText.value as TextView?)?.text =
                    getString(
                        ResourceIds.cs_cl_bottom_repayment_date_tv,
                        CommonUtils.formatDate(velleLixBill?.repaymentDate ?: 0L, "MMM dd"),
                    )
                getTipsText()?.run {
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ThemeColors.ppColorWarning,
                        ),
                    )
                }
                getStatusText()?.let {
                    it.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ThemeColors.ppColorWarning,
                        ),
                    )
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.cs_cl_install_pt_tips_icon,
                        0,
                        0,
                        0,
                    )
                    it.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.cv_color_FFECD2,
                        ),
                    )
                    // The banner uses the nearly-days string for more than one day and the one-day
                    // string for 1 or less.
                    it.text =
                        if (days.toInt() > 1) {
                            getString(ResourceIds.cs_cl_nearly_days_tip, days)
                        } else {
                            getString(ResourceIds.cs_cl_one_days_tip, days)
                        }
                }
            } else {
                // More than three days away, only the date is updated and the repay button gets
                // its not-cleared style. The banners keep whatever an earlier call left.
                updateRepayButton(false)
                (repayDateText.value as TextView?)?.text =
                    getString(
                        ResourceIds.cs_cl_bottom_repayment_date_tv,
                        CommonUtils.formatDate(velleLixBill?.repaymentDate ?: 0L, "MMM dd"),
                    )
            }
        }
    }

    /**
     * Writes the limit into two texts. quotaAmountText gets the limit minus the temporary quota:
     * quota 5000 with tempQuota 1000 shows 4000, and a null tempQuota or null quota shows 0.
     * isFrozen and userTag then choose the apply button's label and background.
     */
    fun updateCreditQuotaViews(
        quota: Long?,
        tips: SpannableStringBuilder,
        isFrozen: Boolean,
    ) {
        // Without a context nothing is updated, because getString and the color lookups below need
        // one.
        context ?: return
        (limitAmountText.value as TextView?)?.text = CommonUtils.formatAmount(quota ?: 0L, true)
        (availableLimitText.value as TextView?)?.text = CommonUtils.formatAmount(quota ?: 0L, true)
        // 可借额度减去临额
        val tempQuota = mainData?.creditCard?.tempQuota
        (quotaAmountText.value as TextView?)?.text =
            CommonUtils.formatMoney(
                tempQuota?.let { quota?.minus(it) } ?: 0L,
                true,
            )

        (interestTipsText.value as TextView?)?.text = tips

        // true shows the activating label on the applying background. renderMainData passes true
        // in its applyStatus 0 branch.
        if (isFrozen) {
            getApplyButton()?.setText(getString(ResourceIds.cs_cl_activating))

            getApplyButton()?.setBackgroundResource(DrawableIds.cs_cl_applying_txt_bg)
        } else {
            // Only the exact tag RE_ACTIVE gets the apply label and the up-to period text; any
            // other tag, including null, gets the borrow-now label.
            val userTag = mainData?.userTag == "RE_ACTIVE"
            if (userTag) {
                getApplyButton()?.setText(getString(ResourceIds.cs_cl_apply))

                (loanPeriodText.value as TextView?)?.let {
                    it.setText(getString(ResourceIds.cs_cl_loan_period_up_to))
                }
            } else {
                getApplyButton()?.setText(getString(ResourceIds.cs_cl_borrow_now))

                (loanPeriodText.value as TextView?)?.let {
                    it.setText(getString(ResourceIds.cs_cl_loan_period))
                }
            }
            getApplyButton()?.setBackgroundResource(DrawableResources.cs_cl_borrow_txt_bg)
        }
    }

    /**
     * Must run after mainData is set. It resets the amount views to visible with normal colors,
     * derives the product entries, picks a layout, rebuilds the menu adapter, applies account
     * status styling, and finally enables or locks borrowing.
     */
    fun renderMainData() {
        // All work is skipped when no context is attached. ctx is the context used to build the
        // menu adapter and the grid layout.
        context?.let { ctx ->
            CommonUtils.setTypeface(outstandingAmountText.value as TextView?, "fonts/JalreVoNum-Bold.ttf")
            (loanPeriodText.value as TextView?)?.setVisibility(View.VISIBLE)

            getMaxLoanDayText()?.setVisibility(View.VISIBLE)

            (amountText.value as TextView?)?.setVisibility(View.VISIBLE)

            updateAmountTextColor(false)
            // 临额展示
            (quotaLayout.value as ConstraintLayout?)?.let {
                it.setVisibleOrGone(
                    (mainData?.creditCard?.tempQuota ?: 0L) > 0L,
                )
            }
            // The temporary quota row shows only for a positive tempQuota, but its text is filled
            // whenever tempQuota is non-null, even when it is 0.
            mainData?.creditCard?.tempQuota?.let {
                (creditLimitText.value as TextView?)?.text = CommonUtils.formatAmount(it, true)

                (limitedTimeText.value as TextView?)?.let { limitedText ->
                    val daysLeft =
                        (((mainData?.creditCard?.tempQuotaExpirationDate ?: 0L) - System.currentTimeMillis()) / 1000L)
                            .toInt() / 86400 + 1
                    // daysLeft truncates to whole days and adds one. An expiry 36 hours ahead
                    // gives 129600 s / 86400 = 1, plus 1 = 2 days; an expiry 1 hour ahead gives 0
                    // + 1 = 1. Integer division rounds toward zero, so an expiry up to a day in
                    // the past also shows 1.
                    limitedText.text =
                        "Limited time: ".styledText(colorRes = ThemeColors.ppColorWarning)
                            .append(
                                "$daysLeft days".styledText(
                                    colorRes = ThemeColors.ppColorWarning,
                                    fontFamily = "sans-serif-medium",
                                ),
                            )
                }
            }

            // Later entries overwrite earlier ones. For productSubs with ids [1, 2], selectedSubs
            // ends as the installment entry and activeSubs as the cash entry, because id 2 never
            // sets activeSubs.
            mainData?.productSubs?.let {
                for (sub in it) {
                    if (sub.productSubId == 1) {
                        cashSubs = sub
                        selectedSubs = sub
                        activeSubs = sub
                    }
                    if (sub.productSubId == 3) {
                        shortLoanSubs = sub
                        selectedSubs = sub
                        activeSubs = sub
                    }
                    if (sub.productSubId == 2) {
                        installmentSubs = sub
                        selectedSubs = sub
                    }
                }
            }

            // The layout is chosen in this order. applyStatus -1 or 2 hides the bill, bottom and
            // ad areas. 0 shows the bottom panel with the config credit limit. Otherwise, a zero
            // or missing outstanding amount shows the borrow panel from the product balance, and
            // any non-zero amount shows the bill panel.
            if (mainData?.applyStatus == -1 || mainData?.applyStatus == 2) {
                (repaymentLayout.value as ConstraintLayout?)?.visibility = View.GONE
                getBottomLayout()?.visibility = View.GONE
                (bottomAdView.value as SingleAdView?)?.visibility = View.GONE
            } else if (mainData?.applyStatus == 0) {
                (repaymentLayout.value as ConstraintLayout?)?.visibility = View.GONE
                getBottomLayout()?.visibility = View.VISIBLE
                (bottomAdView.value as SingleAdView?)?.visibility = View.GONE
                // Example amounts fall back to 10000 and 30 when mainData lacks them. The
                // highlighted tips go to updateCreditQuotaViews with isFrozen true, whichever
                // product is present.
                context?.let { currentContext ->
                    val tips: SpannableStringBuilder =
                        SpanUtils()
                            .append(getString(ResourceIds.cs_cl_card_interest_borrow))
                            .append(
                                " " + CommonUtils.formatAmount(mainData?.exampleAmount ?: 10000L, true) + " ",
                            )
                            .setForegroundColor(
                                ContextCompat.getColor(
                                    currentContext,
                                    ColorIds.cs_cl_main_color,
                                ),
                            )
                            .setBold()
                            .append(" with lowest to")
                            .append(
                                " " + CommonUtils.formatMoney(mainData?.exampleLoanDailyAmount ?: 30L, true) + " ",
                            )
                            .setForegroundColor(
                                ContextCompat.getColor(currentContext, ColorIds.cs_cl_main_color),
                            )
                            .setBold()
                            .append(" daily interest")
                            .create()

                    if (installmentSubs != null) {
                        getString(ResourceIds.cs_cl_installment_name)
                        val creditLimit = mainData?.config?.creditLimit
                        getString(ResourceIds.cs_cl_up_to_month)
                        isInstallmentEligible()
                        updateCreditQuotaViews(creditLimit, tips, true)
                    } else if (cashSubs != null) {
                        getString(ResourceIds.cs_cl_cash_name)
                        val creditLimit = mainData?.config?.creditLimit
                        getString(ResourceIds.cs_cl_repay_very_date)
                        isInstallmentEligible()
                        updateCreditQuotaViews(creditLimit, tips, true)
                    } else {
                        getString(ResourceIds.cs_cl_pal_loan)
                        val creditLimit = mainData?.config?.creditLimit
                        getString(ResourceIds.cs_cl_up_to_fourteen_day)
                        isInstallmentEligible()
                        updateCreditQuotaViews(creditLimit, tips, true)
                    }
                    SpanUtils()
                        .append(getString(ResourceIds.cs_cl_card_interest_borrow))
                        .append(" " + CommonUtils.formatAmount(mainData?.exampleAmount ?: 10000L, true) + " ")
                        .append(" " + getString(ResourceIds.cs_cs_cl_card_interest_amount))
                        .append(" " + CommonUtils.formatAmount(mainData?.exampleLoanDailyAmount ?: 30L, true) + " ")
                        .create()
                }
            } else if ((mainData?.currentVelleLixBill?.outstandingAmount ?: 0L) == 0L) {
                getBottomLayout()?.visibility = View.VISIBLE
                (repaymentLayout.value as ConstraintLayout?)?.visibility = View.GONE
                (bottomAdView.value as SingleAdView?)?.visibility = View.GONE
                (billLayout.value as ConstraintLayout?)?.visibility = View.GONE
                // Each product builds its tips from its own example amounts, again defaulting to
                // 10000 and 30, and passes its availableBalance as the quota with isFrozen false.
                // Installment is checked first, then cash, then short loan.
                context?.let { currentContext ->
                    if (installmentSubs != null) {
                        val tips: SpannableStringBuilder =
                            SpanUtils()
                                .append(getString(ResourceIds.cs_cl_card_interest_borrow))
                                .append(" " + CommonUtils.formatAmount(installmentSubs?.exampleAmount ?: 10000L, true) + " ")
                                .setForegroundColor(ContextCompat.getColor(currentContext, ColorIds.cs_cl_main_color))
                                .setBold()
                                .append(" " + getString(ResourceIds.cs_cs_cl_card_interest_amount))
                                .append(" " + CommonUtils.formatAmount(installmentSubs?.exampleLoanDailyAmount ?: 30L, true) + " ")
                                .setForegroundColor(ContextCompat.getColor(currentContext, ColorIds.cs_cl_main_color))
                                .setBold()
                                .create()
                        // The max loan day comes from the first productSubs entry, not from the
                        // chosen product. An empty list or a null value gives the text "null".
                        getMaxLoanDayText()?.text =
                            mainData?.productSubs?.firstOrNull()?.maxLoanDay.toString()
                        getString(ResourceIds.cs_cl_installment_name)
                        val balance = installmentSubs?.availableBalance
                        getString(ResourceIds.cs_cl_repay_for_month, installmentSubs?.maxInstallmentTerm ?: 1)
                        isInstallmentEligible()
                        updateCreditQuotaViews(balance, tips, false)
                    } else if (cashSubs != null) {
                        val tips: SpannableStringBuilder =
                            SpanUtils()
                                .append(getString(ResourceIds.cs_cl_card_interest_borrow))
                                .append(" " + CommonUtils.formatAmount(cashSubs?.exampleAmount ?: 10000L, true) + " ")
                                .setForegroundColor(ContextCompat.getColor(currentContext, ColorIds.cs_cl_main_color))
                                .setBold()
                                .append(" " + getString(ResourceIds.cs_cs_cl_card_interest_amount))
                                .append(" " + CommonUtils.formatAmount(cashSubs?.exampleLoanDailyAmount ?: 30L, true) + " ")
                                .setForegroundColor(ContextCompat.getColor(currentContext, ColorIds.cs_cl_main_color))
                                .setBold()
                                .create()
                        getString(ResourceIds.cs_cl_cash_name)
                        val balance = cashSubs?.availableBalance
                        getString(ResourceIds.cs_cl_repay_very_date)
                        isInstallmentEligible()
                        updateCreditQuotaViews(balance, tips, false)
                        getMaxLoanDayText()?.text =
                            mainData?.productSubs?.firstOrNull()?.maxLoanDay.toString()
                    } else {
                        val tips: SpannableStringBuilder =
                            SpanUtils()
                                .append(getString(ResourceIds.cs_cl_card_interest_borrow))
                                .append(" " + CommonUtils.formatAmount(shortLoanSubs?.exampleAmount ?: 10000L, true) + " ")
                                .setForegroundColor(ContextCompat.getColor(currentContext, ColorIds.cs_cl_main_color))
                                .setBold()
                                .append(" " + getString(ResourceIds.cs_cs_cl_card_interest_amount))
                                .append(" " + CommonUtils.formatAmount(shortLoanSubs?.exampleLoanDailyAmount ?: 30L, true) + " ")
                                .setForegroundColor(ContextCompat.getColor(currentContext, ColorIds.cs_cl_main_color))
                                .setBold()
                                .create()
                        // singleDays is a comma-separated list. "7,14" splits into two parts and
                        // fills the two-value string, a single value uses the one-value string,
                        // and a null singleDays falls to the one-value string with 0.
                        val days = shortLoanSubs?.singleDays?.split(",")
                        val daysText =
                            if ((days?.size ?: 0) > 1) {
                                getString(
                                    ResourceIds.cs_cl_seven_or_fourteen_days,
                                    days?.get(0) ?: "0",
                                    days?.get(1) ?: "0",
                                )
                            } else {
                                getString(ResourceIds.cs_cl_short_borrow_days, days?.get(0) ?: "0")
                            }
                        getMaxLoanDayText()?.text =
                            mainData?.productSubs?.firstOrNull()?.maxLoanDay.toString()
                        getString(ResourceIds.cs_cl_pal_loan)
                        val balance = shortLoanSubs?.availableBalance
                        isInstallmentEligible()
                        updateCreditQuotaViews(balance, tips, false)
                    }
                    // 分期+现金贷
                    if (installmentSubs != null && cashSubs != null) {
                        SpanUtils()
                            .append(getString(ResourceIds.cs_cl_card_interest_borrow))
                            .append(" " + CommonUtils.formatAmount(cashSubs?.exampleAmount ?: 10000L, true) + " ")
                            .append(" " + getString(ResourceIds.cs_cs_cl_card_interest_amount))
                            .append(" " + CommonUtils.formatAmount(cashSubs?.exampleLoanDailyAmount ?: 30L, true) + " ")
                            .create()
                    }
                    // 分期或现金贷+短贷
                    if ((installmentSubs != null || cashSubs != null) && shortLoanSubs != null) {
                        SpanUtils()
                            .append(getString(ResourceIds.cs_cl_card_interest_borrow))
                            .append(" " + CommonUtils.formatAmount(shortLoanSubs?.exampleAmount ?: 10000L, true) + ",")
                            .append(" " + getString(ResourceIds.cs_cs_cl_card_interest_amount))
                            .append(" " + CommonUtils.formatAmount(shortLoanSubs?.exampleLoanDailyAmount ?: 30L, true) + " ")
                            .create()
                    }
                }
                // After the borrow panel, an installment product refreshes only the plan
                // visibility. Otherwise the first-loan query runs for activeSubs' product id with
                // 23 and a callback tied to this fragment; when activeSubs is null, no query is
                // made.
                if (installmentSubs != null) {
                    refreshRepaymentPlan(false, null)
                } else {
                    activeSubs?.productSubId?.let {
                        OneTouchBorrowManager.getInstance()
                            .queryFirstLoan(
                                it,
                                23,
                                this,
                                FirstLoanCallback(this, 1),
                            )
                    }
                }
            } else {
                (repaymentLayout.value as ConstraintLayout?)?.visibility = View.VISIBLE
                getBottomLayout()?.visibility = View.GONE
                (bottomAdView.value as SingleAdView?)?.setSlotId(getString(ResourceIds.cl_main_repay_bt_ad_slot_id))
                // updateRepaymentTips reads velleLixBill, so velleLixBill has to be assigned from
                // currentVelleLixBill before that call. In the other branches velleLixBill keeps
                // whatever an earlier render left in it.
                velleLixBill = mainData?.currentVelleLixBill
                (billLayout.value as ConstraintLayout?)?.visibility = View.VISIBLE
                updateRepaymentTips()
                if (context != null) {
                    if (installmentSubs != null && mainData?.currentVelleLixBill?.productSubId != 2) {
                        SpanUtils()
                            .append(getString(ResourceIds.cs_cl_card_interest_borrow))
                            .append(" " + CommonUtils.formatAmount(installmentSubs?.exampleAmount ?: 10000L, true) + " ")
                            .append(" " + getString(ResourceIds.cs_cs_cl_card_interest_amount))
                            .append(" " + CommonUtils.formatAmount(installmentSubs?.exampleLoanDailyAmount ?: 30L, true) + " ")
                            .create()
                    }
                    if (cashSubs != null && mainData?.currentVelleLixBill?.productSubId != 1) {
                        SpanUtils()
                            .append(getString(ResourceIds.cs_cl_card_interest_borrow))
                            .append(" " + CommonUtils.formatAmount(cashSubs?.exampleAmount ?: 10000L, true))
                            .append(" " + getString(ResourceIds.cs_cs_cl_card_interest_amount))
                            .append(" " + CommonUtils.formatAmount(cashSubs?.exampleLoanDailyAmount ?: 30L, true) + " ")
                            .create()
                    }
                    if (shortLoanSubs != null && mainData?.currentVelleLixBill?.productSubId != 3) {
                        SpanUtils()
                            .append(getString(ResourceIds.cs_cl_card_interest_borrow))
                            .append(" " + CommonUtils.formatAmount(shortLoanSubs?.exampleAmount ?: 10000L, true))
                            .append(" " + getString(ResourceIds.cs_cs_cl_card_interest_amount))
                            .append(" " + CommonUtils.formatAmount(shortLoanSubs?.exampleLoanDailyAmount ?: 30L, true) + " ")
                            .create()
                    }
                }
                // In this branch the outstanding amount is non-zero, so refreshRepaymentPlan sees
                // repaid as false and keeps the bottom layout and the repaid tip hidden.
                refreshRepaymentPlan(false, null)
            }

            // 菜单项
            menuAdapter = OcFinanceMenuAdapter(ctx, menuItems)

            (functionMenuRecycler.value as RecyclerView?)?.layoutManager = GridLayoutManager(ctx, 4, GridLayoutManager.VERTICAL, false)

            (functionMenuRecycler.value as RecyclerView?)?.adapter = menuAdapter
            // 账号冻结提示
            (accountStatusText.value as TextView?)?.run {
                // The freeze notice shows only for accountStatus 4. Status 5 keeps it hidden here
                // but still gets its text below.
                visibility =
                    if (mainData?.creditCard?.accountStatus == 4) View.VISIBLE else View.GONE
            }

            // Status 4 greys out the amount and limit texts and the tips with the disabled text
            // color; every other status restores the amount color.
            val isFrozenAccount = mainData?.creditCard?.accountStatus == 4
            listOf(
                cashAmountText,
                limitAmountText,
                availableLimitText,
                interestTipsText,
            ).forEach {
                (it.value as TextView?)?.setTextColor(
                    if (!isFrozenAccount) {
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.cs_color_amount,
                        )
                    } else {
                        ContextCompat.getColor(
                            requireContext(),
                            ThemeColors.ppColorTextDisable,
                        )
                    },
                )
            }

            // Both status 4 and status 5 show the server prompt, the frozen styling, a status
            // label and the account prompt in the primary color. Status 4 sets the apply button to
            // the freeze explanation label, and status 5 sets it to the apply label.
            if (mainData?.creditCard?.accountStatus == 5 || mainData?.creditCard?.accountStatus == 4) {
                var statusMsg: String = mainData?.creditCard?.accountStatusPrompt?.statusMsg ?: ""
                // In dark mode, every "#202046" in the prompt is rewritten to "#ffffff" before the
                // prompt is parsed as compact HTML. The plain text set just before is then
                // replaced by the parsed text.
                if (isDarkMode()) {
                    statusMsg = Regex("#202046").replace(statusMsg, "#ffffff")
                }
                (accountStatusText.value as TextView?)?.text = statusMsg
                (accountStatusText.value as TextView?)?.text = Html.fromHtml(statusMsg, Html.FROM_HTML_MODE_COMPACT)
                updateAmountTextColor(true)
                (frozenStatusText.value as TextView?)?.text =
                    getString(
                        if (mainData?.creditCard?.accountStatus == 4) ResourceIds.cs_frozen else ResourceIds.cs_disabled,
                    )
                getApplyButton()?.text =
                    getString(
                        if (mainData?.creditCard?.accountStatus == 4) {
                            ResourceIds.tv_cash_main_how_to_forzen
                        } else {
                            ResourceIds.cs_cl_apply
                        },
                    )

                (interestTipsText.value as TextView?)?.text = mainData?.creditCard?.accountPrompt
                (interestTipsText.value as TextView?)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ThemeColors.ppColorTextPrimary,
                    ),
                )
                (accountStatusText.value as TextView?)?.let {
                    setDebouncedClickListener(
                        LoanHomeClickListener2(this, 3),
                        it,
                    )
                }
            }

            // 分期卡片信息
            (installmentLoanView.value as InstallmentLoanView?)?.bindData(installmentMainData, mainData)

            // Borrowing is locked in two cases, each of which returns early: an installment card
            // with a positive outstanding amount whose ifJointDebit is 0, or an installment card
            // with accountStatus 1. Locking tints the borrow entry with a fixed color, disables
            // the one-touch view and the apply button, and shows the disabled note.
            installmentMainData?.installmentLoanCardInfo?.outStandingAmount?.let {
                if (it > 0L) {
                    installmentMainData?.let { subInfo ->
                        if (subInfo.ifJointDebit == 0) {
                            (borrowEntryText.value as TextView?)?.setTextColor(Color.parseColor("#99DBD7"))
                            getOneTouchBorrowView()?.setBorrowEnable(false)
                            getApplyButton()?.setEnabled(false)
                            (borrowDisabledText.value as TextView?)?.setVisibleOrGone(true)
                            return
                        }
                    }
                }
            }

            installmentMainData?.installmentLoanCardInfo?.let { outData ->
                if (outData.accountStatus == 1) {
                    (borrowEntryText.value as TextView?)?.setTextColor(Color.parseColor("#99DBD7"))
                    getOneTouchBorrowView()?.setBorrowEnable(false)
                    getApplyButton()?.setEnabled(false)
                    (borrowDisabledText.value as TextView?)?.setVisibleOrGone(true)
                    return
                }
            }

            (borrowEntryText.value as TextView?)?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ThemeColors.ppColorFlexiCashPrimary,
                ),
            )
            // Reached only when neither lock applies, including when installmentMainData is null.
            // It undoes any lock left by an earlier render.
            getOneTouchBorrowView()?.setBorrowEnable(true)
            getApplyButton()?.setEnabled(true)
            (borrowDisabledText.value as TextView?)?.setVisibleOrGone(false)
        }
    }

    /**
     * Supplies the layout resource for this screen.
     */
    override fun getLayoutId4(): Int {
        return LayoutIds.cs_cl_normal_layout
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Runs again whenever a matching push message arrives, so each step here has to tolerate being
     * repeated.
     */
    override fun initData() {
        // The interstitial is shown only with a live activity, an added fragment and a context.
        // Any exception from building or showing it is printed and does not stop the request
        // below.
        val isActivityAlive = AppCommonUtils.isActivityAlive(activity)
        if (isActivityAlive && isAdded && context != null) {
            try {
                val slotId = getString(ResourceIds.cl_main_pop_slot_id)
                InterstitialAdView(slotId, 1, AdClickListener(1), BridgeFactoryA(19))
                    .show(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The request starts only when a view model exists, and it is given the view model's
        // result LiveData.
        viewModel?.let {
            it.runRequest(::cashHomeMenuFetcher, it.velleLixResult)
        }

        val velleLixResult = viewModel?.velleLixResult
        // The result is forwarded to a callback built with this fragment, and values from
        // velleLixError go to a dispatcher bound to this fragment.
        if (velleLixResult != null && !velleLixObserved) {
            velleLixObserved = true
            val resultCallback = ResultCallback2(this, 0)
            velleLixResult.observe(this) { resultCallback.invoke(it) }

            this.observeLiveData(
                viewModel?.velleLixError,
                this,
                CallbackDispatcher(this, 0),
                null,
                true,
            )
        }
    }

    /**
     * Prepares state, renders and wires listeners, in this order: register for events, parse
     * mainData, label products, render, load images and ads, then attach click listeners.
     */
    override fun setupViewModel(): Int {
        super.setupViewModel()
        // This registration is paired with the unregister in onDestroy; the @Subscribe methods
        // below receive events only in between.
        EventBus.getDefault().register(this)
        // event tag
        arguments?.let { bundle ->
            val source = bundle.getString("source")
            // The source argument is tracked only when present and non-empty, under the
            // element_name key.
            source?.takeIf { !TextUtils.isEmpty(it) }?.let { src ->
                StatisticsUtil.getInstance().trackViewWithParams(
                    "credit_main_view_apply_source",
                    mapOf("element_name" to src),
                )
            }
        }

        // 沉浸式
        activity?.let {
            BarUtils.setStatusBarLightMode(it, true)
        }

        // A missing or empty cl_main_data leaves mainData as it was, so renderMainData then works
        // with null or earlier data.
        val dataStr = arguments?.getString("cl_main_data")
        if (!TextUtils.isEmpty(dataStr)) {
            mainData = ScreenHelpers.parseJson(CLMainData::class.java, dataStr) as CLMainData?
        }

        productSubsLabels[2] = "CASH_INSTALLMENT_LOAN"
        productSubsLabels[1] = "CASH_LOAN"
        productSubsLabels[3] = "CASH_INSTANT_LOAN"

        // This render creates menuAdapter, which is why the item click listener below can be
        // attached to it. A later render builds a new adapter without that listener.
        renderMainData()

        CommonUtils.loadImage(topBgImage.value as ImageView?, CommonUtils.getImageUrl("cs_main_tab_top_bg.png"))

        DrawableUtils.loadAdView(middleAdView.value as SingleAdView?)

        DrawableUtils.requestAdData(topAdView.value as SingleAdView?, false)
        DrawableUtils.requestAdData(marqueeView.value as MarqueeView<*>?, false)

        (marqueeView.value as MarqueeView<*>?)?.setAdListener(AdClickListener(0))
        // 菜单项
        menuAdapter?.itemClickListener = MenuItemClickListener(this, 1)

        (titleBar.value as PpTitleBar?)?.setBackButtonClickListener(LoanHomeClickListener2(this, 0))
        (titleBar.value as PpTitleBar?)?.rightImageView1?.let {
            setDebouncedClickListener(ActionClickListener2(0), it)
        }

        // One listener object built with index 1 is attached to all ten views listed.
        setClickListeners(
            LoanHomeClickListener2(this, 1),
            productContainer.value as ConstraintLayout?,
            quotaInfoView.value as View?,
            getApplyButton(),
            welcomeText.value as TextView?,
            outstandingAmountText.value as TextView?,
            repayButton.value as Button?,
            billEntryText.value as TextView?,
            recordEntryText.value as TextView?,
            moreEntryText.value as TextView?,
            borrowEntryText.value as TextView?,
        )

        (installmentLoanView.value as InstallmentLoanView?)?.setOnButtonClickListener(InstallmentBorrowListener(this))

        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EventBus from delivering to this instance and drops the bus's
        // reference to the fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 监听来自 RN 的订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only eventType 552 is handled; other types are ignored.
        when (event.eventType) {
            552 -> {
                Logger2.log(TAG, 3, "handleRnApply >>> ")
                // Parsing and routing sit inside runCatching, so malformed JSON or a routing error
                // is printed instead of crashing on the main thread.
                runCatching {
                    val eventContent = event.eventContent
                    val json = JSONObject(eventContent)
                    Logger2.log(TAG, 3, "EVENT_OC_RN_LOAN_ROUTE >>> $eventContent")
                    // Missing keys take defaults: productType and shuntType 0, signType -1 and
                    // channelEnum HOME. operateType uses optString's own default.
                    val productType = json.optInt("productType", 0)
                    val shuntType = json.optInt("shuntType", 0)
                    val signType = json.optInt("signType", -1)
                    val product = json.optString("product", "")
                    val channelEnum = json.optString("channelEnum", "HOME")
                    val operateType = json.optString("operateType")
                    // The parsed values go to the apply router together with this fragment, in the
                    // router's parameter order, with product before the fragment.
                    OcApplyRouter.getInstance().startApply(
                        productType,
                        shuntType,
                        product,
                        this,
                        signType,
                        channelEnum,
                        operateType,
                    )
                }.exceptionOrNull()?.printStackTrace()
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        // A null push or null content is ignored. A messageType matching M0539 in any letter case
        // reruns initData to reload the home data.
        val message = pushMessage?.content ?: return
        // 刷新首页数据
        if ("M0539".equals(message.messageType, true)) {
            initData()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val activity = activity
        // Results are reported only for request code 1001, and only while an activity is attached.
        if (activity != null && requestCode == 1001) {
            val permissionList = ArrayList<CLPermissionInfo>()
            // permissions and grantResults are read at the same index, giving one CLPermissionInfo
            // per entry.
            for (i in grantResults.indices) {
                val permissionInfo = CLPermissionInfo()
                permissionInfo.name = permissions[i]
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // State codes: 1 means granted, 2 means denied while a rationale can still be
                    // shown, and 3 means denied with no rationale, which includes a permanent
                    // denial.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        permissionInfo.state = 3
                    } else {
                        permissionInfo.state = 2
                    }
                } else {
                    permissionInfo.state = 1
                }
                permissionList.add(permissionInfo)
            }
            // Both timestamps are the current time when the request is built, and the product and
            // scene labels are fixed.
            val permissionReq =
                PermissionReq(
                    "flexi cash",
                    "trade",
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    permissionList,
                )
            // The upload runs on the io scheduler and delivers to a callback on the main thread.
            // uploadUserInfo is called right after, without waiting for the upload.
            CreditRepository.getInstance().api.uploadPermissionResult(permissionReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CreditMainResultCallback(this, 3))
            OcApplyRouter.getInstance().uploadUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: pending home pop-ups are checked again, and the credit-increase
        // query is sent again with its result handled on the main thread.
        HomeDialogHandler(this).showPopupsIfNeeded()

        CreditRepository.getInstance().api.queryCreditIncrease()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreditIncreaseCallback(this))
    }

    /**
     * 申请处理相关
     */
    fun handleApplyAction() {
        // 判断是否处于冻结状态 需要切换取消冻结页
        if (mainData != null &&
            mainData?.creditCard != null &&
            mainData?.creditCard?.accountStatus == 4
        ) {
            // The frozen check (accountStatus 4) comes first, so a frozen account goes to the
            // unfreeze page and never sees the overdue dialog.
            PageRouter.navigate("/credit_score/unfreeze_activity")
            return
        }
        // 如果flexi cash处于逾期状态
        if (mainData != null && mainData?.okCardAccountStatus == 1) {
            // okCardAccountStatus 1 shows a warning dialog whose confirm button uses the home
            // click listener with index 2, and the method stops here.
            val context = requireContext()
            AppUtils2.createDialog(
                context,
                titleRes = ResourceIds.cs_flexi_overdue,
                iconRes = DrawableIds.cs_oc_finance_tip_warn_icon,
                content = getString(ResourceIds.cs_borrow_when_flexi_bill_overdue),
                positiveText = getString(ResourceIds.cs_confirm),
                positiveListener = LoanHomeClickListener2(this, 2),
            )
            return
        }
        selectedSubs?.productSubId
        selectedSubs?.availableBalance
    }

    /**
     * Returns true only for a user flagged installmentUserA or installmentUserC, with no
     * productSubs entry of id 2 and a largeLoanTerm of at most 1, where null counts as 0. For
     * example, flag A set with products [1, 3] and term 1 gives true; term 3, or any id 2 product,
     * gives false.
     */
    fun isInstallmentEligible(): Boolean {
        if (mainData?.installmentUserA != true && mainData?.installmentUserC != true) {
            return false
        }
        // A null productSubs makes any() give null, which the == true check turns into false.
        val hasInstallmentProduct =
            mainData?.productSubs?.any {
                it.productSubId == 2
            } == true
        return !hasInstallmentProduct && (mainData?.creditCard?.largeLoanTerm ?: 0) <= 1
    }

    /**
     * These getters cast the lazy lookups in the same way as the fields above and return null when
     * the lookup yields null.
     */
    fun getApplyButton() = applyButton.value as TextView?

    fun getTipsText() = tipsText.value as TextView?

    fun getOneTouchBorrowView() = oneTouchBorrowView.value as OneTouchBorrowView2?

    fun getMaxLoanDayText() = maxLoanDayText.value as TextView?

    fun getBottomLayout() = bottomLayout.value as ConstraintLayout?

    interface LoanProductChangeListener {
        fun onLoanProductChange(productType: String)
    }

    companion object {
        const val zeroCode = 0
    }
}
