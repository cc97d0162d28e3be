package com.galviza.jalrevo.core.viewmodel

import android.app.Application
import android.os.Bundle
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Job as CoroutineJob2

class AddBankCardViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Must be assigned before first access, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var repository: CoroutineJob2

    /**
     * 返回绑定银行卡结果
     */
    val resultLiveData: SingleLiveData<Bundle> = SingleLiveData()

    /**
     * 网络请求错误
     */
    val errorLiveData = SingleLiveData<Bundle>()

    /**
     * Loading events travel as a Bundle, like the other channels.
     */
    val loadingLiveData = SingleLiveData<Bundle>()

    /**
     * 成功结果
     */
    val successLiveData = SingleLiveData<Bundle>()

    /**
     * 显示消息
     */
    val messageLiveData = SingleLiveData<Bundle>()
}
