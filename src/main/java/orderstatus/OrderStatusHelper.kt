package orderstatus

/**
 * Order status groups of the bill and airtime results, as the record lists colour them: 2 is
 * failed; 6 (refund), 8 and 9 (closed) are abnormal ends; 1 and 7 are success; 0, 3 and 4 pending.
 */
object OrderStatusHelper {

    @JvmStatic
    fun isFailStatus(orderStatus: Int?): Boolean = orderStatus == 2

    @JvmStatic
    fun isAbnormalStatus(orderStatus: Int?): Boolean =
        orderStatus == 6 || orderStatus == 8 || orderStatus == 9
}
