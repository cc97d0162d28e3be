/*
 * Routes one network result for CashBoxMainFragment to one of six handlers, chosen by the
 * handlerType fixed at construction, and applies it to that fragment's views and fields. Each
 * handler ignores LoadingState and shows a long toast for ErrorResult. On SuccessResult it writes
 * values into the fragment and then calls back into it, such as updateAccountInfo,
 * updateInterestRate or the companion's updateAutoSaveView. The handlers share fragment state,
 * including accountInfo, mobileDailyLimit, stateInfo and autoTransferConfig. The account handler
 * sets mobileDailyLimit before comparing the balance against it, and sets accountInfo before
 * passing it to updateAccountInfo.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp
import com.galviza.jalrevo.custom_view.utils.isValidHexColor
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxAccountInfoResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxHomeResp
import com.galviza.jalrevo.valrebex.bean.resp.GetRemindTurnOnAutoSaveResp
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import com.galviza.jalrevo.util.ToastUtils
import java.math.BigDecimal
import app.valrebex.ui.ActionClickListener
import app.log.Logger
import app.common.prefs.AppUtils2 as AppUtils
import app.resources.StringIds
import app.util.CommonUtils

/**
 * ApiResponseHandler - 处理CashBoxMainFragment的API响应回调
 * handlerType决定处理哪一种响应
 */
class ApiResponseHandler(
    private val fragment: CashBoxMainFragment,
    private val handlerType: Int
) : (Any?) -> Unit {

    /**
     * The casts only check for ResultState, because generics are erased, so a wrong payload type
     * fails later when its fields are read. Any handlerType outside 0 to 4 goes to the remind
     * handler.
     */
    override fun invoke(state: Any?) {
        when (handlerType) {
            0 -> handleHomeResponse(state as ResultState<GetCashBoxHomeResp>)
            1 -> handleAccountInfoResponse(state as ResultState<GetCashBoxAccountInfoResp>)
            2 -> handleTransactionListResponse(state as ResultState<QueryCashBoxTransactionListResp>)
            3 -> handleInterestRateResponse(state as ResultState<CommonBeanResult<*>>)
            4 -> handleAutoTransferConfigResponse(state as ResultState<CommonBeanResult<*>>)
            else -> handleRemindTurnOnAutoSaveResponse(state as ResultState<GetRemindTurnOnAutoSaveResp>)
        }
    }

    private fun handleHomeResponse(state: ResultState<GetCashBoxHomeResp>) {
        when (state) {
            is LoadingState -> {
            }
            is SuccessResult -> {
                // Any exception while filling the views is caught and dropped, so views updated
                // before the failure keep their new values and later ones are left as they were.
                try {
                    val res = state.data
                    (fragment.closeBtn.value as View?)?.visibility = View.GONE
                    // withdrawInterceptEnabled changes only when isWithdrawPop is non-null,
                    // otherwise it keeps its earlier value.
                    res.data?.isWithdrawPop?.let {
                        fragment.withdrawInterceptEnabled = it
                    }
                    // takeIf turns an empty string into null, so an empty copy clears the text
                    // instead of leaving old text.
                    val middleCopy =
                        res.data?.middleFirstCopyWriting?.takeIf { !TextUtils.isEmpty(it) }
                    (fragment.titleGradientBg.value as TextView?)?.text = middleCopy
                    (fragment.closeBtn.value as View?)?.visibility = View.VISIBLE
                    val middleSecondCopy =
                        res.data?.middleSecondCopyWriting?.takeIf { !TextUtils.isEmpty(it) }
                    (fragment.container.value as TextView?)?.text = middleSecondCopy

                    val middleButtonCopy =
                        res.data?.middleButtonCopyWriting?.takeIf { !TextUtils.isEmpty(it) }
                    (fragment.autoSaveAmount.value as TextView?)?.text = middleButtonCopy
                    // A null or empty androidJumpUrl hides the button, and nothing in this method
                    // makes it visible again on a later response.
                    if (res.data?.androidJumpUrl.isNullOrEmpty()) {
                        (fragment.autoSaveAmount.value as TextView?)?.visibility = View.GONE
                    }
                    // The listener is attached even when jumpUrl is null or empty.
                    val jumpUrl = res.data?.androidJumpUrl
                    (fragment.autoSaveAmount.value as TextView?)?.setOnClickListener(
                        ActionClickListener(fragment, 6, jumpUrl, false)
                    )

                    res.data?.let { homeData ->
                        homeData.middleSecondCopyWritingColor?.let { color ->
                            if (color.isValidHexColor()) {
                                // The colour is applied only when isValidHexColor accepts it, so
                                // an invalid value leaves the previous text colour.
                                val parsedColorStartText = Color.parseColor(color)
                                (fragment.container.value as TextView?)?.setTextColor(parsedColorStartText)
                            }
                        }
                    }

                    res.data?.let { homeData ->
                        homeData.middleButtonCopyWritingColor?.let { color ->
                            if (color.isValidHexColor()) {
                                // Create a GradientDrawable to set the background color and corner radius
                                val drawable = GradientDrawable().apply {
                                    setColor(Color.parseColor(color))
                                    // GradientDrawable's cornerRadius is in pixels, so the
                                    // rounding looks different at different screen densities.
                                    cornerRadius = 12f
                                }
                                // Apply the drawable as the background of the TextView
                                (fragment.autoSaveAmount.value as TextView?)?.background = drawable
                            }
                        }
                    }

                    // Stays null unless middlePicUrl is non-empty, and that value is then passed
                    // on to loadRemoteImage.
                    var middlePicUrl: String? = null
                    res.data?.let {
                        if (!TextUtils.isEmpty(it.middlePicUrl)) {
                            middlePicUrl = it.middlePicUrl
                        }
                    }
                    CommonUtils.loadRemoteImage(fragment.avatar.value as ImageView?, middlePicUrl)
                } catch (e: Exception) {
                }
            }
            is ErrorResult -> ToastUtils.showLong(state.error)
        }
    }

    private fun handleAccountInfoResponse(state: ResultState<GetCashBoxAccountInfoResp>) {
        when (state) {
            is LoadingState -> {
            }
            is SuccessResult -> {
                // The fragment field is overwritten even when the payload is null, and
                // updateAccountInfo below receives that null.
                var accountInfo = state.data.data
                fragment.accountInfo = accountInfo
                
                accountInfo?.tierLimitAmount?.let {
                    // The tier is turned into a list index by rounding and subtracting 1, then
                    // clamped at 0. For example, tier 2 gives index 1, and tier 0 gives -1, which
                    // becomes 0.
                    var tier: Int =
                        CommonUtils.roundToInt(BaseApplication.get().user.mobileMoneyAccountTier) - 1
                    tier = if (tier < 0) 0 else tier

                    // Bounds guard: with 3 limits and index 5, nothing runs, and mobileDailyLimit
                    // keeps its earlier value.
                    if (it.isNotEmpty() && it.size > tier) {
                        fragment.mobileDailyLimit = it[tier].toLong()
                        
                        if ((fragment.tipsIcon.value as View?) != null) {
                            val sAmount: String =
                                accountInfo.cashBoxBalance.toString()
                            val sMobileDailyLimit: String = fragment.mobileDailyLimit.toString()
                            if (TextUtils.isEmpty(sAmount) || TextUtils.isEmpty(sMobileDailyLimit)) {
                                (fragment.tipsIcon.value as View?)!!.visibility = View.GONE
                            } else {
                                // The tip shows once the balance reaches the limit. With a balance
                                // of 5000 and a limit of 5000, compareTo returns 0, so it is
                                // VISIBLE. With 4999 it is GONE.
                                try {
                                    (fragment.tipsIcon.value as View?)!!.visibility =
                                        if ((BigDecimal(sAmount).compareTo(
                                                BigDecimal(
                                                    sMobileDailyLimit
                                                )
                                            ) >= 0
                                                    )
                                        ) View.VISIBLE else View.GONE
                                } catch (ex: Exception) {
                                    // A balance that BigDecimal cannot parse, such as the text of
                                    // a null value, is logged and hides the tip.
                                    Logger.e("BigDecimalUtil", ex.message, ex.fillInStackTrace())
                                    (fragment.tipsIcon.value as View?)!!.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                
                accountInfo?.let {
                    // stateInfo is rebuilt from the account's state code and name on every
                    // successful response.
                    fragment.stateInfo =
                        GetBeforeOrderResp.StateInfo(it.stateCode, it.stateName)

                    // Feature: Daily Income
                    val shouldShowDailyIncome = accountInfo.accountStatus == 1 && accountInfo.canBeDepositFromBalance >= 100L
                    (fragment.currencySymbol.value as TextView?)?.apply {
                        // Shown only when accountStatus is 1 and canBeDepositFromBalance is at
                        // least 100. A value of 99 hides the view.
                        visibility = if (shouldShowDailyIncome) View.VISIBLE else View.GONE
                    }

                    if (shouldShowDailyIncome) {
                        (fragment.currencySymbol.value as TextView?)?.apply {
                            accountInfo.let {
                                // The amount is formatted by CommonUtils.formatCurrency and put
                                // into the mm_daily_income string.
                                text = fragment.getString(StringIds.mm_daily_income,
                                    CommonUtils.formatCurrency(it.canBeDepositFromBalance,true)
                                )
                            }
                        }
                    }

                    (fragment.currencySymbol.value as TextView?)?.setOnClickListener(
                        CashBoxDepositClickListener2(fragment)
                    )
                }
                
                // Runs on every success, even with null account data. The preference defaults to
                // true when it has never been stored.
                fragment.updateAccountInfo(
                    AppUtils.getBooleanPref(
                        "cash_box_saving_shown", true
                    ), fragment.accountInfo
                )
            }
            is ErrorResult -> ToastUtils.showLong(state.error)
        }
    }

    private fun handleTransactionListResponse(state: ResultState<QueryCashBoxTransactionListResp>) {
        when (state) {
            is LoadingState -> {
            }
            is SuccessResult -> {
                // The card is shown only when the list is null or empty, and this happens whether
                // or not isSuccess is true.
                val res = state.data
                (fragment.autoSaveCard.value as View?)?.visibility =
                    if ((res.data?.list?.size ?: 0) > 0) View.GONE else View.VISIBLE

                // The adapter is replaced only on a successful, non-empty list, so an empty result
                // leaves the earlier transactions on screen.
                if (res.isSuccess) {
                    res.data?.list
                        .takeUnless { it.isNullOrEmpty() }
                        ?.let {
                            val adapter = fragment.transactionAdapter
                            // The list is copied into a new mutable list, and notifyDataSetChanged
                            // redraws every row.
                            adapter.transactions = it.toMutableList()
                            adapter.notifyDataSetChanged()
                        }
                }
            }
            is ErrorResult -> ToastUtils.showLong(state.error)
        }
    }

    private fun handleInterestRateResponse(state: ResultState<CommonBeanResult<*>>) {
        when (state) {
            is LoadingState -> {
            }
            is SuccessResult -> {
                val res = state.data
                // The response payload is not read here, and the fragment refreshes the rate on
                // its own.
                fragment.updateInterestRate()
            }
            is ErrorResult -> ToastUtils.showLong(state.error)
        }
    }

    private fun handleAutoTransferConfigResponse(state: ResultState<CommonBeanResult<*>>) {
        when (state) {
            is LoadingState -> {
            }
            is SuccessResult -> {
                // The config is only replaced when the payload is a GetAutoTransferConfigResp;
                // otherwise the previous config is kept.
                (state.data.data as? GetAutoTransferConfigResp)?.let { fragment.autoTransferConfig = it }
                // Runs on every success, including when the earlier config was kept.
                CashBoxMainFragment.updateAutoSaveView(fragment)
            }
            is ErrorResult -> ToastUtils.showLong(state.error)
        }
    }

    private fun handleRemindTurnOnAutoSaveResponse(state: ResultState<GetRemindTurnOnAutoSaveResp>) {
        when (state) {
            is LoadingState -> {
            }
            is SuccessResult -> {
                val getRemindTurnOnAutoSaveResp = state.data
                // Only an explicit false shows the turn-on dialog. True, or a null body, shows the
                // interstitial ad instead.
                if (getRemindTurnOnAutoSaveResp.data?.isRemind == false){
                    CashBoxMainFragment.showTurnOnAutoSaveDialog(fragment)
                } else {
                    fragment.showInterstitialAd(true)
                }
            }
            is ErrorResult -> ToastUtils.showLong(state.error)
        }
    }
}
