/*
 * Holds an order with five status codes as constants, Long timestamps and amounts, and the flags
 * isChanged, isMissed and isStart.
 */
package app.model

class Order {
    companion object {
        const val STATUS_WAITING_TO_ACCEPT_ORDER = 1
        const val STATUS_WAITING_TO_WITHDRAWAL = 2
        const val STATUS_WAITING_TO_PAY = 3
        const val STATUS_COMPLETE = 4
        const val STATUS_CANCELED = 5
    }

    var createTime: Long = 0L
    var startTime: Long = 0L
    var endTime: Long = 0L
    var appointTime: Long = 0L
    var finishTime: Long = 0L
    var amount: Long = 0L
    var uniqueId: String = ""
    var chronologyBeginTime = 0L
    var chronologyEndTime = 0L
    var isChanged: Boolean = false

    var depositAmount: Long = 0L
    var balanceAmount: Long = 0L
    /**
     * Starts at 0, a value that none of the STATUS_ constants use, so a new Order has no named
     * status until one is assigned.
     */
    var status = 0
    var start = 0
    /**
     * Starts at 1 while start starts at 0.
     */
    var end = 1
    var agentName: String? = ""
    var bookingCode: String? = ""
    var currentSystemTime = 0L

    var localCurrentTime = 0L
    var completionTime: Long = 0L

    var isMissed = false
    var isStart = false
}
