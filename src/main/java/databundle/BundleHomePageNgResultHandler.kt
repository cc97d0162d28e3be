/*
 * Handles values delivered to the data bundle home page and writes the outcome back into the
 * fragment. For operator lookups it keeps fragment.cache, keyed by the entered phone number, up to
 * date and passes the best known operator name to applyOperatorCode. For the wallet list it
 * refills fragment.walletList and rebuilds the operator choices of the mobile input. It then
 * either applies a cached operator or asks the view model to look the number up. Each kind expects
 * its own value type, so casts fail if a value is routed to the wrong kind.
 */
package databundle

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.MobileWalletResp
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import com.blankj.utilcode.util.StringUtils
import com.galviza.jalrevo.custom_view.input.OnOperatorItemClickListener

/**
 * Callbacks of [DataBundleHomePageNgFragment], chosen by [kind]:
 * 0 handles the operator lookup of the entered number, 1 handles the mobile wallet list,
 * any other kind shows or hides the loading dialog.
 */
class BundleHomePageNgResultHandler(
    @JvmField val fragment: DataBundleHomePageNgFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    // The first argument is not used; this form always handles the operator lookup.
    constructor(owner: DataBundleHomePageNgFragment, fragment: DataBundleHomePageNgFragment) : this(fragment, 0)

    /**
     * Kinds 0 and 1 expect a ResultState and any other kind a Boolean; any other value throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                when (val state = value as ResultState<*>) {
                    is LoadingState -> Unit
                    is SuccessResult -> {
                        val rsp = state.data as QueryMobileWalletTypeByPhoneRsp
                        // This is read before the write below, so it holds the earlier operator
                        // for this number, if there is one.
                        val cached = fragment.cache[fragment.getPhoneNumber2()] as String?
                        val operatorName = rsp.operatorName
                        // A failed lookup or a null name falls back to the cache: a number looked
                        // up before keeps its old operator, and an unseen number gets empty text.
                        if (rsp.isSuccess && operatorName != null) {
                            fragment.cache[fragment.getPhoneNumber2()] = operatorName
                            fragment.applyOperatorCode(operatorName)
                        } else {
                            fragment.applyOperatorCode(StringUtils.null2Length0(cached))
                        }
                    }
                    is ErrorResult -> {
                        // Errors are handled like a failed lookup.
                        fragment.applyOperatorCode(StringUtils.null2Length0(fragment.cache[fragment.getPhoneNumber2()] as String?))
                    }
                }
            }
            1 -> {
                when (val state = value as ResultState<*>) {
                    is LoadingState -> Unit
                    is SuccessResult -> {
                        val response = state.data as MobileWalletResp
                        // An unsuccessful response leaves the list and the operator as they were.
                        if (response.isSuccess) {
                            val walletList = fragment.walletList
                            // The list is cleared first so only the latest wallets remain; empty
                            // data leaves it cleared without rebuilding the input layout.
                            walletList.clear()
                            if (response.isSuccess) {
                                val wallets = response.data
                                if (!wallets.isNullOrEmpty()) {
                                    walletList.addAll(wallets)
                                    // The cast assumes the fragment implements the operator click
                                    // listener.
                                    fragment.binding?.mobileInputLayout?.initModelMobileInputLayout(
                                        fragment.mActivity,
                                        walletList,
                                        @Suppress("UNCHECKED_CAST")
                                        (fragment as OnOperatorItemClickListener<MobileWalletResp.MobileWallet?>),
                                        BaseApplication.getCountryLocale()
                                    )
                                }
                            }
                            // Once the list is loaded, the operator is resolved for whatever
                            // number is already entered.
                            val phone = fragment.getPhoneNumber2()
                            if (phone.isNullOrEmpty()) {
                                fragment.applyOperatorCode("")
                            } else {
                                // Use the cached operator, or look it up for this number.
                                val cached = fragment.cache[phone] as String?
                                if (cached.isNullOrEmpty()) {
                                    // With a null viewModel no lookup runs and the operator stays
                                    // as it was.
                                    fragment.viewModel?.queryMobileWalletTypeByPhone(phone)
                                } else {
                                    fragment.applyOperatorCode(cached)
                                }
                            }
                        }
                    }
                    is ErrorResult -> Unit
                }
            }
            else -> fragment.showLoadingDialog(value as Boolean)
        }
    }
}
