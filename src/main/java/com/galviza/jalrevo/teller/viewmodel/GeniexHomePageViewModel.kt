package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.DataBundleParams
import com.galviza.jalrevo.teller.bean.GeniexHomeInfoResp
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.toWalletItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.launchRequest
import resource.Resource
import result.ApiResult
import teller.api.TellerApiHolder

/**
 * The Geniex home page: its products, the user's last Geniex id, and the orders of its data
 * bundles (trans type "w2", category "36") and recharges ("w3", category "37").
 */
class GeniexHomePageViewModel(application: Application) : BaseViewModel(application) {

    val geniexHomeInfoData = MutableLiveData<Resource<CommonBeanResult<GeniexHomeInfoResp>>>()

    val lastGeniexIdData = MutableLiveData<Resource<CommonBeanResult<String>>>()

    /** Data bundle orders, with the item, Geniex id and amount they were made for. */
    val queryDataBundleLiveData = MutableLiveData<ApiResult<Pair<DataBundleParams?, CreateTellerOrderRsp>>>()

    /** Recharge orders, with the item, Geniex id and amount they were made for. */
    val createOrderLiveData = MutableLiveData<ApiResult<Pair<DataBundleParams?, CreateTellerOrderRsp>>>()

    fun queryGeniexHomeInfo() {
        launchRequest({ TellerApiHolder.getService().queryGeniexHomeInfo() }, geniexHomeInfoData)
    }

    fun queryLastGeniexIdInfo() {
        launchRequest({ TellerApiHolder.getService().queryLastGeniexIdInfo() }, lastGeniexIdData)
    }

    /** Orders [paymentItem] for the Geniex id [geniexId]: a data bundle when [fromBundle], else a recharge. */
    fun createOrder(paymentItem: PaymentItemBean, geniexId: String, amount: Long, fromBundle: Boolean) {
        val liveData = if (fromBundle) queryDataBundleLiveData else createOrderLiveData
        val params = DataBundleParams(paymentItem.toWalletItem(), geniexId, amount)
        val req = CreateTellerOrderReq().apply {
            billerId = paymentItem.billerId
            billerName = paymentItem.billerName
            paymentItemId = paymentItem.paymentItemId
            paymentItemName = paymentItem.paymentItemName
            icon = paymentItem.institutionLogo
            validity = paymentItem.validity
            categoryId = if (fromBundle) "36" else "37"
            transType = if (fromBundle) "w2" else "w3"
            customerId = geniexId
            businessAmount = amount
            fullName = BaseApplication.get().user.fullName
        }
        viewModelScope.launch {
            liveData.value = ApiResult.Loading
            liveData.value = try {
                ApiResult.Success(params to withContext(Dispatchers.IO) {
                    TellerApiHolder.getService().addQuickTellerOrderV2MVVM(req)
                })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResult.Failure(e.message)
            }
        }
    }
}
