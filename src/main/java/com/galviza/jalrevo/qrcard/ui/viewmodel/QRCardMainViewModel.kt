/*
 * Loads the landing-page amount for the last recorded location and pages through a card's
 * transactions ten at a time. loadTransactions keeps the raw rows gathered so far in transactions
 * and posts a copy sorted newest first with one row per order number. The page field is state
 * shared between calls: a refresh resets it to 1, and it moves forward only after a full page
 * comes back. On a refresh the reply's extData is posted as well. refreshState is posted after
 * every attempt, whether it succeeded or failed.
 */
package com.galviza.jalrevo.qrcard.ui.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.bill.BillRsp
import com.galviza.jalrevo.qrcard.api.QRCardApiService
import com.galviza.jalrevo.qrcard.bean.QRCardTransactionDetail
import com.galviza.jalrevo.qrcard.bean.req.GetLandPageAmountReq
import com.galviza.jalrevo.qrcard.bean.req.GetTransactionListReq
import com.galviza.jalrevo.qrcard.bean.resp.GetCommissionProgressResp
import com.galviza.jalrevo.qrcard.bean.resp.GetHomeInfoResp
import com.galviza.jalrevo.qrcard.bean.resp.LandPageAmountResp

import request.launchRequest

import kotlinx.coroutines.launch

import app.update.LocationManager2

import resource.Resource

class QRCardMainViewModel(application: Application) : BaseViewModel(application) {
    var page = 1

    val homeInfo = SingleLiveData<Resource<GetHomeInfoResp>>()
    val commonResult = SingleLiveData<Resource<CommonResult>>()
    val transactionList = SingleLiveData<Resource<List<QRCardTransactionDetail>>>()
    var refreshState = SingleLiveData<Boolean>()
    var extData = SingleLiveData<Resource<BillRsp.DataBean.ExtDataBean?>>()
    val landPageAmount = SingleLiveData<Resource<LandPageAmountResp>>()
    val commissionProgress = SingleLiveData<Resource<GetCommissionProgressResp>>()

    var transactions: List<QRCardTransactionDetail>? = null

    fun loadLandPageAmount() {
        // The location is read once, before the request starts; when no record exists, both
        // coordinates in the request are null.
        val location = LocationManager2.getInstance().getLocationRecord()
        launchRequest({
            QRCardApiService.getInstance().getLandPageAmount(
                GetLandPageAmountReq(
                    location?.latitude, location?.longitude
                )
            )
        }, landPageAmount)
    }

    fun loadTransactions(cardNo: String?, beginTime: Long, endTime: Long, refresh: Boolean) {
        // A load-more reuses page as it stands, which an earlier full page has already moved
        // forward.
        page = if (refresh) 1 else page

        viewModelScope.launch {
            try {
                val resp = QRCardApiService.getInstance().getTransactionList(
                    GetTransactionListReq(
                        BaseApplication.getInstance().user.memberId,
                        cardNo ?: "",
                        beginTime,
                        endTime,
                        page,
                        10
                    )
                )
                // An unsuccessful reply posts nothing to transactionList or extData; only
                // refreshState below is posted.
                if (resp.isSuccess) {
                    // The list is shown newest first, with one entry per order number
                    if (refresh) {
                        // The raw page is stored unsorted, so that later pages are appended to the
                        // reply's own order.
                        this@QRCardMainViewModel.transactions = resp.data?.list
                        transactionList.value = Resource.Success((resp.data?.list ?: listOf()).sortedByDescending { item ->
                            item.payTime
                        }.distinctBy { tran ->
                            tran.orderNo
                        })
                        resp.data?.let {
                            extData.value = Resource.Success(it.extData)
                        }
                    } else {
                        // A new list is built from the earlier rows plus this page; if nothing was
                        // stored yet, it starts empty.
                        transactions = ArrayList(transactions?.toList() ?: listOf()).apply {
                            addAll(resp.data?.list ?: listOf())
                        }

                        // sortedByDescending comes first, so distinctBy keeps the newest row of
                        // each order number: rows for order A with payTime 5 and 9 leave only the
                        // one with 9.
                        transactionList.value = Resource.Success((transactions ?: listOf()).sortedByDescending { item ->
                            item.payTime
                        }.distinctBy { tran ->
                            tran.orderNo
                        })
                    }
                    var allowLoadMore = false
                    resp.data?.let {
                        // The returned count is checked against the reply's pageSize, not the 10
                        // requested. Example: pageSize 10 with 10 rows moves page from 1 to 2,
                        // while 7 rows leave it at 1, so the next load-more asks for page 1 again.
                        if ((it.list?.size ?: 0) == it.pageSize) allowLoadMore = true
                    }
                    if (allowLoadMore) page++
                }
            } catch (e: Throwable) {
                // A failed request only ends the refresh below
            } finally {
                // The finally block posts this for success, a failed reply and a thrown error
                // alike; the value tells the observer whether a refresh or a load-more ended.
                refreshState.value = refresh
            }
        }
    }
}
