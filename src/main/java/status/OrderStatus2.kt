package status

import com.galviza.jalrevo.custom_view.DrawableRes

/**
 * Status codes of a split bill and of its members' orders as the server sends them, with the small
 * icon the bill lists show beside the status text.
 */
enum class OrderStatus2(val status: Int) {
    WAITING_TO_PAY(1),
    PROCESSING(2),
    FAILED(3),
    SUCCESS(4),
    EXPIRED(5);

    companion object {
        /** Icon of a status: success, failed (also for an expired bill), otherwise processing. */
        @JvmStatic
        fun getStatusIcon(status: Int?): Int = when (status) {
            SUCCESS.status -> DrawableRes.cv_icon_success_small
            FAILED.status, EXPIRED.status -> DrawableRes.cv_icon_failed_small
            else -> DrawableRes.cv_icon_processing_small
        }
    }
}
