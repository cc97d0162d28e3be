package app.credit.callback

import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity
import com.galviza.jalrevo.credit.ui.viewmodel.PayShopPaymentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * After pollDelay, calls pay again once if the order is still at payStatus 0. With no order data,
 * nothing is called. As a coroutine block it is what ResultLaunchCoroutine launches.
 */
class PayShopPaymentStatusCheck(private val activity: PayShopPaymentResultActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * The compiled-form constructor ResultLaunchCoroutine uses; the continuation is not needed.
     */
    constructor(activity: PayShopPaymentResultActivity, completion: Continuation<Any?>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = check()

    suspend fun check() {
        delay(activity.pollDelay)
        //如果状态未变化继续访问支付接口
        activity.payBean?.takeIf { it.payStatus == 0 }?.let { data ->
            (activity.viewModel as PayShopPaymentViewModel).pay(data.orderNo)
        }
    }
}
