package account.api.coroutine

import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Collector of the BasicDataLoadTask flow: each emitted result (the cached copy first, then a changed
 * or failed network result) is set on the live data as a SuccessResult, as the other loaders of
 * this package do.
 */
class BasicDataResultCollector(private val liveData: SingleLiveData<in ResultState<*>>) : suspend (CommonResult) -> Unit {
    override suspend fun invoke(result: CommonResult) {
        liveData.setValue(SuccessResult(result))
    }
}
