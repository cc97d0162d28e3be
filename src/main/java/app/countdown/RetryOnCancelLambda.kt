/*
 * Reports false when actualTime is below minTime. Otherwise it reports true only for a
 * CancellationException and calls nothing for other errors.
 */
package app.countdown

import java.util.concurrent.CancellationException

public suspend fun retryOnCancel(
    finalValue: Throwable,
    actualTime: Long,
    minTime: Long,
    onComplete: suspend (Boolean) -> Unit,
) {
    if (actualTime < minTime) {
        onComplete.invoke(false)
    } else if (finalValue is CancellationException) {
        onComplete.invoke(true)
    }
}
