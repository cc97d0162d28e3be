/*
 * Exposes a single-event LiveData with an ApiResult of CommonResult for a dark mode setting screen
 * to observe.
 */
package com.galviza.jalrevo.ui.model

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult

import result.ApiResult

class DarkModeSettingViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val resultLiveData = SingleLiveData<ApiResult<CommonResult>>()
}
