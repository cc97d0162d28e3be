package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow over the given items: each collection emits them in iteration order, then completes.
 */
class IterableFlow<T>(private val items: Iterable<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        for (item in items) {
            collector.emit(item)
        }
    }
}
