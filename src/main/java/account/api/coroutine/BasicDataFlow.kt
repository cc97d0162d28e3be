package account.api.coroutine

import com.galviza.jalrevo.core.bean.CommonResult

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow body of BasicDataLoadTask: the occupation basic data (occupationCacheFlow, type 1), the
 * cached copy first, then a changed or failed network result. lastValue holds the compared text.
 */
class BasicDataFlow(
    private val cacheKey: String,
    private val lastValue: Ref.ObjectRef<String>
) {
    suspend fun collectTo(emitter: FlowCollector<CommonResult>) {
        val compared = Ref.ObjectRef<String>()
        compared.element = lastValue.element ?: ""
        try {
            emitter.occupationCacheFlow(cacheKey, compared)
        } finally {
            lastValue.element = compared.element
        }
    }
}
