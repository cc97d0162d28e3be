package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Holds only bank card and account holders. Nothing in this class fills them.
 */
class BankCardAndAccountViewModel(application: Application) : BaseViewModel(application) {

    val bankCardLiveData = SingleLiveData<QueryMyBankCardBean?>()
    val accountLiveData = SingleLiveData<MerchantAccountBean?>()
    val bankCardListLiveData = SingleLiveData<AccountBindQueryIncludeListBean?>()
    val accountListLiveData = SingleLiveData<AccountListBean?>()
    val linkBankCardListData = SingleLiveData<ResultState<*>>()
    @JvmField val setDefaultCardData = SingleLiveData<ResultState<*>>()
    val viewBankCardData = SingleLiveData<ResultState<*>>()
}
