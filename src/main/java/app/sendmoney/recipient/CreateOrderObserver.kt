package app.sendmoney.recipient

import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountResp

/**
 * Collects the poster account flow: each result (the cached one, then a fresh one that differs)
 * is posted to [data] as a SuccessResult.
 */
class CreateOrderObserver(private val data: SingleLiveData<in ResultState<*>>) : suspend (PosterAccountResp) -> Unit {

    override suspend fun invoke(result: PosterAccountResp) {
        data.setValue(SuccessResult(result))
    }
}
