package com.galviza.jalrevo.core.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.Job as CoroutineJob2

class AddBankCardViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Must be assigned before first access, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var repository: CoroutineJob2

    /**
     * 返回绑定银行卡结果
     */
    val resultLiveData: SingleLiveData<Any> = SingleLiveData()

    /**
     * 网络请求错误
     */
    val errorLiveData = SingleLiveData<Any>()

    /**
     * The request launchers' states (LoadingState, then SuccessResult / ErrorResult), like the other channels.
     */
    val loadingLiveData = SingleLiveData<Any>()

    /**
     * 成功结果
     */
    val successLiveData = SingleLiveData<Any>()

    /**
     * 显示消息
     */
    val messageLiveData = SingleLiveData<Any>()

    /**
     * 绑卡下单结果
     */
    val payByOrderLiveData = SingleLiveData<Any>()

    /**
     * The card-number bank lookup still running; a newer lookup cancels it.
     */
    var bankInfoJob: Job? = null
}
