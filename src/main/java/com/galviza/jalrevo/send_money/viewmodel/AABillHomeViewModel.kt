package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.send_money.bean.resp.AABillGroupRespWrap
import com.galviza.jalrevo.send_money.bean.resp.AABillResp
import resource.Resource

/**
 * The split-bill home: the user's groups and the latest open bill, with the shared configuration.
 */
class AABillHomeViewModel(application: Application) : BaseAABillViewModel(application) {

    /** The groups: the cached copy first when there is one, then the server's answer. */
    val dataFetchResult: MutableLiveData<Resource<AABillGroupRespWrap>> = MutableLiveData()

    /** The recent (unfinished) bills. */
    val dataCreatedAsk: MutableLiveData<Resource<CommonListResult<AABillResp>>> = MutableLiveData()
}
