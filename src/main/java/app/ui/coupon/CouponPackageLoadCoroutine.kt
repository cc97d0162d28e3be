package app.ui.coupon

import app.util.HandlerWrapper
import com.galviza.jalrevo.bean.CouponPackageOrderBean
import com.galviza.jalrevo.ui.activity.coupon.CouponPackageResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine CouponPackageLaunchCoroutine starts: loads the pay result of the page's coupon
 * package order (the view model posts it to couponPackageLiveData, which re-binds the page). The
 * order is the one already bound, else the one in the pay result's orderData; with neither there is
 * no order to query. The last argument is the unused completion of the compiled form.
 */
class CouponPackageLoadCoroutine(
    private val activity: CouponPackageResultActivity,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val orderNo = activity.couponOrder?.orderNo
            ?: HandlerWrapper.fromJson2(activity.payByOrderData?.orderData, CouponPackageOrderBean::class.java)?.orderNo
            ?: return
        activity.viewModel.queryOrderStatus(orderNo)
    }
}
