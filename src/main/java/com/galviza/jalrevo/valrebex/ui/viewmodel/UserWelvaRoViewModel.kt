package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cashbox.WelvaRoListLoader
import app.cashbox.PlanHistoryLoader
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.valrebex.bean.resp.PlanInfoRsp
import com.galviza.jalrevo.valrebex.bean.resp.SavingsRecord
import kotlinx.coroutines.launch

class UserWelvaRoViewModel(application: Application): BaseViewModel(application) {

    val savingsLiveData:SingleLiveData<List<PlanInfoRsp>> = SingleLiveData()
    val recordsLiveData:SingleLiveData<List<SavingsRecord>> = SingleLiveData()
    val detailLiveData = SingleLiveData<PlanInfoRsp>()
    val errorLiveData = SingleLiveData<String?>()

    /**
     * Reset to 1 on refresh; the loaders are given pageNum, not this value.
     */
    var pageIndex = 1
    var savingList:List<PlanInfoRsp> ?= null

    /**
     * refresh resets pageIndex, but pageNum reaches PlanHistoryLoader as given and is never
     * replaced by pageIndex.
     */
    fun loadFixedSavings(pageNum:Int,refresh:Boolean){
        if (refresh){
            pageIndex = 1
        }
        viewModelScope.launch {
            PlanHistoryLoader(this@UserWelvaRoViewModel,pageNum,refresh).invokeSuspend()
        }
    }

    /**
     * Same paging rule as loadFixedSavings, using WelvaRoListLoader.
     */
    fun loadSavingRecords(pageNum:Int,refresh: Boolean){
        if (refresh){
            pageIndex = 1
        }
        viewModelScope.launch {
            WelvaRoListLoader(this@UserWelvaRoViewModel,pageNum,refresh).invokeSuspend()
        }
    }
}
