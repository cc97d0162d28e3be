/*
 * Drives the wallet withdrawal screen. initView wires the amount field and confirm button and then
 * subscribes to the view model's LiveData. initData starts the config and asset requests and makes
 * a first loadDetail call. The config that arrives on ruleLiveData is kept in cashBoxConfig. On
 * confirm, the entered amount is checked against that config's limits, and an error is shown, or a
 * withdraw order is created with its result posted to bannerLiveData. A true value on
 * closeLiveData finishes the host activity.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.facebook.imagepipeline.nativecode.runRequest
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import app.cashbox.CreateWithdrawCashBoxOrderCall
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.custom_view.AmountEditText
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.R
import app.cashbox.CashBoxBeforeOrderConfigFetcher
import app.cashbox.UserAssetsAmountQuery
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxBeforeOrderConfigResp
import com.galviza.jalrevo.valrebex.ui.view.CashBoxEstimatedInterestView
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import icons.jalrevo.IconResources
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.util.StatisticsUtil

/**
 * 钱包提现
 */
class CashBoxWithdrawFragment : BaseMvvmFragment<CashBoxViewModel>() {

    /**
     * Stays null until a config request succeeds. While it is null, a confirm click skips the
     * limit check and submits straight away.
     */
    var cashBoxConfig: GetCashBoxBeforeOrderConfigResp.CashBoxBeforeOrderConfig? = null

    /**
     * Filled from the config on each confirm click and used only to format the limit message.
     */
    private var buyMinLimit = 0L

    private var buyMaxLimit = 0L

    private var savedAmount = 0L

    /**
     * Kotlin's lazy caches its first result, null included. If one of these views is read before
     * the fragment's view exists, it stays null for the fragment's life.
     */
    val confirmButton by lazy { view?.findViewById<RoundedTextView>(R.id.confirm_btn) }

    val estimatedInterestView by lazy { view?.findViewById<CashBoxEstimatedInterestView>(R.id.estimated_interest_view) }

    val amountEditText by lazy { view?.findViewById<AmountEditText>(R.id.et_amount) }

    val errorTextView by lazy { view?.findViewById<TextView>(R.id.tv_amount_error) }

    private val titleBar by lazy { view?.findViewById<PpTitleBar>(R.id.title_bar) }

    override fun getLayoutId4() = R.layout.mm_cash_box_withdraw_fragment

    companion object {
        fun newInstance() = CashBoxWithdrawFragment()
    }

    /**
     * This sets up the views and observers. The layout comes from getLayoutId4, and this method
     * always returns 0.
     */
    override fun initView(): Int {
        StatisticsUtil.getInstance().trackView("CashBox_Withdraw_View")
        titleBar?.setBackIcon(IconResources.pay_ArrowLeft, colorInt(ColorRes.ppColorTextPrimary, context))
        // Every edit hides any earlier limit error and passes the current amount to loadDetail.
        amountEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                errorTextView?.visibility = View.GONE
                amountEditText?.let {
                    viewModel?.loadDetail(it.long)
                }
            }
        })
        confirmButton?.setOnClickListener {
            amountWatcherAfterTextChanged()
        }
        // Runs last so that all listeners are attached before observers can deliver results.
        initObserver()
        return 0
    }

    private fun initObserver() {
        viewModel?.ruleLiveData?.observe(this, Observer {
            handleConfig(it as ResultState<GetCashBoxBeforeOrderConfigResp.CashBoxBeforeOrderConfig?>)
        })
        // Only true finishes the activity; false and null are ignored.
        viewModel?.closeLiveData?.observe(this, Observer {
            if (it == true) {
                activity?.finish()
            }
        })
        viewModel?.refreshLiveData?.observe(this, Observer {
            handlerUserAsset(it as ResultState<Any?>)
        })
        viewModel?.bannerLiveData?.observe(this, Observer {
            // A new callback, with this fragment passed twice and type 1, is built for each
            // emission.
            CashBoxWithdrawFragmentCallback(this, this, 1).invoke(it)
        })
    }

    override fun initData() {
        // Both requests run through the view model's runRequest, and their results arrive in the
        // observers set up in initObserver.
        viewModel?.let { it.runRequest({ CashBoxBeforeOrderConfigFetcher(2).fetch() }, it.ruleLiveData) }
        viewModel?.let { it.runRequest({ UserAssetsAmountQuery() }, it.refreshLiveData) }
        // Calls loadDetail once with the amount already in the field, so it runs before any edit
        // happens.
        amountEditText?.let {
            viewModel?.loadDetail(it.long)
        }
    }


    private fun handlerUserAsset(resultState: ResultState<Any?>) {
        when(resultState) {
            is LoadingState -> {

            }
            is SuccessResult -> {

            }
            is ErrorResult -> {
            }
            else -> {}
        }
    }

    /**
     * Only a success changes state. Loading and error keep the previous config, and success data
     * of any other type sets cashBoxConfig to null.
     */
    private fun handleConfig(resultState: ResultState<GetCashBoxBeforeOrderConfigResp.CashBoxBeforeOrderConfig?>) {
        when(resultState) {
            is LoadingState -> {

            }
            is SuccessResult -> {
                // The result holds the whole answer; the limits are in its data.
                cashBoxConfig = ((resultState as SuccessResult<*>).data as? GetCashBoxBeforeOrderConfigResp)?.data
            }
            is ErrorResult -> {

            }
            else -> {}
        }
    }

    /**
     * 点击按钮时校验
     */
    fun amountWatcherAfterTextChanged() {
        // The message uses the fragment's own limit fields, which take the loaded config's limits.
        cashBoxConfig?.let { buyMinLimit = it.buyMinLimit; buyMaxLimit = it.buyMaxLimit }
        // The check is inclusive: with limits of 100 and 5000, an amount of 50 or 5001 is
        // rejected, while 100 and 5000 pass.
        cashBoxConfig?.let {
            amountEditText?.let { editText ->
                if (editText.long > it.buyMaxLimit || editText.long < it.buyMinLimit) {
                    val mixAmount = CommonUtils.formatCurrency(buyMinLimit, true)
                    val mostAmount = CommonUtils.formatCurrency(buyMaxLimit, true)
                    val tips = resources.getString(R.string.mm_input_amount_limit, mixAmount, mostAmount)
                    // An empty message hides the error view instead of showing a blank line.
                    if (TextUtils.isEmpty(tips)) {
                        errorTextView?.visibility = View.GONE
                    } else {
                        errorTextView?.visibility = View.VISIBLE
                    }
                    errorTextView?.text = tips
                    // Returning here means no order is created for an out-of-range amount.
                    return
                }
            }
        }
        // With no view model nothing is sent; amount is null when the field is not found.
        viewModel?.let { model ->
            val amount = amountEditText?.long
            // The order result is delivered through bannerLiveData to CashBoxWithdrawFragmentCallback.
            model.runRequest({ CreateWithdrawCashBoxOrderCall(amount, model)() }, model.bannerLiveData)
        }
    }


}
