/*
 * Handles the `ResultState` responses for the add-bank-account screen, with `type` choosing which
 * request's response is handled. Type 0 rebuilds the favourite-label icons in the fragment's flex
 * layout from the label response. Type 1 fills the matched-bank list. Type 2 and every other value
 * pass a payment-info verification to the fragment, with `needSubmit` false for type 2 and true
 * otherwise. `LoadingState` is ignored in every branch, and all UI work goes through the
 * fragment's nullable bindings and public state (`selectedLabel`, `bankList`,
 * `verifiedPaymentInfo`).
 */
package app.sendmoney.bankaccount

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.QueryBankListRsp
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.bean.resp.AddFavoriteRelationshipBean
import com.galviza.jalrevo.send_money.bean.resp.LabelBean
import com.galviza.jalrevo.send_money.databinding.SmAddBankAccountFragmentNewBinding
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankAddBankAccountFragment
import com.galviza.jalrevo.util.ToastUtils
import app.clicklisteners.DispatchingClickListener
import app.util.CommonUtils
import viewutil.ViewUtils
import app.view.visible

/**
 * `type` is fixed at construction, so one instance handles exactly one kind of request for its
 * whole life.
 */
class TransferToBankAddAccountCallback(
    private val fragment: TransferToBankAddBankAccountFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The unchecked cast requires every argument to be a `ResultState`; anything else throws a
        // `ClassCastException` before any branch runs.
        val resultState: ResultState<*> = p1 as ResultState<*>
        when (type) {
            0 -> {
                when (resultState) {
                    is LoadingState -> {
                        // Loading state - no UI updates needed
                    }
                    is SuccessResult -> {
                        val commonResult: CommonBeanResult<AddFavoriteRelationshipBean> =
                            resultState.data as CommonBeanResult<AddFavoriteRelationshipBean>
                        // An unsuccessful response skips both the preload and the label rebuild,
                        // and shows `respMsg` through `ViewUtils` instead.
                        if (commonResult.isSuccess) {
                            val contact: CommonBeanResult<AddFavoriteRelationshipBean> = commonResult
                            val contacts: AddFavoriteRelationshipBean? = contact.data
                            val labelDetails: List<LabelBean>? = contacts?.labelDetails
                            // Preload the unselected and selected icons of every label
                            labelDetails?.forEach { label: LabelBean ->
                                Glide.with(fragment.requireContext())
                                    .load(
                                        if (fragment.isDarkMode() && !TextUtils.isEmpty(label.unselectedDarkUrl)) label.unselectedDarkUrl else label.unselectedUrl
                                    )
                                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                                // Passing `Int.MIN_VALUE` for both sides is Glide's original-size
                                // request. Each selected and unselected icon, dark or light as
                                // chosen, is fetched into Glide's cache without a view, and the
                                // returned futures are not kept.
                                Glide.with(fragment.requireContext())
                                    .load(
                                        if (fragment.isDarkMode() && !TextUtils.isEmpty(label.selectedDarkUrl)) label.selectedDarkUrl else label.selectedUrl
                                    )
                                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                            }
                            val contacts2: AddFavoriteRelationshipBean? = contact.data
                            // Null `data` leaves the tag description, the labels, `selectedLabel`
                            // and `bankList` unchanged.
                            if (contacts2 != null) {
                                val binding: SmAddBankAccountFragmentNewBinding? = fragment.binding
                                if (binding != null) {
                                    // When the binding is null, only the description is skipped;
                                    // the label loop below still runs, and its view calls are
                                    // skipped by the safe calls.
                                    binding.tvTagDesc.setText(contacts2.tagDesc)
                                }
                                val requestData: List<LabelBean>? = contacts2.labelDetails
                                if (requestData != null) {
                                    val listData: List<*> = requestData as List<*>
                                    // An empty label list is treated like null, so the existing
                                    // icons and selection stay as they were; only a non-empty list
                                    // clears and rebuilds them.
                                    var listData2: List<LabelBean>? = if (listData.isEmpty()) null else requestData
                                    if (listData2 != null) {
                                        // The selection is cleared before the loop, so it ends up
                                        // null unless some label in the new list is flagged as the
                                        // default.
                                        fragment.selectedLabel = null
                                        val binding2: SmAddBankAccountFragmentNewBinding? = fragment.binding
                                        binding2?.flLabels?.removeAllViews() // 移除所有 View
                                        // `bankList` receives the label list itself, the same one
                                        // the loop walks.
                                        fragment.bankList = contacts2.labelDetails
                                        listData2.forEachIndexed { lIndex: Int, labelResult: LabelBean ->
                                            if (labelResult.defaultSelectedLabel == true) {
                                                fragment.selectedLabel = labelResult
                                            }
                                            // Each label gets a new view that is wrap-content wide
                                            // and 28 dp high. `ImageViewBitmapTarget` later
                                            // replaces the width based on the bitmap's aspect
                                            // ratio, keeping the 28 height.
                                            val imageView: ImageView = ImageView(fragment.requireContext())
                                            val params: FlexboxLayout.LayoutParams =
                                                FlexboxLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    28.dp
                                                )
                                            imageView.layoutParams = params
                                            // The click listener is bound to this label's bean, so
                                            // a tap reports the specific label it belongs to.
                                            imageView.setOnClickListener(
                                                DispatchingClickListener(12, fragment, labelResult)
                                            )
                                            // In dark mode the dark URL is taken here with the
                                            // same empty check used in the preload above.
                                            val imgUrl: String? = if (fragment.isDarkMode() && !TextUtils.isEmpty(labelResult.unselectedDarkUrl)) labelResult.unselectedDarkUrl else labelResult.unselectedUrl
                                            val target = ImageViewBitmapTarget(imageView, 0)
                                            // When `canLoadImage` returns false, no load starts,
                                            // but the empty view is still added below, so the
                                            // label keeps its place in the layout.
                                            if (CommonUtils.canLoadImage(imageView)) {
                                                Glide.with(imageView)
                                                    .asBitmap()
                                                    .load(imgUrl)
                                                    .into(target)
                                            }
                                            // Views are added in list order, so the on-screen
                                            // order of the labels matches `labelDetails`.
                                            fragment.binding?.flLabels?.addView(imageView)
                                        }
                                    }
                                }
                            }
                        } else {
                            ViewUtils.showErrorMessage(fragment, commonResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        // Transport-level failures show the error string as a long toast; the
                        // label area is not touched.
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
            // Bank-list lookup. The result views are reset on every success and on every error.
            1 -> {
                when (resultState) {
                    is LoadingState -> {
                        // Loading state - no UI updates needed
                    }
                    is SuccessResult -> {
                        val result: QueryBankListRsp = resultState.data as QueryBankListRsp
                        fragment.resetResultViews()
                        // The list is made visible and refilled only for a successful response
                        // with at least one bank. Otherwise it stays in its reset state.
                        if (result.isSuccess) {
                            val data: QueryBankListRsp = result
                            val rsp: QueryBankListRsp = data
                            val bankList: List<BankInfo>? = rsp.data
                            if (!bankList.isNullOrEmpty()) {
                                fragment.contentBinding?.matchedBankList?.visible()
                                // `setList` replaces the adapter's whole contents rather than
                                // appending.
                                fragment.matchedBankAdapter.setList(bankList) // 更新银行列表
                            }
                        }
                    }
                    is ErrorResult -> {
                        fragment.resetResultViews()
                    }
                }
            }
            // Verification without submitting: a successful response is passed to the fragment
            // with `needSubmit` false.
            2 -> {
                when (resultState) {
                    is LoadingState -> {
                        // Loading state - no UI updates needed
                    }
                    is SuccessResult -> {
                        val data: VerifyPaymentInfoRsp = resultState.data as VerifyPaymentInfoRsp
                        val rsp: VerifyPaymentInfoRsp = data
                        fragment.handleVerifyResult(rsp, false)
                    }
                    is ErrorResult -> {
                        val error: String = resultState.error
                        fragment.resetResultViews()
                        fragment.contentBinding?.recipientNameLayout?.visible()
                        // Clearing the stored verification on error means no earlier result
                        // survives a failed check.
                        fragment.verifiedPaymentInfo = null
                        // The error text is shown in the account-name status area in its error
                        // style, not as a toast.
                        fragment.showAccountNameStatus(error, isError = true)
                    }
                }
            }
            else -> {
                // Any type other than 0, 1 or 2 lands here. It behaves exactly like type 2 except
                // that a successful verification is handled with `needSubmit` true.
                when (resultState) {
                    is LoadingState -> {
                        // Loading state - no UI updates needed
                    }
                    is SuccessResult -> {
                        val data: VerifyPaymentInfoRsp = resultState.data as VerifyPaymentInfoRsp
                        val rsp: VerifyPaymentInfoRsp = data
                        fragment.handleVerifyResult(rsp, needSubmit = true)
                    }
                    is ErrorResult -> {
                        val error: String = resultState.error
                        fragment.resetResultViews()
                        fragment.contentBinding?.recipientNameLayout?.visible()
                        fragment.verifiedPaymentInfo = null
                        fragment.showAccountNameStatus(error, isError = true)
                    }
                }
            }
        }
    }
}
