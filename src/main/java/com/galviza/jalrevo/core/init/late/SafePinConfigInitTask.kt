/*
 * A late background task that fetches the pattern-PIN setting for a logged-in user from the member
 * API on an IO coroutine. It stores the value in SPUtils under a key built from the phone number,
 * but only when the value differs from the local one. The task also calls
 * CommonHelpers.launchUpdateChecks. The annotation makes it wait for Late_Task_2 and Late_Task_10.
 */
package com.galviza.jalrevo.core.init.late

import app.bridge.NetworkClients as ApiServiceHolder
import app.common.flow.IoDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.CommonUtils
import androidx.camera.core.impl.utils.executor.CommonHelpers
import android.app.Application
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.req.MemberLabelReq
import com.galviza.jalrevo.core.init.BaseInitTask
import com.galviza.jalrevo.core.network.api.MemberApiService
import com.galviza.jalrevo.util.SPUtils

@InitTask(
    name = "Late_Task_11",
    depends = ["Late_Task_2", "Late_Task_10"],
    group = "late_init",
    background = true,
)
class SafePinConfigInitTask : BaseInitTask() {

    override fun getTaskName(): String = "Late_Task_11"

    override fun getTask(application: Application): Task =
        object : Task(getTaskName()) {
            override fun run() {
                beginSection()
                // initSafeConfig returns as soon as the coroutine is launched, so endSection can
                // run before the request finishes.
                initSafeConfig()
                CommonHelpers.launchUpdateChecks()
                endSection()
            }
        }

    private fun initSafeConfig(){
        try {
            // When no user is logged in, nothing is fetched or written.
            if (!BaseApplication.hasLogin()){
                return
            }
            // A GlobalScope coroutine is tied to no lifecycle, and the inner catch swallows any
            // failure from the request or the write.
            GlobalScope.launch(
                IoDispatcher.instance,
                block = {
                    try {
                        val memberApi = ApiServiceHolder.instance.memberService as MemberApiService
                        val memberLabelReq = MemberLabelReq(3, "")
                        val memberLabelRes = memberApi.queryMemberLabelInfo(memberLabelReq)
                        if (memberLabelRes.isSuccess) {
                            val status = memberLabelRes.data?.status
                            // Missing data or a missing status counts as 0. For example, a null
                            // status with a local value of 1 writes 0.
                            val patternPinSetting =
                                if (memberLabelRes.data == null || status == null) 0 else status.toInt()
                            val localValue = CommonUtils.getPatternPinSetting()
                            if (patternPinSetting != localValue) {
                                // The key is the user's phone number followed by
                                // PATTERN_PIN_SETTING, and it is written only when the server
                                // value differs from the local one.
                                SPUtils.getInstance()
                                    .put(
                                        BaseApplication.getInstance().user.phoneNumber + "PATTERN_PIN_SETTING",
                                        patternPinSetting
                                    )
                            }
                        }
                    } catch (e: Exception) {
                    }
                })
        } catch (e: Exception) {
        }
    }
}
