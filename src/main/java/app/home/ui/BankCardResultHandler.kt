/*
 * Handles ResultState emissions for a bank card screen, choosing by kind one of three responses: 0
 * the card list, 1 a set-as-default result, any other value a card view check. Every branch runs
 * the same sequence: LoadingState shows the loading dialog on fragment, SuccessResult or
 * ErrorResult hides it, then the outcome updates bankCardFragment or shows a toast. A kind 0
 * success also checks a saved payment draft against the returned cards and deletes the draft once
 * its payer card appears in the list.
 */
package app.home.ui

import app.util.HandlerWrapper
import app.util.navigateWithFragment
import app.view.showFragmentToast
import app.view.visible
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.LinkBankCardResp
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.rsp.ViewBankCardResp
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.ui.fragment.BankCardFragment
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.galviza.jalrevo.util.AesUtilsV2
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * Used as a plain (Any?) -> Unit observer; value must be a ResultState or the cast throws, and the
 * success data must be the response class that the kind expects.
 */
class BankCardResultHandler(val fragment: BankCardFragment, val bankCardFragment: BankCardFragment, val kind: Int): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                when (val state = (value as ResultState<*>)) {
                            is LoadingState -> {
                                fragment.showLoadingDialog(true, true)
                            }
                            is SuccessResult<*> -> {
                                fragment.showLoadingDialog(false, true)
                                val respBean = state.data as LinkBankCardResp
                                bankCardFragment.rvBankCardList.value?.visible()
                                if (respBean.isSuccess) {
                                    if (respBean.data != null) {
                                        // The list is filled first, then the footer is shown only
                                        // when the list is empty, e.g. size 0 gives
                                        // setFooterView(true).
                                        bankCardFragment.noDataAdapter.setList(respBean.data)
                                        bankCardFragment.setFooterView(respBean.data.size <= 0)
                                        val dataList = respBean.data
                                        // Any failure in reading, decrypting or parsing the draft
                                        // is swallowed, so the draft stays stored while the list
                                        // stays shown.
                                        try {
                                            // The draft is stored as AES-encrypted JSON of a
                                            // PayByOrderReq; it is decrypted with the
                                            // SecurityUtils key and parsed before the comparison.
                                            val spUtils = SPUtils.getInstance("draft_record")
                                            val sData: String? = spUtils.getString("_key_bank_draft")
                                            if (!sData.isNullOrEmpty()) {
                                                val req = HandlerWrapper.getInstance()
                                                    .fromJson(AesUtilsV2.decrypt(SecurityUtils.getAesKey(), sData), PayByOrderReq::class.java) as PayByOrderReq?
                                                if (req != null && !req.payerCardNo.isNullOrEmpty()) {
                                                    var hasCard = false
                                                    dataList?.forEach {
                                                        // Spaces are stripped from the draft's card number
                                                        // only, so a draft number "6222 0000 1111" matches a
                                                        // listed cardNo "622200001111" but not one stored
                                                        // with spaces.
                                                        if (it.cardNo == req.payerCardNo?.replace(" ", "")) {
                                                            hasCard = true
                                                            // return@forEach only ends this lambda call, acting
                                                            // like continue; the loop still visits the remaining
                                                            // cards, but hasCard stays true.
                                                            return@forEach
                                                        }
                                                    }
                                                    if (hasCard)
                                                        spUtils.remove("_key_bank_draft")
                                                }
                                            }
                                        } catch (e: Exception) {
                                        }
                                    } else {
                                        // A successful response with no data is treated like an
                                        // empty list: the items are cleared and the footer is
                                        // shown.
                                        bankCardFragment.noDataAdapter.setList(null)
                                        bankCardFragment.setFooterView(true)
                                    }
                                } else {
                                    // A failed response only clears the list; the footer is left
                                    // as it was and no message is shown.
                                    bankCardFragment.noDataAdapter.setList(null)
                                }
                            }
                            is ErrorResult -> {
                                fragment.showLoadingDialog(false, true)
                                // In all three kinds, errors dismiss the loading dialog before
                                // showing the toast.
                                ToastUtils.showLong(state.error)
                            }
                        }
            }
            1 -> {
                when (val state = (value as ResultState<*>)) {
                            is LoadingState -> {
                                fragment.showLoadingDialog(true, true)
                            }
                            is SuccessResult<*> -> {
                                fragment.showLoadingDialog(false, true)
                                val respBean = state.data as CommonResult

                                if (respBean.isSuccess) {
                                    // On success the toast is shown before the list reload; a
                                    // failure shows respMsg and keeps the current list.
                                    ToastUtils.showLong(bankCardFragment.getString(R.string.main_bank_card_set_as_default_success_text))
                                    //修改完成后重新请求绑卡列表
                                    bankCardFragment.refreshBankCards()
                                }else{
                                    bankCardFragment.showFragmentToast(respBean.respMsg)
                                }
                            }
                            is ErrorResult -> {
                                fragment.showLoadingDialog(false, true)
                                ToastUtils.showLong(state.error)
                            }
                        }
            }
            else -> {
                when (val state = (value as ResultState<*>)) {
                            is LoadingState -> {
                                fragment.showLoadingDialog(true, true)
                            }
                            is SuccessResult<*> -> {
                                fragment.showLoadingDialog(false, true)
                                val respBean = state.data as CommonBeanResult<*>
                                if (respBean.isSuccess) {
                                    (respBean.data as ViewBankCardResp?)?.let { data ->
                                        if (data.riskResult == true){
                                            ARouter.getInstance().navigateWithFragment(
                                                bankCardFragment,
                                                ARouter.getInstance().build("/account/authentication"),
                                                1
                                            )
                                        }else{
                                            ToastUtils.showLong(data.toast)
                                        }
                                    }
                                }else{
                                    // An unsuccessful response shows respMsg as a fragment toast
                                    // rather than through ToastUtils.
                                    bankCardFragment.showFragmentToast(respBean.respMsg)
                                }
                            }
                            is ErrorResult -> {
                                fragment.showLoadingDialog(false, true)
                                ToastUtils.showLong(state.error)
                            }
                        }
            }
        }
    }
}
