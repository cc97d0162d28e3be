package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.bean.QueryLastBillerRsp
import com.galviza.jalrevo.teller.bean.TvItemTipsResp
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp
import com.galviza.jalrevo.teller.bean.resp.QueryAccountHistoryResp
import com.galviza.jalrevo.teller.bean.resp.QueryCustomerIdIsExitResp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import teller.flow.AccountHistoryLoader
import teller.flow.AccountHistoryRefresher
import teller.flow.LimitAmountRefresher

/**
 * Loads TV bill data. Every cache key ends with the country locale, so data cached for one country
 * is not read back for another.
 */
class BillPaymentHomeTvViewModel(application: Application) :
    BaseViewModel(application) {

    var job: Job? = null
    val billerList = SingleLiveData<BillerListRsp>()
    val categoryList = SingleLiveData<TvListByCategoryIdResp>()
    val itemTips = SingleLiveData<TvItemTipsResp>()
    val limitAmount = SingleLiveData<QueryLimitAmountResp>()
    val familyAccount = SingleLiveData<QueryCustomerIdIsExitResp>()
    val lastBiller = SingleLiveData<QueryLastBillerRsp>()
    val accountHistory = SingleLiveData<QueryAccountHistoryResp>()
    val tvAccountList = SingleLiveData<List<Any>>()
    val transactionLink = SingleLiveData<List<String>>()
    val tvCategories = SingleLiveData<List<Any>>()
    val limitAmountResult = SingleLiveData<QueryLimitAmountResp>()


    /**
     * 根据子类别id查询下面的子分类
     */
    fun getBillerListByCategoryId(categoryId: String?, isLoadMore: Boolean, isRefresh: Boolean) {
        // A null categoryId is rendered as the text "null", giving the key
        // "queryBillerListByCategoryIdnull".
        val cacheKey = "queryBillerListByCategoryId$categoryId"
        val param = BillPaymentHomeParams(
            categoryId,
            isLoadMore,
            isRefresh
        )
        // The category and paging flags are stored on billerList before the load is launched.
        billerList.pendingValue = param
        // The locale goes after an underscore, so there is one cache entry per category and
        // country.
        val prefKey = "${cacheKey}_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch(
            block = AccountHistoryLoader(
            billerList,
            prefKey,
            categoryId
        ))
    }

    fun queryTvAccountList(){
        // 缓存key加上国家码
        val prefKey = "Pref_queryTvAccountList_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch(
            block = AccountHistoryRefresher(
            tvAccountList,
            prefKey,
        ))
    }
    /**
     * 查询当前分类的限额
     */
    fun queryTransactionLimitAmount(categoryId: String?, ){
        // One cache entry per category and country. A null categoryId becomes the text "null" in
        // this key.
        val cacheKey = "queryTransactionLimitAmountByCategoryId${categoryId}_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch(
            block = LimitAmountRefresher(
            limitAmount,
            cacheKey,
            categoryId
        ))
    }
}
