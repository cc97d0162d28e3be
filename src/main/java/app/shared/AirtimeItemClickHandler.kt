package app.shared

/**
 * An airtime item's click handler that reloads its item again after a failure (TaskRunnable kind
 * 18 posts the reload).
 */
fun interface AirtimeItemClickHandler {
    fun refresh()
}
