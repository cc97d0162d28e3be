package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Job as CoroutineJob2
class PayCodeOrderDetailResultViewModel(application: Application) :
    BaseViewModel(application) {
    val orderDetailResultLiveData =
        SingleLiveData<QueryRetailOrderDetailRsp?>()
    /**
     * Nullable var: null until some caller assigns a job to it.
     */
    var payCodeOrderDetailRepo: CoroutineJob2? = null
}
