/*
 * Handles the repayment-plan response for a short-cash borrow fragment by writing the result
 * straight into that fragment's state. A response with a non-empty plan list replaces primaryList,
 * picks the selected plan, lays the plan grid out with one column per plan, and refreshes the
 * repayment and coupon views. Any other outcome shows the response message as a toast. Every
 * outcome hides the loading dialog, and each subscription is handed to the fragment.
 */
package app.credit.vellelix

import androidx.recyclerview.widget.GridLayoutManager
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.CLShortCashRepaymentPlanResp
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLShortCashBorrowFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class RepaymentPlanCallback(private val fragment: CLShortCashBorrowFragment) : BaseObserver<CLShortCashRepaymentPlanResp?>() {
    override fun onFailure(message: String?) {
        fragment.showLoadingDialog(false)
        ToastUtils.showShort(message)
    }

    override fun onSuccess(resp: CLShortCashRepaymentPlanResp?) {
        fragment.apply {
            showLoadingDialog(false)
            if (resp?.isSuccess == true) {
                // A success flag is not enough on its own. An empty or missing plan list falls
                // through to the toast below.
                if (resp.data?.calcRepayPlanForFCAndCouponDTOS != null && !resp.data?.calcRepayPlanForFCAndCouponDTOS.isNullOrEmpty()) {
                    primaryList.clear()
                    primaryList.addAll(resp.data?.calcRepayPlanForFCAndCouponDTOS!!)
                    allDiscountInfo = resp.data?.borrowAllDiscountInfo
                    // isRequesting is reset here and becomes true if at least one plan is
                    // unavailable. For example, plans [available, unavailable] leave it true.
                    isRequesting = false
                    // If several plans are marked selected, the last one wins. If none is marked,
                    // selectedIndex and repaymentPlanData keep their earlier values.
                    primaryList.forEachIndexed { index: Int, calcRepayPlanForFCAndCouponDTO: CLRepaymentPlanData ->
                        if (calcRepayPlanForFCAndCouponDTO.select == true) {
                            selectedIndex = index
                            repaymentPlanData = calcRepayPlanForFCAndCouponDTO
                            repaymentCountAdapter?.selectedPosition = selectedIndex
                        }
                        if(!isRequesting && calcRepayPlanForFCAndCouponDTO.available == false){
                            isRequesting = true
                        }
                    }
                    context?.let {
                        // Setting up RecyclerView
                        (couponRecyclerView@ couponRecyclerView).apply {
                            // The span count equals the number of plans, so 3 plans give 3 columns
                            // in a single row.
                            layoutManager = GridLayoutManager(it, primaryList.size)
                            (rvAdapter@ repaymentCountAdapter)?.notifyDataSetChanged()
                        }
                    }
                    // Coupons are cleared before updateCouponView runs.
                    couponDataList.clear()
                    (updateProductInfo@ updateRepaymentView())
                    (updateCouponInfo@ updateCouponView())
                    // Returning here skips the toast that every other path reaches.
                    return
                }
            }
            ToastUtils.showShort(resp?.respMsg)
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        disposable?.let {
            (fragment@ this.fragment).addSubscription(it)
        }
    }
}
