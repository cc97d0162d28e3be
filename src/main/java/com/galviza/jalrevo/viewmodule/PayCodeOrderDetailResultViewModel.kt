/*
 * Holds the pay code order detail result, or null, beside a coroutine Job slot that starts null;
 * this class fills neither, so callers post the result and store the Job.
 */
package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.bean.rsp.PayCodeOrderDetailBean
import kotlinx.coroutines.Job as CoroutineJob2
class PayCodeOrderDetailResultViewModel(application: Application) :
    BaseViewModel(application) {
    val orderDetailResultLiveData =
        SingleLiveData<CommonBeanResult<PayCodeOrderDetailBean>?>()
    var payCodeOrderDetailRepo: CoroutineJob2? = null
}
