package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cashbox.WelvaRoListLoader
import app.cashbox.PlanHistoryLoader
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.bean.ProductBean
import kotlinx.coroutines.launch

class UserWelvaRoViewModel(application: Application): BaseViewModel(application) {

    val savingsLiveData:SingleLiveData<ResultState<List<ProductBean>>> = SingleLiveData()
    val recordsLiveData:SingleLiveData<ResultState<List<ProductBean>>> = SingleLiveData()
    /** Gets the refresh flag of the load that just ended, whether it succeeded or failed. */
    val detailLiveData = SingleLiveData<Boolean>()
    /** Gets (plan id, status) for an investing plan whose status is no longer 1. */
    val errorLiveData = SingleLiveData<SuccessResult<Pair<String, Int>>>()

    /**
     * The page the loaders request next; reset to 1 on refresh and advanced by a full page.
     */
    var pageIndex = 1
    var savingList:List<ProductBean> ?= null
    /** True from a refresh until its first page has been shown; later pages append. */
    var isFirstPage = true
    /** Whether the last page loaded was full, so another page may follow. */
    var hasNextPage = false

    /**
     * Loads the plan history of the given plan type (1 investing, 2 payback); refresh starts
     * again from the first page.
     */
    fun loadFixedSavings(planType:Int,refresh:Boolean){
        if (refresh){
            pageIndex = 1
            isFirstPage = true
        }
        viewModelScope.launch(block = PlanHistoryLoader(this@UserWelvaRoViewModel,planType,refresh))
    }

    /**
     * Same paging rule as loadFixedSavings, for the current plans through WelvaRoListLoader.
     */
    fun loadSavingRecords(planType:Int,refresh: Boolean){
        if (refresh){
            pageIndex = 1
            isFirstPage = true
        }
        viewModelScope.launch {
            WelvaRoListLoader(this@UserWelvaRoViewModel,planType,refresh).load()
        }
    }
}
