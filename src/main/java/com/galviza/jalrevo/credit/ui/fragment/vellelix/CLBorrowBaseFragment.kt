/*
 * An abstract base fragment that drives a cash borrow screen: it looks up its views lazily from
 * one shared layout, holds the can-borrow result, the repayment plan lists and the coupon and
 * borrow-all discount state, and draws interest, coupon and saving rows from them. initData shows
 * an interstitial ad and starts the can-borrow request. loadBorrowConfig, showCouponDialog and
 * useCouponInner start the other requests, and every response lands on the main thread in
 * BorrowBaseCallback with the numbers 0 to 3. Which plan, list and index are current is settled in
 * one place, from preInstIndex and selectedProductSubId, by getActiveList, getActiveIndex and
 * getCurrentPlanData. initView registers with EventBus and onDestroy unregisters, while onResume
 * and onPause turn input on and off.
 */
package com.galviza.jalrevo.credit.ui.fragment.vellelix

import app.callback.ActionClickListener2
import app.callback.AdClickListener
import app.callback.ProviderCompanion as CallbackDispatcher2
import app.callback.MultiActionClickListener
import app.callback.SwitchingTextWatcher

import app.credit.vellelix.BorrowBaseCallback
import app.credit.vellelix.CLBorrowClickListener
import app.credit.vellelix.FocusChangeListener
import app.credit.vellelix.KeyboardClickHandler

import app.bridge.factory.BridgeFactoryA as AdDismissCallback

import app.log.Logger

import app.cache.CreditRepository

import app.util.CommonUtils
import app.util.TextHighlightUtils

import app.view.setDebouncedClickListener

import android.graphics.Paint
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.BorrowAllDiscountConfig
import com.galviza.jalrevo.credit.bean.CLBorrowAllDiscountInfo
import com.galviza.jalrevo.credit.bean.req.CLBorrowAllDiscountConfigReq
import com.galviza.jalrevo.credit.bean.resp.CLBorrowCouponData
import com.galviza.jalrevo.credit.bean.resp.CLMultipleRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.rsp.CLCanBorrowData
import com.galviza.jalrevo.credit.network.IApiCreditService
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLRepaymentCountAdapter
import com.galviza.jalrevo.credit.ui.dialog.CLCouponDialog
import com.galviza.jalrevo.custom_view.AmountEditText
import com.galviza.jalrevo.custom_view.RoundedTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class CLBorrowBaseFragment : BaseFragment() {

    /**
     * Result of the can-borrow request. The can flag locks input in updateInputState, maxLoanAmt
     * drives isFullyBorrowing, and productSubIdList picks the config product in loadBorrowConfig
     * when no plan is chosen yet.
     */
    @JvmField var canBorrowData: CLCanBorrowData? = null

    /**
     * Plan used when an installment is chosen or when selectedProductSubId is 2, and the only
     * source the coupon discount getters read.
     */
    @JvmField var repaymentPlanData: CLRepaymentPlanData? = null

    /**
     * Plan that getCurrentPlanData returns when preInstIndex is -1 and selectedProductSubId is not
     * 2, paired with secondaryList and defaultIndex.
     */
    @JvmField var alternateRepaymentPlanData: CLRepaymentPlanData? = null

    //分期的adapter
    var repaymentCountAdapter: CLRepaymentCountAdapter? = null

    var isRequesting = false

    var multipleRepaymentPlanData: CLMultipleRepaymentPlanData? = null

    /**
     * Borrow-all state: discountLimit stands in as the coupon amount for reduction way 2, and
     * ifBorrowAll alone lets updateRepaymentView show a discount without a coupon.
     */
    var allDiscountInfo: CLBorrowAllDiscountInfo? = null

    /**
     * Once non-null, loadBorrowConfig skips its request and only redraws, and its ifMatchTag and
     * discountRatio decide and fill the saving banner.
     */
    var allDiscountConfig: BorrowAllDiscountConfig? = null

    /**
     * In updateRepaymentView, true hides the save badge and image, shows the new-user rows unless
     * categoryType is 2, and fills tvCalculateHint with the saving text.
     */
    var repaymentDataViewShow = false

    /**
     * Set before the config request is sent, so later calls neither repeat a pending or failed
     * request nor redraw. This class never resets it.
     */
    var hasRequestBorrowAllDiscountConfigInstall = false

    var hasPopSaveAmountDialog = false

    /**
     * Amounts are typed only through this keyboard, because initView turns off the soft input for
     * the amount field.
     */
    val keyboardView: DigitalKeyboardView by lazy { findViewById(R.id.key_board) }

    /** Cleared when the amount is typed (ProviderCompanion 12). */
    var isVisibleFlag = false
    val couponLayout: View by lazy { findViewById(R.id.couponLayout) }
    val savingBadgeView: View by lazy { findViewById(R.id.savingBadgeView) }
    val tvAmountLabel: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tvAmountLabel) }
    val tvDiscountEntry: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tvDiscountEntry) }
    val ivSavingIcon: Lazy<ImageView> = lazy { findViewById<ImageView>(R.id.ivSavingIcon) }
    val actionButton: Button by lazy { findViewById(R.id.btn_action) }
    val detailLinkTextView: TextView by lazy { findViewById(R.id.tv_detail_link) }
    val linkView: TextView by lazy { findViewById(R.id.tv_service_fee_value) }
    val extraLayout: LinearLayout by lazy { findViewById(R.id.extraLayout) }
    val couponIconImage: ImageView by lazy { findViewById(R.id.ivNoCoupon) }
    val couponInstallmentLabel: TextView by lazy { findViewById(R.id.tv_coupon_status_value) }
    val agreementTextView: TextView by lazy { findViewById(R.id.tv_agreement) }

    /*优惠券整个布局*/
    val couponInstallmentLayout: LinearLayout by lazy { findViewById(R.id.ll_service_fee) }
    val repayTextView: TextView by lazy { findViewById(R.id.tv_repay) }
    val selectDotTv: TextView by lazy { findViewById(R.id.select_dot_tv) }
    val chooseLayout: View by lazy { findViewById(R.id.view_inst_choose) }
    val repayLayout: ConstraintLayout by lazy { findViewById(R.id.ll_loan_account) }
    val loanAccountImgView: ImageView by lazy { findViewById(R.id.tv_loan_account_img) }
    val chooseAccView: ConstraintLayout by lazy { findViewById(R.id.layout_choose_acc) }
    val couponInstantLabel: TextView by lazy { findViewById(R.id.tv_coupon_service_fee_value) }
    val couponRecyclerView: RecyclerView by lazy { findViewById(R.id.rv_coupons) }
    val couponInstantInfoTv: TextView by lazy { findViewById(R.id.tv_instant_coupon_info) }
    val couponInstantIconImg: ImageView by lazy { findViewById(R.id.iv_instant_coupon_icon) }
    val couponInstantAmountTv: TextView by lazy { findViewById(R.id.tv_instant_coupon_amount) }
    val instantDetailValue: TextView by lazy { findViewById(R.id.tv_instant_loan_value) }
    val discountTextView: TextView by lazy { findViewById(R.id.tv_discount_txt) }
    val couponIconTv: TextView by lazy { findViewById(R.id.ivCouponIcon) }
    val newUserDiscount: TextView by lazy { findViewById(R.id.tv_new_user_discount) }
    val bwInstantTv: TextView by lazy { findViewById(R.id.bwInstantTv) }
    val repayArrow: ImageView by lazy { findViewById(R.id.img_more) }
    val instantDetailRadio: ImageView by lazy { findViewById(R.id.cb_single_period_choose) }
    val couponInstallInfoTv: TextView by lazy { findViewById(R.id.tv_coupon_info) }
    val repayRecyclerView: RecyclerView by lazy { findViewById(R.id.rv_repay_list) }
    val instantDetailLabel: TextView by lazy { findViewById(R.id.tv_instant_loan_label) }
    val interestSumTxt: TextView by lazy { findViewById(R.id.tv_interest_sum_txt) }
    val interestSumAmount: TextView by lazy { findViewById(R.id.tv_interest_sum) }
    val repayPlanTitleView: View by lazy { findViewById(R.id.tv_repay_plan_title) }
    val twoAmountCost: TextView by lazy { findViewById(R.id.twoMonthsAmount) }
    val repayDateView: View by lazy { findViewById(R.id.tv_repay_date) }
    val dueAmountView: View by lazy { findViewById(R.id.tv_due_amount) }
    val amountRangeView: View by lazy { findViewById(R.id.tv_amount_range) }
    val amountErrorView: View by lazy { findViewById(R.id.tv_amount_error) }
    val loanPurposeLayout: View by lazy { findViewById(R.id.layout_loan_purpose) }
    val couponInstantLayout: LinearLayout by lazy { findViewById(R.id.ll_coupon_service_fee) }
    val tvOrigin: TextView by lazy { findViewById(R.id.tv_origin) }
    val tvDiscount: TextView by lazy { findViewById(R.id.tv_discount) }
    val loanAccountView: TextView by lazy { findViewById(R.id.tv_loan_account) }
    val newUserOrigin: TextView by lazy { findViewById(R.id.tv_new_user_origin) }
    val loanPurposeView: View by lazy { findViewById(R.id.tv_loan_purpose) }
    val agreementLayout: View by lazy { findViewById(R.id.layout_agreement) }

    // 标签
    val bwInstallmentTv: TextView by lazy { findViewById(R.id.bwInstallmentTv) }
    val bannerLayout: View by lazy { findViewById(R.id.layout_banner) }
    val meterInfoTextView: TextView by lazy { findViewById(R.id.tv_meter_info) }
    val chooseRv: RecyclerView by lazy { findViewById(R.id.tab_inst_choose) }
    val moreAmountTxt: TextView by lazy { findViewById(R.id.tv_more_amount_txt) }
    val tipsLayout: View by lazy { findViewById(R.id.layout_tips) }
    val instantDetailLayout: ConstraintLayout by lazy { findViewById(R.id.layout_instant_service_fee) }
    val couponInfoLayout: LinearLayout by lazy { findViewById(R.id.couponInfoLayout) }
    val tipsView: View by lazy { findViewById(R.id.tv_tips) }
    val titleView: View by lazy { findViewById(R.id.tv_title) }
    val backView: View by lazy { findViewById(R.id.iv_back) }
    val helpView: View by lazy { findViewById(R.id.iv_help) }

    // 计算部分提示文案
    val tvCalculateHint: TextView by lazy { findViewById(R.id.tv_calculate_hint) }
    val gotoRepayHintLayout: View by lazy { findViewById(R.id.gotoRepayHintLayout) }
    val repayCount: TextView by lazy { findViewById(R.id.tv_more_repay) }
    val amountEditText: AmountEditText by lazy { findViewById(R.id.et_apply_amount) }
    val dividerView: View by lazy { findViewById(R.id.view_amount_divider) }
    val currencySymbolTextView: TextView by lazy { findViewById(R.id.tv_symbol) }
    val saveAmountImg: ImageView by lazy { findViewById(R.id.iv_save_amount_level) }
    val saveAmountTxt: RoundedTextView by lazy { findViewById(R.id.tv_save_amount) }

    // Plan detail rows of the cash borrow screens, shown once a plan is chosen.
    val descriptionView: TextView by lazy { findViewById(R.id.tv_description) }
    val savedInterestTextView: TextView by lazy { findViewById(R.id.tv_saved_interest) }
    val saveLabelView: TextView by lazy { findViewById(R.id.tv_save_label) }
    val bottomLayout: View by lazy { findViewById(R.id.layout_bottom) }
    val repayLinkView: View by lazy { findViewById(R.id.tv_repay_link) }
    val tvTipTop: TextView by lazy { findViewById(R.id.tv_tip_top) }
    val tvTipBottom: TextView by lazy { findViewById(R.id.tv_tip_bottom) }
    val tvOriginalAmount: View by lazy { findViewById(R.id.tv_original_amount) }
    val layoutLazy: Lazy<View> = lazy { findViewById(R.id.layout_repayment_detail) }

    /**
     * Read from the "cl_account_type" argument, default 7, and sent to the can-borrow request. The
     * value 2 keeps the new-user saving rows hidden.
     */
    var categoryType = 7

    // 首选优惠券索引
    var prePopCouponIndex = -1

    // 券列表
    val couponDataList = arrayListOf<CLBorrowCouponData>()

    /**
     * Index into primaryList. It is used whenever an installment is chosen, and also when no
     * installment is chosen but selectedProductSubId is 2.
     */
    @JvmField var selectedIndex = -1

    //分期数据列表
    val primaryList = arrayListOf<CLRepaymentPlanData>()

    /**
     * Filled in initView with product sub ids 1, 2 and 3 mapped to CASH_LOAN,
     * CASH_INSTALLMENT_LOAN and CASH_INSTANT_LOAN.
     */
    val repayCountMap = HashMap<Int, String>()

    /**
     * Index into secondaryList, used only when preInstIndex is -1 and selectedProductSubId is not
     * 2.
     */
    @JvmField var defaultIndex = -1

    /**
     * Single-period plans, chosen by getActiveList under the same condition as defaultIndex.
     */
    val secondaryList = arrayListOf<CLRepaymentPlanData>()

    //分期方案索引
    var preInstIndex = -1

    /**
     * Product sub id of the chosen plan, -1 when none. Only the value 2 changes which list, index
     * and plan the getters return.
     */
    var selectedProductSubId = -1

    var defaultRepaySelected = -1

    /**
     * 是否展示计算真实金额EditText下的 备注 label
     */
    var showExtraInfoInEditTextLabel = true

    /**
     * True while the entered amount is the whole can-borrow maximum, which the plan request
     * reports for the borrow-all discount.
     */
    val isFullyBorrowing: Boolean
        get() {
            // No can-borrow data counts as not fully borrowing. Otherwise the match is exact: with
            // a maximum of 5000, an entry of 4999 gives false.
            val max = canBorrowData?.maxLoanAmt ?: return false
            return amountEditText.getLong() == max
        }

    /**
     * Reads the ratio from the plan for reduction way 2, and otherwise from the coupon's
     * couponDiscountInfo. The result is 0 when there is no plan or no coupon.
     */
    fun getCouponDiscountRatio(): Int {
        val data = repaymentPlanData
        if (data != null && data.reductionWay == 2) {
            // For reduction way 2, discountRatio is a fraction scaled to a whole percent, e.g.
            // 0.15 becomes 15. toInt drops any fraction that the product keeps, so 0.155 becomes
            // 15.
            return CommonUtils.multiplyAmounts(repaymentPlanData?.discountRatio.toString(), "100").toInt()
        }
        return repaymentPlanData?.coupon?.couponDiscountInfo ?: 0
    }

    /**
     * For reduction way 2 the amount is the borrow-all discountLimit, not a value from the plan.
     * Otherwise it is the coupon's nominaValue, and 0 when either the plan or the coupon is
     * missing.
     */
    fun getCouponDiscountAmount(): Long {
        val data = repaymentPlanData
        if (data != null && data.reductionWay == 2) {
            return allDiscountInfo?.discountLimit ?: 0L
        }
        return repaymentPlanData?.coupon?.nominaValue ?: 0L
    }

    // The single-period list is used only when no installment is chosen and the product sub id is not 2
    fun getActiveList(): ArrayList<CLRepaymentPlanData> {
        return if (preInstIndex == -1 && selectedProductSubId != 2) secondaryList else primaryList
    }

    /**
     * Follows the same rule as getActiveList. preInstIndex -1 with sub id 1 gives defaultIndex
     * into secondaryList, preInstIndex -1 with sub id 2 gives selectedIndex into primaryList, and
     * any chosen installment gives selectedIndex. Change this method, getActiveList and
     * getCurrentPlanData together.
     */
    fun getActiveIndex(): Int {
        if (preInstIndex == -1) {
            return if (selectedProductSubId == 2) selectedIndex else defaultIndex
        }
        return selectedIndex
    }

    /**
     * Returns the plan that belongs to the list and index picked by getActiveList and
     * getActiveIndex, so a coupon, interest or config request always uses the plan on screen.
     */
    fun getCurrentPlanData(): CLRepaymentPlanData? {
        if (preInstIndex == -1) {
            return if (selectedProductSubId == 2) repaymentPlanData else alternateRepaymentPlanData
        }
        return repaymentPlanData
    }

    /**
     * Everything runs only while a context is attached, and the method always returns 0. The
     * EventBus registration here is paired with the unregister in onDestroy.
     */
    override fun initView(): Int {
        if (context != null) {
            categoryType = arguments?.getInt("cl_account_type", 7) ?: 7
            EventBus.getDefault().register(this)
            repayCountMap[2] = "CASH_INSTALLMENT_LOAN"
            repayCountMap[1] = "CASH_LOAN"
            repayCountMap[3] = "CASH_INSTANT_LOAN"
            currencySymbolTextView.text = BaseApplication.getCurrencySymbol()
            // Only the digits 0 to 9 are accepted, so the amount can never hold a sign or a
            // decimal point.
            amountEditText.keyListener = DigitsKeyListener.getInstance("0123456789")
            amountEditText.showSoftInputOnFocus = false
            meterInfoTextView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            meterInfoTextView.paint.isAntiAlias = true
            // An ItemDecoration that overrides nothing adds no offsets and draws nothing.
            chooseRv.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            keyboardView.setActionText(getString(R.string.core_confirm))
            // The confirm key starts disabled, and nothing in this class enables it.
            keyboardView.setActionButtonEnable(false)
            detailLinkTextView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            detailLinkTextView.paint.isAntiAlias = true
        }
        return 0
    }

    /**
     * Final, so every subclass inflates this layout, which every lazy view lookup above needs.
     */
    final override fun getLayoutId(): Int {
        return R.layout.cs_cl_cash_bw_layout
    }

    /**
     * Attaches the input, keyboard and click handlers only while a context is attached. The six
     * CLBorrowClickListener instances each get this fragment and a distinct number from 0 to 5,
     * and clicks go through the debounced setter.
     */
    open fun bindListeners() {
        val context = context
        if (context != null) {
            amountEditText.setOnTextInputListener(CallbackDispatcher2(this, 12))
            amountEditText.onFocusChangeListener = FocusChangeListener(0, this, context)
            amountEditText.addTextChangedListener(SwitchingTextWatcher(this, 2))
            keyboardView.setDigitalKeyboardClickListener(KeyboardClickHandler(this))
            setDebouncedClickListener(ActionClickListener2(9), linkView)
            setDebouncedClickListener(CLBorrowClickListener(this, 0), amountEditText)
            setDebouncedClickListener(CLBorrowClickListener(this, 1), repayCount)
            setDebouncedClickListener(CLBorrowClickListener(this, 2), meterInfoTextView)
            setDebouncedClickListener(CLBorrowClickListener(this, 3), couponInstallmentLayout)
            setDebouncedClickListener(MultiActionClickListener(5, this, context), agreementTextView)
            setDebouncedClickListener(CLBorrowClickListener(this, 4), detailLinkTextView)
            setDebouncedClickListener(CLBorrowClickListener(this, 5), actionButton)
        }
    }

    /**
     * When canBorrowData reports can as false, the field and the button are disabled whatever is
     * passed in. A null can counts as allowed, and then the argument toggles field editing and
     * button clickability, but not the button's enabled state.
     */
    fun updateInputState(enabled: Boolean) {
        if (context != null) {
            if (canBorrowData?.can == false) {
                amountEditText.isEnabled = false
                actionButton.isEnabled = false
                return
            }
            amountEditText.isEnabled = enabled
            actionButton.isClickable = enabled
        }
    }

    //优惠券弹窗
    open fun showCouponDialog() {
        // A cached coupon list opens the dialog directly with the preselected index. An empty list
        // instead fetches coupons for the current plan behind a loading dialog, and the result
        // goes to callback 2.
        if (couponDataList.isNotEmpty()) {
            val ct = context
            if (ct != null) {
                val dialog = CLCouponDialog(ct, couponDataList, prePopCouponIndex)
                dialog.confirmListener = MultiActionClickListener(4, this, dialog)
                dialog.show()
            }
        } else {
            showLoadingDialog(true)
            CreditRepository.getInstance().apiService.getBorrowCoupon(getCurrentPlanData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BorrowBaseCallback(this, 2))
        }
    }

    fun getFlowType(): Int {
        return 0
    }

    /**
     * Has three states. A chosen coupon shows its actual discount. Otherwise, three cached coupons
     * show the available-coupons text with 3. With neither, the row turns to the no-coupon color
     * and the layout is hidden.
     */
    fun updateCouponView() {
        val context = context ?: return
        if (getCurrentPlanData()?.coupon != null) {
            couponInstallmentLabel.setTextColor(ContextCompat.getColor(context, R.color.ppColorTextPrimary))
            couponIconImage.visibility = View.VISIBLE
            couponInstallmentLabel.text = getString(
                R.string.cs_use_coupons_content,
                CommonUtils.formatCurrency(getCurrentPlanData()?.coupon?.actualDiscountAmount ?: 0L, true),
            )
            couponInstallmentLayout.visibility = View.VISIBLE
        } else if (couponDataList.isNotEmpty()) {
            couponInstallmentLabel.setTextColor(ContextCompat.getColor(context, R.color.ppColorTextPrimary))
            couponIconImage.visibility = View.VISIBLE
            couponInstallmentLabel.text = getString(
                R.string.cs_available_coupons,
                couponDataList.size,
            )
            couponInstallmentLayout.visibility = View.VISIBLE
        } else {
            couponInstallmentLabel.setTextColor(ContextCompat.getColor(context, R.color.cs_cl_bw_no_coupon_txt_color))
            couponIconImage.visibility = View.GONE
            couponInstallmentLabel.text = getString(R.string.cs_unavailable_coupons)
            couponInstallmentLayout.visibility = View.GONE
        }
    }

    /**
     * The keyboard and the action button are never visible together.
     */
    fun showKeyboard(show: Boolean) {
        if (show) {
            actionButton.visibility = View.GONE
            keyboardView.visibility = View.VISIBLE
        } else {
            actionButton.visibility = View.VISIBLE
            keyboardView.visibility = View.GONE
        }
    }

    /**
     * Redraws the interest, coupon and saving rows from the current plan and index, then stops
     * early on the borrow-all path. Each data-dependent branch writes to the log.
     */
    open fun updateRepaymentView() {
        if (context == null) return
        val data = getCurrentPlanData()
        val activeIndex = getActiveIndex()
        linkView.text = data?.loanAccount
        // A discount is shown only for an index that falls inside the active list, and only when
        // there is a coupon or a borrow-all flag.
        val hasDiscount = activeIndex >= 0 && activeIndex < getActiveList().size &&
            (data?.coupon != null || allDiscountInfo?.ifBorrowAll == true)
        // Equal sums show no strike-through even when a coupon applies. For example, an origin sum
        // of 1200 and an interest sum of 900 with a coupon shows 1200 struck out beside 900.
        if (hasDiscount && data?.interestSum != data?.originInterestSum) {
            Logger.log(TAG, 3, "updateRepaymentView >>> 1")
            tvOrigin.text = CommonUtils.formatCurrency(data?.originInterestSum ?: 0L, false)
            tvOrigin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvDiscount.text = CommonUtils.formatCurrency(data?.interestSum ?: 0L, false)
            instantDetailValue.text = CommonUtils.formatCurrency(data?.originInterestSum ?: 0L, false)
            instantDetailValue.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            discountTextView.text = CommonUtils.formatCurrency(data?.interestSum ?: 0L, false)
            repayTextView.text = CommonUtils.formatCurrency(data?.originInterestSum ?: 0L, false)
            repayTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            selectDotTv.text = CommonUtils.formatCurrency(data?.interestSum ?: 0L, false)
        } else {
            Logger.log(TAG, 3, "updateRepaymentView >>> 2")
            // Clears only the strike-through bit and keeps the other paint flags.
            tvOrigin.paint.flags = tvOrigin.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            tvOrigin.text = CommonUtils.formatCurrency(data?.interestSum ?: 0L, false)
            tvDiscount.text = ""
            instantDetailValue.text = CommonUtils.formatCurrency(data?.interestSum ?: 0L, false)
            instantDetailValue.paint.flags = tvOrigin.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            discountTextView.text = ""
            repayTextView.text = CommonUtils.formatCurrency(data?.interestSum ?: 0L, false)
            repayTextView.paint.flags = tvOrigin.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            selectDotTv.text = ""
        }
        // The coupon row is refreshed here on every path, before the borrow-all check can return.
        updateCouponView()
        val config = allDiscountConfig
        // The saving banner appears only with a config whose tag matches and a plan on reduction
        // way 2. The percent text is the config ratio times 100, passed through trimTrailingZeros
        // with "%" added, and it is both placed in the string and used as the span target to
        // color.
        if (config != null && config.ifMatchTag && data != null && data.reductionWay == 2) {
            Logger.log(TAG, 3, "updateRepaymentView >>> 3")
            val discountInterestSum =
                CommonUtils.trimTrailingZeros(CommonUtils.formatCurrency(data.discountInterestSum ?: 0L, true))
            val richTextHelper = TextHighlightUtils
            richTextHelper.richText(
                saveAmountTxt,
                getString(
                    R.string.cs_borrow_all_save_interest,
                    "${CommonUtils.trimTrailingZeros(CommonUtils.multiplyAmounts(allDiscountConfig?.discountRatio.toString(), "100").toPlainString())}%",
                ),
                "${CommonUtils.trimTrailingZeros(CommonUtils.multiplyAmounts(allDiscountConfig?.discountRatio.toString(), "100").toPlainString())}%",
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), com.galviza.jalrevo.custom_view.R.color.cv_color_b87900),
                ),
            )
            saveAmountTxt.visibility = if (repaymentDataViewShow) View.GONE else View.VISIBLE
            saveAmountImg.visibility = if (repaymentDataViewShow) View.GONE else View.VISIBLE
            newUserDiscount.visibility =
                if (repaymentDataViewShow && categoryType != 2) View.VISIBLE else View.GONE
            newUserOrigin.visibility =
                if (repaymentDataViewShow && categoryType != 2) View.VISIBLE else View.GONE
            newUserDiscount.text = getString(R.string.cs_saved_interest, discountInterestSum)
            newUserOrigin.text = getString(R.string.cs_saved_interest, discountInterestSum)
            if (repaymentDataViewShow) {
                richTextHelper.richText(
                    tvCalculateHint,
                    getString(R.string.cs_saving_interest_by_fully_borrowing, discountInterestSum),
                    discountInterestSum,
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), com.galviza.jalrevo.custom_view.R.color.cv_color_b87900),
                    ),
                )
                tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cs_icon_saving_amount, 0, 0, 0)
            }
            // When the fully-borrowing rows are shown for a product other than 2, the hint is
            // forced visible and showExtraInfoInEditTextLabel is not consulted.
            if (repaymentDataViewShow && data.productSubId != 2) {
                tvCalculateHint.visibility = View.VISIBLE
                return
            }
            tvCalculateHint.visibility =
                if (!showExtraInfoInEditTextLabel || TextUtils.isEmpty(tvCalculateHint.text.toString())) View.GONE else View.VISIBLE
            return
        }
        // No borrow-all saving applies, so every saving view is hidden and the hint keeps only its
        // usual visibility rule.
        Logger.log(TAG, 3, "updateRepaymentView >>> 4")
        newUserDiscount.visibility = View.GONE
        newUserOrigin.visibility = View.GONE
        tvCalculateHint.visibility =
            if (!showExtraInfoInEditTextLabel || TextUtils.isEmpty(tvCalculateHint.text.toString())) View.GONE else View.VISIBLE
        saveAmountTxt.visibility = View.GONE
        saveAmountImg.visibility = View.GONE
    }

    /**
     * 能否借款查询接口
     */
    final override fun initData() {
        // Shows the interstitial for the slot id from resources before the can-borrow request. The
        // request runs behind a loading dialog, and its result goes to callback 0.
        val slotId = getString(R.string.cl_borrow_pop_ad_slot_id)
        InterstitialAdView(slotId, 0, AdClickListener(6), AdDismissCallback(19)).show(context)
        showLoadingDialog(true)
        CreditRepository.getInstance().apiService.canBorrow(categoryType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BorrowBaseCallback(this, 0))
    }

    /**
     * Sends the current plan to the use-coupon request without a loading dialog, and the result
     * goes to callback 3.
     */
    fun useCouponInner() {
        CreditRepository.getInstance().apiService.clBorrowUseCoupon(getCurrentPlanData())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BorrowBaseCallback(this, 3))
    }

    /**
     * Pairs with the registration in initView. Otherwise EventBus would keep a reference to the
     * destroyed fragment.
     */
    final override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {
        event.eventType
    }

    /**
     * Input is locked while paused and reopened in onResume, both through updateInputState, so a
     * failed can-borrow check stays locked.
     */
    final override fun onPause() {
        super.onPause()
        updateInputState(false)
    }

    final override fun onResume() {
        super.onResume()
        updateInputState(true)
    }

    /**
     * The first call sends one config request and returns, and later calls only redraw. Without a
     * plan, the product is the first sub id from productSubIdList that is 1 or 3, so [2, 3, 1]
     * sends 3 and a list of only 2 sends null. The result goes to callback 1.
     */
    fun loadBorrowConfig() {
        if (allDiscountConfig == null && !hasRequestBorrowAllDiscountConfigInstall) {
            hasRequestBorrowAllDiscountConfigInstall = true
            val apiService: IApiCreditService = CreditRepository.getInstance().apiService
            val productSubId: Int? = if (getCurrentPlanData() == null) {
                canBorrowData?.productSubIdList?.filter { it == 1 || it == 3 }?.firstOrNull()
            } else {
                getCurrentPlanData()?.productSubId
            }
            apiService
                .getBorrowAllDiscountConfig(CLBorrowAllDiscountConfigReq(productSubId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BorrowBaseCallback(this, 1))
            return
        }
        updateRepaymentView()
    }

    /**
     * These four hooks are left to subclasses, and none of them is called in this class.
     */
    abstract fun complete()

    abstract fun openLoanAgreement()

    abstract fun onBorrowResult()

    abstract fun refreshData()

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
