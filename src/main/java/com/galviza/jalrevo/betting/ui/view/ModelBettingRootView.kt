package com.galviza.jalrevo.betting.ui.view

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import android.content.Intent
import com.galviza.jalrevo.teller.ui.activity.BeneficiariesActivity
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.betting.listeners.CouponQueryCoroutine
import app.betting.listeners.CouponClickListener
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import app.betting.callbacks.BettingRootListener
import app.betting.callbacks.LoadingDialogCaller
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.betting.ui.adapter.BettingAmountAdapter
import com.galviza.jalrevo.betting.ui.adapter.BettingCouponAdapter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.model.BaseConstraintLayout
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.databinding.QtLayoutBettingRootBinding
import com.blankj.utilcode.util.KeyboardUtils
import app.common.view.TypedDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import teller.R
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.setVisibleOrGone

/**
 * Root view of the betting form: a biller selector, a customer-id input, an amount input, a coupon
 * list and an ad view. Every method tolerates a null binding by doing nothing.
 */
class ModelBettingRootView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout into this view at construction, so child views exist before any setter
     * is called.
     */
    val binding: QtLayoutBettingRootBinding? =
        QtLayoutBettingRootBinding.bind(View.inflate(context, R.layout.qt_layout_betting_root, this))
    
    @JvmField var callback: Callback? = null

    /** Dark theme of the page: the amount list and biller selection follow it. */
    var darkMode: Boolean = false

    /** The page's current payment item. */
    var getSelectPaymentItem: (() -> PaymentItemBean?)? = null

    /** Opens an intent for a result through the page's launcher (the contact pick). */
    var launchForResult: ((Intent) -> Unit)? = null

    /** Shows or hides the page's loading dialog. */
    var showLoadingDialog: ((Boolean) -> Unit)? = null

    /** The page's selected biller: the biller provider under the page's name. */
    var getSelectBiller: (() -> BettingBillerListItemBean?)?
        get() = billerProvider
        set(value) {
            billerProvider = value
        }

    /** The least amount: the min-amount provider under the page's name. */
    var getMinAmount: (() -> Long)?
        get() = minAmountProvider
        set(value) {
            minAmountProvider = value
        }

    /** The most amount: the max-amount provider under the page's name. */
    var getMaxAmount: (() -> Long)?
        get() = maxAmountProvider
        set(value) {
            maxAmountProvider = value
        }

    @JvmField var loadingDialogCaller: LoadingDialogCaller? = null
    var amountProvider: (() -> Long)? = null
    private var minAmountProvider: (() -> Long)? = null
    private var maxAmountProvider: (() -> Long)? = null

    var amountAdapter: BettingAmountAdapter? = null
    var couponAdapter: BettingCouponAdapter? = null

    var payEnabled: Boolean = false

    var typedDelegate: TypedDelegate? = null

    var billerProvider: (() -> BettingBillerListItemBean?)? = null

    /**
     * Keeps the three visible slots stable. A biller already shown is only selected. Otherwise the
     * slots shift right, the third is dropped and the target takes slot 0. For example, [A, B, C]
     * plus D gives [D, A, B].
     */
    fun selectBiller(target: BettingBillerListItemBean?) {
        val b = binding ?: return
        if (target == null) return
        val billerSelection = b.billerSelection

        val itemIndex = billerSelection.billers.indexOfFirst { it?.billerId == target.billerId }
        if (itemIndex in 0..2) {
            billerSelection.selectItem(itemIndex, false)
        } else {
            // Relies on billers always having three slots, which ModelBillerSelection creates up
            // front.
            billerSelection.billers[2] = billerSelection.billers[1]
            billerSelection.billers[1] = billerSelection.billers[0]
            billerSelection.billers[0] = target
            // Redraws the slots before selecting so the highlight lands on the new first item.
            // Passing false means the selection callback is not fired.
            billerSelection.refreshItems(true)
            billerSelection.selectItem(0, false)
        }
    }

    fun setBillerList(billers: List<BettingBillerListItemBean>?) {
        if (billers == null) return
        binding?.billerSelection?.setBillers(billers)
    }

    fun setHistoryBiller(customerId: String?) {
        binding?.modelInputCustomer?.number = customerId ?: ""
        binding?.inputAmount?.clearFocus()
    }

    fun setCouponList(coupons: List<BillerCouponItemBean>?) {
        // A null or empty list only hides the coupon row; the adapter keeps its previous items.
        if (coupons == null || coupons.isEmpty()) {
            binding?.rvCouponList?.setVisibleOrGone(false)
            return
        }
        binding?.rvCouponList?.setVisibleOrGone(true)
        couponAdapter?.setList(coupons)

        val couponView = binding?.rvCouponList
        val layoutParams = couponView?.layoutParams as? ViewGroup.MarginLayoutParams
        // One coupon stretches across the row; several keep their own width.
        if (coupons.size == 1) {
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Reassigning layoutParams requests a new layout; changing the width field alone would
        // not.
        couponView?.layoutParams = layoutParams

        // Logged only when at least one coupon is shown.
        Analytics.getInstance(
        ).trackView("PPay_Betting_Coupon")
    }

    fun setBillerAd(billerId: String) {
        // The extra is added before the refresh so the ad request carries the billerId.
        binding?.qfhdAdView?.appendExtra("billerId", billerId)
        binding?.qfhdAdView?.refreshData()
    }

    fun setInputAmount(amount: String) {
        binding?.inputAmount?.setAmount(amount)
    }

    fun setAmountError(msg: String) {
        binding?.inputAmount?.setError(msg)
    }

    fun setCustomerIdError(msg: String) {
        binding?.modelInputCustomer?.setErrorMessage(msg)
    }

    /**
     * The page's listener: it opens the biller picker. A [BettingRootCallback] that is also a Callback
     * gets the root view's other events too.
     */
    interface Callback {
        fun onSelectBiller()
    }

    /** The amount changed: the pay button follows the inputs. */
    fun onAmountInput() {
        updatePayButton()
    }

    /** The user id changed: the pay button follows the inputs. */
    fun onUserIdInput() {
        updatePayButton()
    }

    /** The keyboard's action button pays, as the pay button does. */
    fun onActionButtonClick() {
        onPayClick()
    }

    /** The contact icon: the betting beneficiaries (category 8) open for a result through the page. */
    fun onContactClick() {
        val intent = Intent(context, BeneficiariesActivity::class.java).apply {
            putExtra("KEY_CATEGORY_ID", "8")
        }
        launchForResult?.invoke(intent)
        Analytics.getInstance().trackClick("PPay_Betting_Btn_Contacts")
    }

    /** The amount hint of the page's biller; an empty one leaves the input's hint as it is. */
    var amountTips: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) binding?.inputAmount?.setHintText(value)
        }

    /** A quick amount tapped: it becomes the input amount and the pay button is re-checked. */
    fun onAmountItemClick(position: Int) {
        val item = amountAdapter?.getItemOrNull(position) ?: return
        binding?.inputAmount?.setAmount(CommonUtils.formatAmount(item.amountOption ?: 0L))
        updatePayButton()
    }

    /** The quick-amount list shows only while it has amounts. */
    fun updateAmountItems() {
        binding?.amountRecyclerView?.setVisibleOrGone(amountAdapter?.data?.isNotEmpty() == true)
    }

    /** A beneficiary picked for a result: its customer id fills the user id. */
    fun onContactResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val customerId = result.data?.getStringExtra("customerId") ?: return
        setCustomerId(customerId)
        updatePayButton()
    }

    /**
     * The selected biller's betting config as its request hands it (a [SuccessResult] of the
     * config response, or the config itself); setting it re-shows the biller's tips.
     */
    var billerTips: Any? = null
        set(value) {
            val data = (value as? SuccessResult<*>)?.data ?: value
            field = (data as? CommonBeanResult<*>)?.data ?: data
            refreshTips()
        }

    /** The selected biller's payment items, as their request returned them. */
    var paymentItemList: List<PaymentItemBean> = emptyList()

    /**
     * The biller's payment items arrived (the list response, or the list): they are kept and the
     * pay button is re-checked.
     */
    fun setPaymentItems(items: Any?) {
        val data = (items as? SuccessResult<*>)?.data ?: items
        val list = (data as? PaymentItemListRsp)?.data ?: (data as? List<*>)
        paymentItemList = list?.filterIsInstance<PaymentItemBean>() ?: emptyList()
        updatePayButton()
    }

    /** The tips view shows the tips of the selected biller (matched on its name or id). */
    fun refreshTips() {
        val biller = billerProvider?.invoke()
        binding?.tipsView?.showBillerTips(biller?.billerName, biller?.billerId)
    }

    /** A coupon tapped: claimed when it has no status yet, otherwise used (as the coupon listener does). */
    fun onCouponClick(coupon: BillerCouponItemBean) {
        val position = couponAdapter?.getItemPosition(coupon) ?: -1
        CouponClickListener(this).onCouponClick(coupon, position)
    }

    /** Reloads the billers' coupons and re-checks the pay button. */
    fun refreshView() {
        refreshBillers()
        updatePayButton()
    }

      interface BettingRootCallback {
          fun onGoNextClick()
          
          fun onBillerItemSelected(biller: BettingBillerListItemBean)
          
          fun onBillerClick()
          
          fun onContactsClick()
      }

      companion object {
          const val DEFAULT_STATE: Int = 0

      }

    @JvmName("setBillerProviderOf")
    fun setBillerProvider(provider: () -> BettingBillerListItemBean?) {
        this.billerProvider = provider
    }

    @JvmName("setCallbackOf")
    fun setCallback(callback: BettingRootListener) {
        this.callback = callback
    }

    @JvmName("setAmountProviderOf")
    fun setAmountProvider(provider: () -> Long) {
        this.amountProvider = provider
    }

    fun setMinAmountProvider(provider: () -> Long) {
        this.minAmountProvider = provider
    }

    fun setMaxAmountProvider(provider: () -> Long) {
        this.maxAmountProvider = provider
    }

    fun setLoadingDialogCaller(caller: LoadingDialogCaller) {
        this.loadingDialogCaller = caller
    }

    fun refreshBillers() {
        // A logged-out user triggers no coupon request.
        if (!com.galviza.jalrevo.core.base.BaseApplication.hasLogin()) {
            return
        }
        // Runs on the IO dispatcher, and the job is registered through addJob.
        addJob(lifecycleScope.launch(Dispatchers.IO) {
            CouponQueryCoroutine(this@ModelBettingRootView)
        })
    }

    fun updatePayButton() {
        val b = binding ?: return
        // The action button follows isInputValid, so it is enabled only when all four checks pass.
        val valid = isInputValid()
        b.inputAmount?.actionButton?.isEnabled = valid
    }

    val amount: Long
        get() {
            // Reads as 0 when the input or its value is missing.
            return binding?.inputAmount?.longAmount ?: 0L
        }

    fun setCustomerId(customerId: String?) {
        binding?.modelInputCustomer?.number = customerId ?: ""
    }

    fun getCustomerId(): String? {
        return binding?.modelInputCustomer?.number
    }

    /**
     * Valid means a biller is selected, the customer id is non-empty, the amount text is non-empty
     * and the amount is above 0.
     */
    fun isInputValid(): Boolean {
        val b = binding ?: return false
        if (b.billerSelection?.getSelectedBiller() == null) return false
        if (TextUtils.isEmpty(b.modelInputCustomer?.number)) return false
        if (TextUtils.isEmpty(b.inputAmount?.amountString)) return false
        return (b.inputAmount?.longAmount ?: 0L) > 0L
    }

    fun onPayClick() {
        // The keyboard is hidden first, whichever check below stops the flow.
        binding?.inputAmount?.let { KeyboardUtils.hideSoftInput(it) }
        if (!com.galviza.jalrevo.core.base.BaseApplication.hasLogin()) {
            AppCommonUtils.openSignUpOrLogin(null, null)
            return
        }

        val biller = billerProvider?.invoke()
        // Only status 1 may proceed. A null biller skips this check.
        if (biller != null && biller.status != 1) {
            val message = context.getString(
                R.string.qt_service_temporarily_unavailable_3,
                biller.billerName
            )
            ToastDialog(
                context,
                CustomViewR.style.cv_toast_dialog
            ).apply {
                setMessage(message)
                show(4000L)
            }
            return
        }

        // Amount validation
        val amount = this.amount
        // A missing min counts as 0 and a missing max as no upper bound.
        val min: Long = minAmountProvider?.invoke() ?: 0L
        val max: Long = maxAmountProvider?.invoke() ?: Long.MAX_VALUE
        // Amounts of 0 or less fail even when min is 0. For example, with min 100 and max 50000,
        // an amount of 20 shows an error naming both bounds.
        if (amount <= 0L || amount < min || amount > max) {
            setAmountError(
                context.getString(
                    R.string.qt_msg_amount_above_below_desc,
                    CommonUtils.formatCurrency(min, false),
                    CommonUtils.formatCurrency(max, false)
                )
            )
            return
        }

        // Reached only after the login, biller and amount checks pass; the pay click is tracked
        // after the callback.
        (callback as? BettingRootCallback)?.onGoNextClick()
        
        Analytics.getInstance().trackClick("PPay_Betting_Btn_Pay")
    }
}
