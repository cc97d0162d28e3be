/*
 * Routes two kinds of asynchronous `ResultState` results back into `AddBankCardFragmentV2`, with
 * `mode` choosing which one a given instance handles. Mode 0 handles the bank lookup for the
 * entered card number: on success it stores `bankInfo` and, if the inputs validate, moves on to
 * `checkCardBinding`. Any other mode handles the bind-card fee result. It publishes the fee bean
 * to `accountViewModel.bankCardAccountLiveData` and builds highlighted tip texts on `saveTipView`
 * and `saveTipBottomView`. In both modes an `ErrorResult` becomes a long toast and `LoadingState`
 * is ignored, but only mode 0 resets the submit button's loading state.
 */
package com.galviza.jalrevo.core.ui.fragment

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.theme.ColorRes2
import app.view.visible
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BindBankCardFeeBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.CardNoBankInfoRsp
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * `mode` is fixed at construction and picks the branch on every call; `p1` must be a
 * `ResultState`, or the cast throws.
 */
class BankInfoCallback(val fragment: AddBankCardFragmentV2, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
        val state = p1 as ResultState<*>
        when (state) {
            is SuccessResult<*> -> {
                    // The payload must be a non-null `CardNoBankInfoRsp`; any other value makes
                    // the cast fail.
                    val bankInfoRsp = state.data as CardNoBankInfoRsp
                        // Loading is reset before `isSuccess` is checked, so the button recovers
                        // for both accepted and rejected lookups.
                        fragment.submitButton?.setLoading(false)
                        if (bankInfoRsp.isSuccess) {
                            // A successful response with null `data` does nothing further: no
                            // message is shown and no binding check starts.
                            bankInfoRsp.data?.let {
                                fragment.bankInfo = it
                                AddBankCardFragmentV2.showError(fragment.cardNoErrorDivider, "")
                                // `bankInfo` is set before `checkCardBinding` runs, so the later
                                // binding step in `BindCardCallback` mode 0 can copy the bank
                                // code, name and URL from `fragment.bankInfo`.
                                if (fragment.validateInputs()) {
                                    fragment.checkCardBinding()
                                }
                            }
                        } else {
                            // A rejected lookup shows the server's `respMsg` at the card-number
                            // field rather than as a toast.
                            AddBankCardFragmentV2.showError(fragment.cardNoErrorDivider, bankInfoRsp.respMsg)
                        }
                    }
            is ErrorResult -> {
                val error = state.error
                fragment.submitButton?.setLoading(false)
                ToastUtils.showLong(error)
            }
            is LoadingState -> {}
        }
    
                
            }
            else -> {
        val state = p1 as ResultState<*>
        when (state) {
            is SuccessResult<*> -> {
                val bindResult = state.data as CommonBeanResult<*>
                // As in mode 0, a successful result whose `data` is null leaves both tip views
                // untouched.
                if (bindResult.isSuccess) {
                    (bindResult.data as BindBankCardFeeBean?)?.let { bankCardFeeBean ->
                        fragment.accountViewModel
                            .bankCardAccountLiveData.value = bankCardFeeBean
                        // The tip is built from three parts, with null parts replaced by empty
                        // text. The primary colour and the medium font apply only to the most
                        // recently appended part, the highlight. For example, "Fee ", "50" and "
                        // per card" display as "Fee 50 per card" with only "50" styled.
                        val tipView = fragment.saveTipView as TextView?
                        tipView?.text = (SpanUtils())
                            .append(bankCardFeeBean.beforeHighLightContent ?: "")
                            .append(bankCardFeeBean.highLightContent ?: "")
                            .setForegroundColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    ColorRes2.ppColorPrimary,
                                )
                            )
                            .setFontFamily("sans-serif-medium")
                            .append(bankCardFeeBean.afterHighLightContent ?: "")
                            .create()
                        val bindCardInfoList = bankCardFeeBean.bindCardBvnContentDTOList
                        // A null or empty list leaves the bottom tip view as it was.
                        bindCardInfoList?.takeIf { it.isNotEmpty() }?.let { list ->
                            // Only the tips meant for page type 1 are shown here
                            val bindCardBvnContent =
                                list.filter { it.pageType == 1 }.getOrNull(0)
                            // Only the first entry with `pageType` 1 is used; if there is none,
                            // the bottom view is not changed or made visible.
                            bindCardBvnContent?.let { content ->
                                val span = (SpanUtils())
                                // `textArray` stays empty unless both `highLightBindCardTips` and
                                // `bindCardTips` are non-empty, and in that case the plain
                                // fallback below is used.
                                var textArray = listOf<String>()
                                if (!TextUtils.isEmpty(content.highLightBindCardTips)) {
                                    content.bindCardTips?.apply {
                                        if (!TextUtils.isEmpty(this)) {
                                            // Splitting on the highlight breaks the tip around it.
                                            // For example, "Tap Bind to add" split on "Bind" gives
                                            // ["Tap ", " to add"].
                                            textArray =
                                                this.split(content.highLightBindCardTips!!)
                                        }
                                    }
                                }
                                // `split` always returns at least one element, so this is true
                                // whenever the split ran. If the highlight does not occur in the
                                // tip, the result is the whole tip followed by the highlight text.
                                if (textArray.isNotEmpty()) {
                                    span.append(textArray[0])
                                        .append(content.highLightBindCardTips.toString())
                                        .setForegroundColor(
                                            colorInt(
                                                ColorRes2.ppColorPrimary,
                                                fragment.requireActivity(),
                                            )
                                        )
                                        .also {
                                            // A second piece exists only when the highlight
                                            // occurred; any pieces after the second are not
                                            // appended.
                                            if (textArray.size >= 2) {
                                                it.append(textArray[1])
                                            }
                                        }
                                } else {
                                    span.append(content.bindCardTips ?: "")
                                }
                                (fragment.saveTipBottomView as TextView?)?.text =
                                    span.create()
                                (fragment.saveTipBottomView as TextView?)?.visible()
                            }
                        }
                    }
                } else {
                    // A rejected fee request shows its `respMsg` at the card-number field.
                    val error = bindResult.respMsg
                    val tipView = fragment.cardNoErrorDivider
                    AddBankCardFragmentV2.showError(tipView, error)
                }
            }
            is ErrorResult -> {
                // Unlike mode 0, this branch does not reset the submit button's loading state.
                val error = state.error
                ToastUtils.showLong(error)
            }
            is LoadingState -> {}
        }
    
                
            }
        }
    }
}
