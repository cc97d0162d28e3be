package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp
import com.galviza.jalrevo.send_money.bean.QueryPersonalTransferReq
import com.galviza.jalrevo.send_money.bean.QueryPersonalTransferResp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Resource
import result.ApiResult

/**
 * Inherits the config, verification, order and member-detail requests from the base view model.
 * historyListLiveData carries a directly created order, filterLiveData the transfer entrances
 * and refreshEvent the last-order banner.
 */
open class BaseTransferHistoryViewModel(application: Application) : TransferToBaseViewModel(application) {

    val historyListLiveData: SingleLiveData<Any> = SingleLiveData()
    val filterLiveData: SingleLiveData<Any> = SingleLiveData()
    val refreshEvent: SingleLiveData<Any> = SingleLiveData()

    /** Like results, each with the list position it was asked for. */
    val addLikeLiveData: MutableLiveData<ApiResult<Pair<Int?, CommonResult>>> = MutableLiveData()

    /** Cancelled voucher results, each with the list position it was asked for. */
    val cancelVoucherLiveData: MutableLiveData<ApiResult<Pair<Int?, ApplyVoucherResp>>> = MutableLiveData()

    /** Declined voucher results, each with the list position it was asked for. */
    val rejectVoucherLiveData: MutableLiveData<ApiResult<Pair<Int?, ApplyVoucherResp>>> = MutableLiveData()

    /**
     * The pages of transfers with one counterpart that queryPersonalTransfer loads: Resource
     * values (loading, then the reply or the error), held as Any for the page's observer.
     */
    val personalTransferLiveData: MutableLiveData<Any> = MutableLiveData()

    fun queryPersonalTransfer(req: QueryPersonalTransferReq) {
        viewModelScope.launch {
            personalTransferLiveData.value = Resource.Loading<QueryPersonalTransferResp>()
            val posted: Resource<QueryPersonalTransferResp> = try {
                Resource.Success(withContext(Dispatchers.IO) { SendMoneyApis.service.queryPersonalTransfer(req) })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.Error(e.message)
            }
            personalTransferLiveData.value = posted
        }
    }

}
