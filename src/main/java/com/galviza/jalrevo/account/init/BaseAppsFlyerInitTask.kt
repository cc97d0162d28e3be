/*
 * Sets up the AppsFlyer SDK, turns its deep links into in-app screens, and reports install
 * conversion data to the account service. The companion's initAppsFlyerLib configures the shared
 * SDK instance, subscribes a deep link listener, starts tracking, and then replays any launch
 * intent through performOnDeepLinking after a short delay. Subclasses act as the conversion
 * listener. onConversionDataSuccess saves a non-empty campaign to preferences and the ad manager,
 * and uploads the raw conversion map until KEY_AF_UPLOAD_OK is set. It opens the af_dp link only
 * on a first launch.
 */
package com.galviza.jalrevo.account.init

import util.CommonUtils
import app.drawee.AppUtils2 as ApkMetaUtils
import logging.Logger2
import app.common.prefs.AppUtils2
import app.util.IntentFactory

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.galviza.adsdk.AdManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.init.BaseInitTask
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.DeviceUtils
import com.galviza.jalrevo.util.PhoneUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import java.util.HashMap
import java.util.Objects

abstract class BaseAppsFlyerInitTask : BaseInitTask(), AppsFlyerConversionListener {

    companion object {
        private const val AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
        private const val AF_TAG = "AppsFlyer"
        const val KEY_AF_UPLOAD_OK = "key_af_upload_ok"
        const val KEY_AF_FIRST_OPEN = "key_af_first_open"

        /**
         * init runs outside the try block, so an exception while setting the optional fields below
         * is only logged. The deep link subscription, start and intent replay still happen.
         * AccountModuleImpl passes a null listener, so no conversion listener is registered in
         * that path.
         */
        internal fun initAppsFlyerLib(listener: AppsFlyerConversionListener?, intent: Intent? = null) {
            val context = BaseApplication.getContext()
            AppsFlyerLib.getInstance().init(AF_DEV_KEY,listener,context)
            try {
                // The customer user id wraps the device unique id between "new$" and "$"; for
                // example, id abc gives "new$abc$".
                AppsFlyerLib.getInstance().setCustomerUserId("new$" + PhoneUtils.getUniqueId() + "$")
                AppsFlyerLib.getInstance().setMinTimeBetweenSessions(30)
                val map: MutableMap<String, Any?> =
                    HashMap()
                map["channel"] = BaseApplication.getChannel()
                map["country"] = BaseApplication.getCountryLocale()
                // member_id is added only when logged in and the user's memberId is non-null and
                // non-empty; otherwise the map carries just channel and country.
                if (BaseApplication.hasLogin()) {
                    BaseApplication.get().user?.memberId?.takeIf { TextUtils.isEmpty(it).not() }?.let {
                        map["member_id"] = it
                    }
                }
                AppsFlyerLib.getInstance().setAdditionalData(map)
                val mediaSource = ApkMetaUtils.getApkMetaValue(context, "mediaSource")
                val campaign = ApkMetaUtils.getApkMetaValue(context, "campaign")
                // Preinstall attribution is set only when both the campaign and mediaSource APK
                // metadata are non-empty. If mediaSource and campaign are present but siteId is
                // missing, siteId "0" is sent.
                if (!TextUtils.isEmpty(campaign) && !TextUtils.isEmpty(mediaSource)) {
                    var siteId = ApkMetaUtils.getApkMetaValue(context, "siteId")
                    if (TextUtils.isEmpty(siteId)) {
                        siteId = "0"
                    }
                    AppsFlyerLib.getInstance().setPreinstallAttribution(mediaSource, campaign, siteId)
                }
            } catch (t: Throwable) {
                Log.e(AF_TAG, "initAppsFlyerLib: ", t)
            }

            // subscribe to receive deep link data in real time
            AppsFlyerLib.getInstance().subscribeForDeepLink(object : DeepLinkListener{
                override fun onDeepLinking(result: DeepLinkResult) {
                    val dlStatus = result.status
                    // NOT_FOUND ends handling quietly. Any other status falls through and still
                    // proceeds if the result carries a deep link object.
                    if (dlStatus == DeepLinkResult.Status.NOT_FOUND) {
                        return
                    } else if (dlStatus != DeepLinkResult.Status.FOUND) {
                        Objects.toString(result.error)
                    }

                    val deepLinkObj: DeepLink = result.deepLink ?: return
                    Logger2.log("InitTask", Log.DEBUG, "onDeepLinking: ${deepLinkObj.campaign} ${deepLinkObj.mediaSource} ${deepLinkObj.afSub1} ${deepLinkObj.afSub2}")
                    try {
                        // The deep link value is tried first. afSub1 is used only when the value
                        // yields no intent and afSub1 is non-empty.
                        var intentData = IntentFactory.createIntent(BaseApplication.get(), deepLinkObj.deepLinkValue)
                        if (intentData == null && deepLinkObj.afSub1?.isNotEmpty() == true) {
                            intentData = IntentFactory.createIntent(BaseApplication.get(), deepLinkObj.afSub1)
                        }
                        if (intentData != null) {
                            // The activity start is dispatched onto the main thread instead of
                            // running directly inside the listener callback.
                            GlobalScope.launch(Dispatchers.Main) {
                                ActivityUtils.startActivity(
                                    intentData
                                )
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e(AF_TAG, "onDeepLinking: ", e)
                    }
                }
            })
            // start comes after subscribeForDeepLink, so the listener is already registered when
            // the SDK begins delivering results.
            AppsFlyerLib.getInstance().start(context)

            // The launch intent is replayed last, after the SDK has been started.
            parseIntent(intent)
        }

        /**
         * A null intent does nothing. Otherwise the intent is passed to performOnDeepLinking on
         * the main looper, and any exception is logged instead of thrown.
         */
        private fun parseIntent(intent: Intent?) {
            intent ?: return
            Handler(Looper.getMainLooper()).postDelayed({
                runCatching {
                    Logger2.log(AF_TAG, Log.DEBUG,"parseIntent: performOnDeepLinking (delayed)")
                    AppsFlyerLib.getInstance()
                        .performOnDeepLinking(intent, BaseApplication.get())
                }.onFailure {
                    Logger2.e(AF_TAG, "performOnDeepLinking failed", it)
                }
            }, 100) // 100ms 延迟
        }

    }

    /**
     * Campaign handling and the af_dp link are independent steps. A null map skips both, because
     * the campaign resolves to null and the af_dp lookup returns early.
     */
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {

        conversionData?.keys?.size
        conversionData?.keys?.forEach {
            "$it---${conversionData[it]}"
        }
        // The campaign counts only when it is a non-empty String; a value of any other type is
        // treated as absent.
        val campaignValue = conversionData?.get("campaign")
            ?.let { it as? String }
            ?.takeIf { TextUtils.isEmpty(it).not() }
        if (campaignValue != null) {
            AppUtils2.putStringPref("firebase_sp_appsflyer_campaign",campaignValue)
            // The ad manager extras pair the campaign with the device's Android ID.
            val extras = HashMap<String, Any?>().apply {
                put("campaign", campaignValue)
                put("deviceInfo", DeviceUtils.getAndroidID())
            }
            AdManager.setExtras(extras)
            // KEY_AF_UPLOAD_OK is set only after a successful upload. A failed or errored upload
            // is therefore tried again on any later callback that carries a campaign.
            val upfalg = AppUtils2.getBooleanPref(KEY_AF_UPLOAD_OK, false)
            if (!upfalg) {
                uploadAppsFlyerData(campaignValue, convertMapToJson(conversionData))
            }
        }
        try {
            // The link is opened only when af_dp is a non-empty String and is_first_launch is
            // exactly Boolean true. For example, is_first_launch as the String "true", or as
            // false, returns without opening anything.
            val af_dp = conversionData?.get("af_dp")
                ?.let { it as? String }
                ?.takeIf { TextUtils.isEmpty(it).not() } ?: return

            // isFirstDocs serves only as a guard; its value is never read.
            val isFirstDocs = conversionData["is_first_launch"]?.let { if (it is Boolean && it) true else null } ?: return
            val intentData = IntentFactory.createIntent(BaseApplication.get(), af_dp)
            if (intentData != null) {
                ActivityUtils.startActivity(intentData)
            }
        } catch (e: Exception) {
            Logger2.e(AF_TAG, "onConversionDataSuccess:", e)
        }

    }

    override fun onConversionDataFail(error: String?) {
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
    }

    override fun onAttributionFailure(error: String?) {
    }
    /**
     * 将Map集合转换成JSON字符串
     *
     * @param map
     */
    private fun convertMapToJson(map: Map<*, *>?): String {
        // If building the JSONObject throws, the result is an empty string. uploadAppsFlyerData
        // then treats that as empty data and skips the upload.
        return try {
            val jsonObject = JSONObject(map)
            jsonObject.toString()
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    /**
     * Runs on the IO dispatcher. Empty campaign or data only logs and returns, leaving the upload
     * flag unset.
     */
    private fun uploadAppsFlyerData(campaign: String, data: String) {
        GlobalScope.launch(Dispatchers.IO) {
            if(TextUtils.isEmpty(campaign) || TextUtils.isEmpty(data)) {
                Logger2.log(AF_TAG, Log.DEBUG, "uploadAppsFlyerData: campaign or data is empty")
                return@launch
            }
            try {
                // Sends the device's AppsFlyer UID, the campaign and the conversion JSON.
                val result = CommonUtils.getAccountService().uploadAppsFlyerConversation(AppsFlyerLib.getInstance().getAppsFlyerUID(BaseApplication.get()), campaign!!, data!!)
                // Only a non-null successful result sets the flag. If its data has non-empty
                // popupContents, they are posted on EventBus in a MessageEvent with code 576.
                if (result != null && result.isSuccess) {
                    AppUtils2.putBooleanPref(KEY_AF_UPLOAD_OK, true)
                    result.data?.takeIf {
                        it.popupContents?.isNotEmpty() == true
                    }?.let {
                        EventBus.getDefault().post(MessageEvent(576, result.data.popupContents))
                    }
                    Logger2.log(AF_TAG, Log.DEBUG, "uploadAppsFlyerData: success")
                } else {
                    Logger2.log(AF_TAG, Log.DEBUG, "uploadAppsFlyerData: fail")
                }
            } catch (e: Exception) {
                // Exceptions are logged at debug level and leave the flag unset.
                Logger2.log(AF_TAG, Log.DEBUG, "uploadAppsFlyerData: error $e")
            }

        }
    }

}
