/*
 * Handles the short-cash repayment-plan response for CLCashBorrowFragment. A successful, non-empty
 * response replaces primaryList and stores the discount info. It then derives the selected plan
 * and isRequesting from the plan flags, resizes the plan grid, clears the coupons and refreshes
 * the views. Failure or empty data only hides loading and shows a toast.
 */
package app.credit.vellelix

import androidx.recyclerview.widget.GridLayoutManager
import com.galviza.jalrevo.credit.bean.resp.CLShortCashRepaymentPlanResp
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLCashBorrowFragment
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class ShortCashPlanCallback(
    private val fragment: CLCashBorrowFragment
) : BaseObserver<Any?>() {

    override fun onFailure(errorMsg: String?) {
        fragment.showLoadingDialog(false)
        ToastUtils.showShort(errorMsg)
    }

    override fun onSubscribe(d: Disposable) {
        fragment.addSubscription(d)
    }

    override fun onSuccess(`object`: Any?) {
        val resp = `object` as CLShortCashRepaymentPlanResp?
        with(fragment) {
            showLoadingDialog(false)
            // An empty or null plan list counts as a failure and shows respMsg instead.
            if (resp != null && resp.isSuccess()
                && !resp.data?.calcRepayPlanForFCAndCouponDTOS.isNullOrEmpty()
            ) {
                primaryList.clear()
                primaryList.addAll(resp.data?.calcRepayPlanForFCAndCouponDTOS!!)
                allDiscountInfo = resp.data?.borrowAllDiscountInfo
                // isRequesting is reset to false here and set back to true inside the loop if any
                // plan has available false.
                isRequesting = false
                for (i in primaryList.indices) {
                    // The loop does not stop at a match, so the last plan with select true wins.
                    // For flags [false, true, true], selectedIndex ends at 2. With no plan
                    // selected, selectedIndex and repaymentPlanData keep their earlier values.
                    if (primaryList[i].select == true) {
                        selectedIndex = i
                        repaymentPlanData = primaryList[selectedIndex]
                        repaymentCountAdapter?.selectedPosition = selectedIndex
                    }
                    if (!isRequesting && primaryList[i].available == false)
                        isRequesting = true
                }
                context?.let {
                    // The grid's span count equals the number of plans, which puts all plans in
                    // one row; the non-empty check above keeps the count at 1 or more.
                    couponRecyclerView.layoutManager = GridLayoutManager(
                        it,
                        primaryList.size
                    )
                    repaymentCountAdapter?.notifyDataSetChanged()
                }
                // Coupons from an earlier plan are dropped before the coupon view is redrawn.
                couponDataList.clear()
                updateRepaymentView()
                updateCouponView()
            } else {
                ToastUtils.showShort(resp?.respMsg)
            }
        }
    }
}
