/*
 * Returns a cold flow that, when collected, passes each upstream value to onOutput. It calls
 * onComplete(false) early for values just above the threshold, or at zero.
 */
package app.countdown

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public suspend fun Flow<Long>.thresholdFlow(
    threshold: Long,
    onOutput: suspend (Long) -> Unit,
    onComplete: suspend (Boolean) -> Unit,
) = flow<Boolean> {
    collect { value ->
        onOutput.invoke(value)
        // With a threshold of 5, values 6 to 9 also output 0 and complete, while 5 and 10 do not.
        when (value - threshold) {
            in 1 until threshold -> {
                // Value is just above the threshold
                onOutput.invoke(0)
                onComplete.invoke(false)
            }
            else -> {
                if (value == 0L) {
                    // Timer has ended
                    onComplete.invoke(false)
                }
            }
        }
    }
}
