/*
 * Shows a toast when the span between two picked millisecond times is longer than a limit given in
 * days.
 */
package app.bridge.picker

import com.facebook.imagepipeline.nativecode.AppToolkit

object DateRangeValidator : Function3<Long, Long?, Int, Unit> {

    override fun invoke(selectStartTime: Long, selectEndTime: Long?, period: Int) {
        val difference = (selectEndTime?.minus(selectStartTime) ?: 0L)
        // Period 7 allows 604800000 ms; a null end counts as a zero span.
        if (difference > period * 24L * 60 * 60 * 1000) {
            AppToolkit.showToast("The time range cannot exceed $period days.")
        }
    }
}
