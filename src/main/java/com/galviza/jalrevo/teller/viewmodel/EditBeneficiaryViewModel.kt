/*
 * Loads the biller list and payment items a beneficiary editor picks from. loadBillerList chooses
 * a loader by category id and posts into bettingBillerList or billerList, while loadPaymentItems
 * posts into paymentItemList. Each call first stores a BillPaymentHomeParams of category and
 * refresh flag as the target's pending value. It then hands the loader and target to
 * AppToolkit.runLoadingRequest.
 */
package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.bean.PaymentItemListReq
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import teller.flow.BettingBillerListCall
import teller.flow.BillerListRequest
import teller.flow.PaymentItemListFetcher

class EditBeneficiaryViewModel(application: Application) :
    BaseViewModel(application) {

    val billerList = SingleLiveData<BillerListRsp>()
    val bettingBillerList = SingleLiveData<Any>()
    val paymentItemList = SingleLiveData<PaymentItemListRsp>()
    val billerDetail = SingleLiveData<Any>()
    val billerStatus = SingleLiveData<Any>()
    val billerItems = SingleLiveData<Any>()

    /** The biller picked for the beneficiary being edited; the screen selects it and loads its items. */
    val billerLiveData = SingleLiveData<BillerListItemBean>()

    /** Result of adding or updating the beneficiary (the family account). */
    val updateLiveData = SingleLiveData<Any>()


    /**
     * 查询Biller列表 Category
     */
    fun loadBillerList(categoryId: String?, needRefresh: Boolean) {
        // Only category ids "8" and "24" take the betting loader; any other id, null included,
        // goes to BillerListRequest.
        if ("8" == categoryId || "24" == categoryId) {
            val loader: suspend () -> Any? = { BettingBillerListCall() }
            val params = BillPaymentHomeParams(
                categoryId,
                needRefresh
            )
            // The params are stored before the request starts, so the observer can match the
            // result to the category and needRefresh it was asked for.
            bettingBillerList.pendingValue = params
            AppToolkit.runLoadingRequest(
                this,
                loader,
            bettingBillerList, 0L)
        } else {
            // A null categoryId is passed to the loader as an empty string.
            val loader = BillerListRequest(categoryId.orEmpty())
            val params = BillPaymentHomeParams(
                categoryId,
                needRefresh
            )
            billerList.pendingValue = params
            AppToolkit.runLoadingRequest(
                this,
                loader,
            billerList, 0L)
        }
    }

    /**
     * 查询Biller列表 items
     */
    fun loadPaymentItems(categoryId: String?, billerId: String?, needRefresh: Boolean) {
        // The request keeps categoryId and billerId as given, nulls included, while the fetcher's
        // own category argument turns a null into an empty string.
        val req = PaymentItemListReq().also {
            it.categoryId = categoryId
            it.billerId = billerId
        }
        val loader = PaymentItemListFetcher(categoryId.orEmpty(), req)
        val params = BillPaymentHomeParams(
            categoryId,
            needRefresh
        )
        paymentItemList.pendingValue = params
        AppToolkit.runLoadingRequest(
            this,
            loader,
            paymentItemList, 0L)
    }
}
