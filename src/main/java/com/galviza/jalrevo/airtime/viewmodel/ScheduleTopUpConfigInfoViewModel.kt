/*
 * Holds the schedule top-up configuration bean in a plain MutableLiveData that allows null; this
 * class never sets it.
 */
package com.galviza.jalrevo.airtime.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpConfigInfoBean

class ScheduleTopUpConfigInfoViewModel : ViewModel() {
    /**
     * 定时充值配置信息
     */
    val configInfo = MutableLiveData<ScheduleTopUpConfigInfoBean?>()
}
