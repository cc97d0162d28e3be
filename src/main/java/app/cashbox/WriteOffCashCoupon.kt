package app.cashbox

import app.manage.api.ManageApiHolder2

internal class WriteOffCashCoupon(
    private val writeOff: Boolean?,
) {
    /**
     * A null writeOff is passed through as-is; exceptions reach the caller.
     */
    suspend operator fun invoke(): Any {
        return ManageApiHolder2.Companion.instance.manageApiService.cashCouponWriteOff(writeOff)
    }
}
