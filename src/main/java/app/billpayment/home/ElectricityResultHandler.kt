/*
 * Receives ViewModel results for the electricity bill screen: kind 0 takes customer-id
 * verification results, and every other kind takes discount tip lists for a biller. Both branches
 * ignore loading states, read the key the request was made for from the live data's pendingValue,
 * and cache successful data on the fragment under that key. A state that is neither loading,
 * success nor error throws NoWhenBranchMatchedException.
 */
package app.billpayment.home

import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.teller.bean.ElectricitytemTipsBean
import com.galviza.jalrevo.teller.bean.resp.QueryElectricCustomerIdIsExitBean
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeElectricityBinding
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment

internal class ElectricityResultHandler(
    private val liveData: SingleLiveData<*>,
    private val fragment: BillPaymentElectricityHomeFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(res: Any?) {
        when (kind) {
            0 -> { // verify customer
                val state = res as ResultState<CommonBeanResult<QueryElectricCustomerIdIsExitBean>>
                if (state is LoadingState) return
                if (state is SuccessResult) {
                    // The customer id comes from pendingValue rather than the response, so the
                    // cache entry is keyed by the id that was asked about.
                    val customerId = liveData.pendingValue as String?
                    val result = state.data
                    val payload = result.data
                    if (result.isSuccess && payload != null) {
                        if (customerId != null) {
                            // A successful payload is cached and forwarded to the fragment; when
                            // the pending id is null, the result is dropped.
                            fragment.customerCheckCache[customerId] = payload
                            fragment.onCustomerCheckResult(customerId, payload)
                        }
                        return
                    }
                    // An unsuccessful response and an error state are handled the same way: the
                    // progress drawable stops and the right layout is hidden.
                    fragment.mProgressDrawable.stop()
                    val binding = fragment.binding as QtFragmentBillPaymentHomeElectricityBinding?
                    binding?.rightLayout?.setVisibleOrGone(false)
                    return
                }
                if (state is ErrorResult) {
                    fragment.mProgressDrawable.stop()
                    val binding = fragment.binding as QtFragmentBillPaymentHomeElectricityBinding?
                    binding?.rightLayout?.setVisibleOrGone(false)
                    return
                }
                throw NoWhenBranchMatchedException()
            }

            else -> { // fetch discounts
                val state = res as ResultState<CommonListResultV2<ElectricitytemTipsBean>>
                if (state is LoadingState) return
                if (state is SuccessResult) {
                    val billerId = liveData.pendingValue as String?
                    val result: CommonListResultV2<ElectricitytemTipsBean> = state.data
                    if (result.isSuccess) {
                        if (billerId != null) {
                            // The discounts are cached even if the user has since switched
                            // billers. The amount list is redrawn only when the current biller
                            // still matches the key and has at least one discount.
                            fragment.amountDiscountMap.put(billerId, result.data)
                        }
                        if (fragment.mBiller?.billerId == billerId &&
                            fragment.amountDiscountMap[billerId]?.isNotEmpty() == true
                        ) {
                            fragment.applyDiscountTexts(fragment.mAmountAdapter.data)
                            fragment.mAmountAdapter.notifyDataSetChanged()
                        }
                        return
                    }
                    return
                }
                if (state is ErrorResult) {
                    // Error states and unsuccessful responses leave the discount cache and the
                    // amount list untouched.
                    return
                }
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
