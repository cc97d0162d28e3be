/*
 * Loads the bill payments home into three result holders. The menu loads through a coroutine in
 * viewModelScope with a cache key. The service states by category and the banner config load
 * through AppToolkit.runRequest.
 */
package com.galviza.jalrevo.viewmodule

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.req.QueryServiceStateByCategoryIdReq
import app.home.fetch.BillMenuLoader
import app.home.fetch.BillPaymentBannerRequest
import app.home.fetch.ServiceStateByCategoryRequest
import kotlinx.coroutines.launch

 class LifeBillsHomeViewModel(application: Application) : BaseViewModel(application) {
     val funListLiveData = SingleLiveData<ResultState<*>>()
     val billPaymentMenuLiveData = SingleLiveData<ResultState<*>>()
     val serviceStateLiveData = SingleLiveData<ResultState<*>>()

     fun queryFunList() {
         val actionKey = "getBillPaymentMenu"
         // The key holds no user id, only the action key and the country locale, so every user on
         // one locale shares it.
         val sp = "Pref_" + actionKey + "_" + BaseApplication.getCountryLocale()
         // The menu goes to billPaymentMenuLiveData; funListLiveData instead takes the banner
         // config.
         viewModelScope.launch { BillMenuLoader(billPaymentMenuLiveData, sp) }
     }
     fun queryServiceStateByCategory() {
         // With no logged-in user nothing is sent, and serviceStateLiveData keeps whatever it last
         // held.
         if(!BaseApplication.hasLogin()) return

         val req = QueryServiceStateByCategoryIdReq()
         // Twenty-six category ids, sent in this order.
         req.categoryId = listOf("10", "0", "1", "2", "14", "8", "6", "5", "16", "12", "13", "15",
             "17", "18", "19", "20", "21", "22", "23", "24", "26", "27", "28", "29", "30", "31",)

         AppToolkit.runRequest(this, ServiceStateByCategoryRequest(req, null), serviceStateLiveData, 0L, false, false, 28)
     }

     fun queryBillHomeConfig() {
         AppToolkit.runRequest(this, BillPaymentBannerRequest(1, null), funListLiveData, 0L, false, false, 28)
     }
}
