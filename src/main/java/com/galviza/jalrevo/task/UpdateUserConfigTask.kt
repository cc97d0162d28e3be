/*
 * Background startup task, run after the ad SDK and Firebase init tasks, that fetches four feature
 * flags from the server and saves them as an AppConfig JSON string. getTask wraps fetchConfig
 * between beginSection and endSection calls. fetchConfig skips the request when the stored query
 * time is today. Otherwise it blocks on the request, turns each returned value into a boolean, and
 * writes the result while holding a lock on the AppConfigStore class, with up to two attempts.
 */
package com.galviza.jalrevo.task

import android.app.Application
import android.util.Log
import com.alibaba.android.alpha.Task
import com.google.gson.Gson
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.bean.config.AppConfig
import com.galviza.jalrevo.core.bean.req.QueryUiResourceReq
import com.galviza.jalrevo.core.bean.rsp.QueryUiResourceRsp1
import com.galviza.jalrevo.core.init.BaseInitTask
import com.galviza.jalrevo.util.TimeUtils
import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.PayApiService
import kotlinx.coroutines.runBlocking
import storage.AppConfigStore
import storage.SpHelper

@InitTask(
        name = "task_update_config_init",
        background = true,
        depends = ["task_init_adsdk", "task_firebase_init"]
)
class UpdateUserConfigTask : BaseInitTask() {

    companion object {
        /**
         * SpHelper key holding the time, in milliseconds, of the last response that carried data.
         */
        private const val SP_KEYS = "main_sp_last_query_user_config_time"
    }

    override fun getTaskName(): String {
        return "task_update_config_init"
    }

    override fun getTask(application: Application): Task {
        return object : Task(getTaskName()) {
            override fun run() {
                beginSection()
                fetchConfig()
                endSection()
            }
        }
    }

    private fun fetchConfig() {
        // Defaults to 0 when no query time has been saved yet.
        val timestamp = SpHelper.getLong(SP_KEYS, 0)
        if (TimeUtils.isToday(timestamp)) {
            // 已经获取过配置
            return
        }
        // Allows two attempts: after the first pass --remainTryCount gives 1, so the loop repeats;
        // after the second it gives 0, so the loop stops.
        var remainTryCount = 2
        do {
            var commonResult: QueryUiResourceRsp1? = null
            val keys = mutableListOf<String>()
            keys.add("featureUssdPayment")
            keys.add("featureWhatsappSms")
            keys.add("featureWhatsappSmsLogin")
            keys.add("featureUSSDSms")
            try {
                // The init task runs off the main thread, so it waits for the request here.
                commonResult = runBlocking {
                    (NetworkClients.instance.payApiService as PayApiService)
                        .queryUiResource(QueryUiResourceReq(keys))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Inside a do-while, continue jumps to the condition, so a request that throws
                // still uses up one attempt.
                continue
            }
            var serverConfig: AppConfig? = null
            commonResult?.let {
                if (it.isSuccess) {
                    it.data?.let { d ->
                        SpHelper.putLong(SP_KEYS, System.currentTimeMillis())
                        serverConfig = AppConfig().apply {
                            // A flag is true only when its value equals "true", ignoring case. A
                            // missing key or any other value gives false. The server keys differ
                            // from the AppConfig property names, for example featureWhatsappSms
                            // maps to featureWhatsAppOtp.
                            featureUssdPayment = "true".equals(d["featureUssdPayment"], true)
                            featureWhatsAppOtp = "true".equals(d["featureWhatsappSms"], true)
                            featureWhatsAppLoginOtp = "true".equals(d["featureWhatsappSmsLogin"], true)
                            featureUSSDAppOtp = "true".equals(d["featureUSSDSms"], true)
                        }
                    }
                }
            }
            val version = AppConfigStore.version
            var saveSuccess = false
            // Locking on the AppConfigStore class object orders this write against any other code
            // that synchronizes on the same object.
            synchronized(AppConfigStore::class.java) {
                try {
                    serverConfig?.let {
                        // saveSuccess stays false when the response failed or had no data, because
                        // serverConfig is then null.
                        saveSuccess = AppConfigStore.writeAppConfig(Gson().toJson(it))
                    }
                } catch (exception: Exception) {
                    Log.e("a", "writeAppConfig: ", exception)
                }
            }
            // A failed or skipped save does not break, so the loop retries while attempts remain.
            if (saveSuccess) {
                break
            }
        } while (--remainTryCount > 0)
    }
}
