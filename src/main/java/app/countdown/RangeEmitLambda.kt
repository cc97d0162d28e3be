package app.countdown

import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T> FlowCollector<T>.rangeEmitter(flowRange: LongProgression) {
    // The step is read as milliseconds. A step of -1000 waits 1000 ms, even after the last value.
    for (longForFlow in flowRange) {
        emit(longForFlow as T)
        // Waits one step of the progression between emissions
        val millisDuration = abs(flowRange.step)
        delay(millisDuration)
    }
}
