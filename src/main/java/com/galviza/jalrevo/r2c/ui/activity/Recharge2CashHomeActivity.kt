/*
 * Runs the screen for selling airtime for cash. The view model loads the home data, and observers
 * registered on its LiveData pass results to handler classes, which are given this activity. The
 * user picks a provider, enters a phone number and an amount, and submitRecharge checks them
 * before sending an order request. The fields providerList, selectedProvider, senderPhoneNumber
 * and amount hold the state shared by the handlers, the listeners and submitRecharge.
 * selectProviderByName can only choose a provider once providerList has been filled.
 */
package com.galviza.jalrevo.r2c.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.airtime.bean.R2CProductsResp
import com.galviza.jalrevo.airtime.bean.req.R2CCreateOrderReq
import com.galviza.jalrevo.airtime.bean.rsp.Recharge2CashProviderV2Rsp
import com.galviza.jalrevo.airtime.ui.TopupAirtimeActivity
import com.galviza.jalrevo.airtime.ui.adapter.RechargeGridItemDecoration
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.input.OnOperatorItemClickListener
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.r2c.ui.adapter.Recharge2CashAmountGridAdapter
import com.galviza.jalrevo.r2c.viewmodel.Recharge2CashViewModel
import com.galviza.jalrevo.teller.databinding.QtActivityRechargeToCashBinding
import com.galviza.jalrevo.teller.ui.activity.BaseBillerActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.blankj.utilcode.util.SpanUtils
import app.viewmodel.CreateR2COrderAction
import app.viewmodel.R2CHomeInfoAction
import app.callback.AdClickListener
import callback.CacheCheckRoutine
import r2c.result.callback.Recharge2CashHomeClickListener
import r2c.result.callback.Recharge2CashHomeItemListener
import r2c.result.callback.Recharge2CashHomeResultHandler
import r2c.result.callback.Recharge2CashHomeResultHandler2
import app.resources9.ResourceIds as CoreStrings
import icons.jalrevo.IconResources
import teller.coupon.NavigationClickListener
import app.common.error.BillerSearchRecordDaoImpl
import app.payment.ApiCallTask
import app.resources2.StringResources
import app.theme.ColorRes2 as ThemeColors
import app.view.showContextToast
import app.util.AppCommonUtils
import app.util.CommonUtils

@Route(path = "/airtime/recharge_2_cash")
class Recharge2CashHomeActivity : BaseBillerActivity<Recharge2CashViewModel, QtActivityRechargeToCashBinding>(),
    OnOperatorItemClickListener<Recharge2CashProviderV2Rsp> {
    /**
     * The list that selectProviderByName searches; it stays null unless something outside this
     * class sets it.
     */
    var providerList: MutableList<Recharge2CashProviderV2Rsp>? = null
    /**
     * Set by submitRecharge only after the typed number passes validation, in the full mobile
     * format, and then copied into the order request.
     */
    var senderPhoneNumber: String? = null
    /**
     * The last amount read from the amount input by submitRecharge; a missing value becomes 0.
     */
    var amount: Long = 0L
    /**
     * Set by an operator click or by selectProviderByName; its min and max limits, suspend flag
     * and biller fields drive the checks and the order in submitRecharge.
     */
    var selectedProvider: Recharge2CashProviderV2Rsp? = null
    /**
     * One lazy instance is shared by the RecyclerView, the item click listener and the setList
     * call in selectProviderByName.
     */
    val amountAdapter by lazy { Recharge2CashAmountGridAdapter() }

    override fun initStatusBar() {
        initStatusBar(ThemeColors.ppColorBackgroundLight.colorInt(this))
    }

    override fun inflateBinding(): QtActivityRechargeToCashBinding {
        return QtActivityRechargeToCashBinding.inflate(layoutInflater)
    }

    /**
     * The no-network view sits inside clBody and joins its two message strings with a newline.
     */
    override fun createNetworkNotConnectProvider(): BillerSearchRecordDaoImpl? {
        return BillerSearchRecordDaoImpl(
            this
        ).apply {
            parentLayout = binding?.clBody
            messageRes = "${getString(CoreStrings.core_no_network)}\n${getString(CoreStrings.core_no_network_common_tips)}"
            retryClickListener = ApiCallTask(
                this@Recharge2CashHomeActivity,
                18
            )
        }
    }

    /**
     * Starts the home info request and passes amountList as the target, so the amountList observer
     * registered in initData receives the result.
     */
    override fun processLogic(extra: Bundle?) {
        val model = viewModel
        model.runRequest(R2CHomeInfoAction(1, null), model.amountList)
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        binding?.atuaInputPhoneNumArea?.run {
            canSuspend = true
            operatorIconClickable = false
            contactIv?.setOnClickListener(
                Recharge2CashHomeClickListener(
                    this@Recharge2CashHomeActivity,
                    2
                )
            )
            onNumberInputListener = CacheCheckRoutine(this@Recharge2CashHomeActivity)
        }
        binding?.amountListView?.run {
            inputAmount?.currencySymbol = BaseApplication.getCurrencySymbol()
            inputAmount?.buttonText = "Sell"
            inputAmount?.actionButtonListener = Recharge2CashHomeClickListener(this@Recharge2CashHomeActivity, 3)
            inputAmount?.textInputListener = Recharge2CashHomeItemListener(this@Recharge2CashHomeActivity)
            // The pick-amount grid has three columns.
            atuaPickAmountRcv?.layoutManager = GridLayoutManager(this@Recharge2CashHomeActivity, 3)
            atuaPickAmountRcv?.addItemDecoration(RechargeGridItemDecoration())
            atuaPickAmountRcv?.adapter = amountAdapter
        }
        // Grid item clicks and text typed in the amount input both go to the same listener type.
        amountAdapter.setOnItemClickListener(Recharge2CashHomeItemListener(this))
        binding?.titleBar?.run {
            setBackButtonClickListener(Recharge2CashHomeClickListener(this@Recharge2CashHomeActivity, 0))
            setRightImageView2Icon(IconResources.pay_Question)
            setRightImageView2ClickListener(NavigationClickListener(17))
            setRightImageView1Icon(IconResources.pay_TransactionHistory)
            setRightImageView1ClickListener(Recharge2CashHomeClickListener(this@Recharge2CashHomeActivity, 1))
        }
        // SpanUtils applies a setter to the segment appended just before it, so only the second
        // agreement string takes the primary color.
        binding?.amountListView?.airtimeAgreeTx?.run {
            val text = SpanUtils().append(getString(StringResources.qt_airtime_str_recharge2cash_agree1))
                .append(getString(StringResources.qt_airtime_str_recharge2cash_agree2))
                .setForegroundColor(ThemeColors.ppColorPrimary.colorInt(this@Recharge2CashHomeActivity))
                .append(getString(StringResources.qt_airtime_str_recharge2cash_agree3)).create()
            this.text = text
            setOnClickListener(
                NavigationClickListener(18)
            )
        }
        // An interstitial is requested each time setupView runs, and the banner below gets its own
        // slot id and listener.
        val interstitialAdView = InterstitialAdView(getString(StringResources.ad_r2c_home_pop_slot_id), null)
        interstitialAdView.setInterstitialListener(AdClickListener(18))
        interstitialAdView.show(this)
        binding?.amountListView?.savAirtimePockerBanner?.run {
            slotId = getString(StringResources.ad_r2c_home_banner_slot_id)
            adListener = AdClickListener(19)
        }
    }

    /**
     * historyList and amountList share one handler class, told apart by the last argument (0 or
     * 1). loadState and linkData use the other handler class, built with different constructor
     * arguments.
     */
    override fun initData() {
        viewModel?.loadState?.observe(this, Recharge2CashHomeResultHandler(this))
        viewModel.historyList?.observe(
            this, Recharge2CashHomeResultHandler2(this, this, 0)
        )
        viewModel.amountList?.observe(
            this, Recharge2CashHomeResultHandler2(
                this, this, 1
            )
        )
        viewModel.linkData?.observe(this, Recharge2CashHomeResultHandler(this, this))
    }

    /**
     * Goes back to the first class in topupActivityClasses found in the stack and then finishes
     * this screen; if none is found, it goes home. super.onBackPressed is not called in either
     * branch.
     */
    override fun onBackPressed() {
        for (clazz in topupActivityClasses) {
            if (ActivityUtils.isActivityExistsInStack(clazz)) {
                ActivityUtils.finishToActivity(clazz as Class<out Activity>, false)
                finish()
                return
            }
        }
        AppCommonUtils.gotoHome(null)
    }

    /**
     * Any result that carries data is treated as a picked phone number, because requestCode and
     * resultCode are not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        val phoneNum = data.getStringExtra("PHONE_NUMBER")
        binding?.atuaInputPhoneNumArea?.phoneNumberEdit?.setText(AppCommonUtils.normalizePhoneNumber(phoneNum))
        // Moves the cursor to the end of the normalized number that was just inserted.
        binding?.atuaInputPhoneNumArea?.phoneNumberEdit?.setSelection(binding?.atuaInputPhoneNumArea?.phoneNumberEdit?.text.toString().length)
    }

    /**
     * Updates only the selection and the operator view. Unlike selectProviderByName, it leaves the
     * hints, the tips and the amount grid as they were.
     */
    override fun onOperatorItemClick(item: Recharge2CashProviderV2Rsp) {
        selectedProvider = item
        binding?.atuaInputPhoneNumArea?.updateSelectItem(item)
    }

    /**
     * An empty name or one with no matching billerName falls back to the first provider. An
     * empty list leaves no provider selected.
     */
    fun selectProviderByName(name: String?) {
        selectedProvider = if (TextUtils.isEmpty(name)) {
            providerList?.firstOrNull()
        } else {
            (providerList?.find { it.billerName == name } ?: providerList?.firstOrNull())
        }
        // Example: with providers [A, B] and the name "C", A is selected and its data fills the
        // screen.
        selectedProvider?.let { provider ->
            binding?.atuaInputPhoneNumArea?.updateSelectItem(provider)
            val userIdTips: String? = provider.userIdTips
            // The phone input hint changes only when userIdTips is non-empty; otherwise the
            // earlier hint stays.
            if (userIdTips != null && userIdTips.isNotEmpty()) {
                binding?.atuaInputPhoneNumArea?.setInputHint(userIdTips)
            }
            val tips: String? = provider.tips
            if (!TextUtils.isEmpty(tips)) {
                binding?.airtimeHomeOperatorMsg?.text = tips
                binding?.airtimeHomeOperatorMsg?.visibility = View.VISIBLE
            } else {
                binding?.airtimeHomeOperatorMsg?.visibility = View.GONE
            }
            // Order of precedence: amtTips, then a range when maxAmount is above 0 (min 100 and
            // max 5000 give both amounts formatted and joined by "-"), then the default string.
            binding?.amountListView?.inputAmount?.hintText = if (!TextUtils.isEmpty(provider.amtTips)) {
                provider.amtTips
            } else if (provider.maxAmount > 0) {
                "${CommonUtils.formatCurrency(provider.minAmount, false)}-${
                    CommonUtils.formatCurrency(
                        provider.maxAmount, false
                    )
                }"
            } else {
                getString(StringResources.qt_airtime_other_amount_ng)
            }
            // Replaces the grid items with this provider's products.
            amountAdapter.setList(provider.itemList)
        }
    }

    companion object {
        /**
         * The classes onBackPressed looks for in the stack, in list order; right now there is one.
         */
        val topupActivityClasses: ArrayList<Class<*>> = arrayListOf(TopupAirtimeActivity::class.java)

        /**
         * Takes the activity explicitly because it lives in the companion object. Only itemId is
         * read from productItem, and a null verifyNetwork is sent as false while the default is
         * true.
         */
        fun submitRecharge(
            activity: Recharge2CashHomeActivity, productItem: R2CProductsResp? = null, verifyNetwork: Boolean? = true
        ) {
            var phoneNum = ""
            // An exception while reading the number leaves it empty, which leads to the phone
            // error branch.
            try {
                phoneNum = activity.binding?.atuaInputPhoneNumArea?.phoneNumber ?: ""
            } catch (_: Exception) {
            }
            // An empty or invalid number skips every amount check and shows the 11-digit error
            // instead.
            if (!TextUtils.isEmpty(phoneNum) && PhoneBaseNumberUtils.isValidMobileNumber(
                    phoneNum, BaseApplication.getCountryLocale(), true
                )
            ) {
                activity.senderPhoneNumber =
                    PhoneBaseNumberUtils.getFullMobileNumber(phoneNum, BaseApplication.getCountryLocale())
                activity.amount = (activity.binding?.amountListView?.inputAmount?.longAmount ?: 0L)
                // Example: with min 100 and max 5000, an amount of 50 fails here, 6000 fails the
                // max check, and 300 clears the error. With no provider, both limits are 0, so any
                // positive amount fails the max check.
                if (activity.amount < (activity.selectedProvider?.minAmount ?: 0L)) {
                    activity.showAmountError(
                        activity.getString(
                            CoreStrings.core_msg_amount_above_desc, CommonUtils.formatCurrency(
                                activity.selectedProvider?.minAmount ?: 0L, true
                            )
                        )
                    )
                    return
                }
                if (activity.amount > (activity.selectedProvider?.maxAmount ?: 0L)) {
                    activity.showAmountError(
                        activity.getString(
                            CoreStrings.core_msg_amount_below_desc, CommonUtils.formatCurrency(
                                activity.selectedProvider?.maxAmount ?: 0L, true
                            )
                        )
                    )
                    return
                } else {
                    // An empty string clears the error without hiding the keyboard.
                    activity.showAmountError("")
                }

                // The suspend flag is checked only after the amount has passed, so amount errors
                // are shown first.
                if (activity.selectedProvider?.suspend == true) {
                    showContextToast(activity, "Many users selling airtime now, please try again later.")
                    return
                }

                // An amount of 0 with no provider passes both limit checks, but no request is
                // sent. The order result goes to historyList.
                if (activity.selectedProvider != null) {
                    val reqBean = R2CCreateOrderReq().apply {
                        activity.selectedProvider?.let { provider ->
                            billerId = provider.billerId
                            billerLogo = provider.billerIcon
                            billerName = provider.billerName
                        }
                        itemId = productItem?.itemId
                        amount = activity.amount
                        senderPhoneNo = activity.senderPhoneNumber
                        this.verifyNetwork = verifyNetwork ?: false
                    }
                    val model = activity.viewModel
                    model.runRequest(CreateR2COrderAction(reqBean, null), model.historyList)
                }
            } else {
                activity.binding?.atuaInputPhoneNumArea?.setError("Please enter a 11 digit mobile number")
            }
        }
    }

    /**
     * A non-empty message hides the soft keyboard and is shown on the amount input; an empty
     * message just clears the error.
     */
    fun showAmountError(error: String) {
        if (!TextUtils.isEmpty(error)) {
            KeyboardUtils.hideSoftInput(this)
        }
        binding?.amountListView?.inputAmount?.error = error
    }

    /**
     * Returns false.
     */
    override fun isForceNoNightMode(): Boolean {
        return false
    }
}
