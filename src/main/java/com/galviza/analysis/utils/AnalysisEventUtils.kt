/*
 * Builds signed analytics requests from stored events and starts install, tracking and upload work
 * on background coroutines. Stored events are parsed by type, 0 for the older detail format and 1
 * for the newer one, and re-serialized as one JSON list into bizInfo. sendData then stamps a nonce
 * and version, signs the query-string form and posts to the endpoint for that type. A shared
 * last-upload timestamp, written by uploadAnalysisEvent and read by checkOkToUploadEvent, limits
 * how often uploads start. The install, track and upload entry points launch on GlobalScope with
 * the IO dispatcher and return at once.
 */
package com.galviza.analysis.utils

import analysis.upload.EventUploader
import analysis.upload.InstallInfoDelayedSender
import analysis.upload.InstallInfoSender
import analysis.upload.TrackCommonEventCoroutine
import analysis.upload.TrackEventCoroutine

import android.content.Context
import android.util.Log

import androidx.annotation.WorkerThread

import com.google.gson.reflect.TypeToken
import com.galviza.analysis.AnalysisManager
import com.galviza.analysis.data.bean.req.AnalysisBody
import com.galviza.analysis.data.bean.req.AnalysisBodyNew
import com.galviza.analysis.data.bean.req.AnalysisReq
import com.galviza.analysis.data.bean.req.AnalysisReqDetail
import com.galviza.analysis.data.bean.req.AnalysisReqDetailNew
import com.galviza.analysis.data.bean.resp.AnalysisCommonResult
import com.galviza.analysis.data.local.entity.EventsEntity
import com.galviza.analysis.data.network.AnalysisApi
import com.galviza.analysis.data.network.AnalysisBaseObserver
import com.galviza.analysis.data.network.SignatureUtils

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AnalysisEventUtils {
    private const val TAG = "AnalysisEventUtils"

    private const val MAX_UPLOAD_COUNT = 50
    private const val KEY_LAST_APP_VERSION = "last_app_version"

    /**
     * Wall-clock time of the last upload start; it is zero until the first upload, so the first
     * throttle check passes whenever the network is up.
     */
    private var mLastUploadTime: Long = 0
    /**
     * Returns null for a null or empty list or for any type other than 0 or 1. Entries whose data
     * parses to null are dropped, so a non-null request can still carry an empty list in bizInfo.
     */
    fun buildAnalysisReq(sendData: List<EventsEntity>?, type: Int): AnalysisReq? {
        if (sendData == null || sendData.isEmpty()) {
            return null
        }
        val objectType: Type?
        when (type) {
            0 -> {
                objectType = object : TypeToken<AnalysisReqDetail<AnalysisBody?>?>() {}.type
            }
            1 -> {
                objectType =
                    object : TypeToken<AnalysisReqDetailNew<AnalysisBodyNew?>?>() {}.type
            }
            else -> {
                return null
            }
        }
        val analysisReq = AnalysisReq()
        val tempList =
            ArrayList<Any?>()
        for (sendDatum in sendData) {
            val tempDetail =
                GsonUtil.get().fromJson<Any>(sendDatum.data, objectType)
            tempDetail?.let {
                tempList.add(it)
            }
        }
        analysisReq.requestTime = System.currentTimeMillis()
        analysisReq.bizInfo = GsonUtil.get().toJson(tempList)
        return analysisReq
    }

    /**
     * Returns false when offline; otherwise it returns true only after the interval has passed
     * since mLastUploadTime. The interval is uploadEventDuration for the one matching base URL and
     * 10000 ms for any other. For example, with the last upload at 1,000,000 ms on another URL,
     * the check first passes after 1,010,000 ms.
     */
    fun checkOkToUploadEvent(): Boolean {
        //是否具备联网条件
        val isNetConnected = AnalysisUtils.isConnected(AnalysisManager.getContext())
        if (!isNetConnected) {
            return false
        }
        val uploadDuration: Long = if ("https://analysis.example" == AnalysisManager.getBaseUrl()) {
            AnalysisManager.get().uploadEventDuration
        } else {
            10000
        }
        return System.currentTimeMillis() > uploadDuration + mLastUploadTime
    }

    @WorkerThread
    suspend fun sendData(req: AnalysisReq?, merchantId: String, key: String?, type: Int): AnalysisCommonResult? {
        req ?: return null
        try {
            // The nonce and version are set on req before it becomes the query string, so the
            // signature is computed over them.
            req.nonceStr = StringUtil.createRandomString(8)
            req.version = "1.0.48"
            val query = AnalysisUtils.json2QueryString(req)
            val sign = SignatureUtils.getSignatureHeader(query, key)
            val authorization = "Bearer " + merchantId
            var result: AnalysisCommonResult? = null
            // Any type other than 0 or 1 sends nothing, and an exception is logged and also
            // returns null, so null covers skipped, failed and empty responses alike.
            if (type == 0) {
                result = AnalysisApi.getInstance().service.sendData(AnalysisManager.getCountryCode(), sign, authorization, req)
            } else if (type == 1) {
                result = AnalysisApi.getInstance().service.sendDataNew(AnalysisManager.getCountryCode(), sign, authorization, req)
            }
            return result
        } catch (e: Exception) {
            Log.e(TAG, "sendData: ", e)
            return null
        }
    }

    /**
     * 发送安装数据
     */
    @JvmStatic
    fun sendInstallInfo(context: Context, appId: String, merchantId: String, privateKey: String?) {
        // This delegates to the delayed sender, while sendInstallInfoInternal below goes straight
        // to InstallInfoSender.
        GlobalScope.launch(Dispatchers.IO) {
            InstallInfoDelayedSender.send(context, appId, merchantId, privateKey)
        }
    }

    /**
     * 发送安装数据
     */
    fun sendInstallInfoInternal(context: Context, appId: String, merchantId: String, key: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            InstallInfoSender.send(context, key, merchantId, appId)
        }
    }

    @JvmStatic
    fun track(
        appId: String?, merchantId: String, key: String?, adId: String?, adShowTime: Long, adSlotId: String?,
        eventType: String?, eventSubType: String?, pointWindowX: String?, pointWindowY: String?,
        behaviorId: String?, relatedId: String?, count: Int
    ) {
        // The coroutine body is a TrackEventCoroutine object built from the arguments at call
        // time, before the launch runs it.
        GlobalScope.launch(
            Dispatchers.IO,
            block = TrackEventCoroutine(
                merchantId, key, appId, behaviorId, adId, adSlotId, adShowTime, eventType, eventSubType,
                pointWindowX, pointWindowY, relatedId, count
            )
        )
    }

    @JvmStatic
    fun trackCommonEvent(
        appId: String?, merchantId: String, key: String?, behaviorId: String?, eventType: String?, clickElementId: String?,
        clickElementName: String?, clickScreenName: String?, clickScreenDate: Long,
        screenName: String?, preScreenName: String?, screenDate: Long
    ) {
        GlobalScope.launch(
            Dispatchers.IO,
            block = TrackCommonEventCoroutine(
                merchantId, key, appId, behaviorId, eventType, clickElementId, clickElementName,
                clickScreenName, clickScreenDate,
                screenName, preScreenName, screenDate
            )
        )
    }


    /**
     * 统一的上传事件的方法, type=0表示广告
     */
    @JvmStatic
    fun uploadAnalysisEvent(merchantId: String, key: String?, type: Int) {
        // The timestamp is set before the launch, so the throttle window starts even if the upload
        // later fails or is still running.
        mLastUploadTime = System.currentTimeMillis()
        GlobalScope.launch(Dispatchers.IO) {
            EventUploader.upload(type, merchantId, key)
        }
    }

    @JvmStatic
    fun uploadAppData(data: String?, merchantId: String, key: String?, callback: AnalysisBaseObserver?) {
        GlobalScope.launch(Dispatchers.IO) {
            // The call is fully qualified because an unqualified uploadAppData here would resolve
            // to this method itself.
            analysis.upload.uploadAppData(data, key, merchantId, callback)
        }
    }
}
