/*
 * Decides whether a snack-bar ad can be shown from the local cache or must be fetched from the
 * network, then shows it on the main thread or posts a failure. It reads up to 10 cached entries
 * for the slot and country and rebuilds the exclusion list from the app-level list plus entries
 * that fail the show check. It disables the slot's stored data when expired. A network request
 * carries the exclusion list and a signature over the request's query-string form.
 */
package com.galviza.adsdk.widgets.snackbar

import android.content.Context
import android.util.Log

import com.galviza.adsdk.AdManager
import com.galviza.adsdk.data.local.database.AdDatabase
import com.galviza.adsdk.data.network.AdApi
import com.galviza.adsdk.data.network.ReqUtil
import com.galviza.adsdk.data.network.function.SingleAdFunction
import com.galviza.adsdk.utils.AdSdkUtils
import com.galviza.adsdk.utils.ConvertUtils
import com.galviza.adsdk.widgets.interfaces.AdShowCallback

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SnackBarAdView.FetchAdDataCoroutine(
    callback: AdShowCallback?,
    weakReference: WeakReference<Context>
) {
    try {
        // 从db获取数据 -> 网络拉取数据进行展示
        val cacheList = AdDatabase.getInstance(AdManager.get().app)
            .adDao()
            .queryBySlotIdLimitCount(mSlotId, AdManager.get().countryCode, 10)
        // The list is cleared first so exclusions from an earlier call do not pile up, and the
        // app-level entries are copied back before the per-entry ones are added.
        mNoShowList.clear()
        mNoShowList.addAll(mAppNoShowList)
        for (entity in cacheList) {
            if (!AdManager.checkShowAd(entity)) {
                mNoShowList.add(entity.adId)
            }
        }
        var showCache = true
        if (mExpired) {
            showCache = false
            // 缓存过期，禁用该广告位的本地数据
            AdDatabase.getInstance(AdManager.get().app)
                .adDao()
                .disableAllData(mSlotId)
        }
        // An expired slot skips the cache outright; otherwise handleCache decides from the entries
        // just read.
        showCache = if (!showCache) {
            false
        } else {
            handleCache(cacheList)
        }
        if (showCache) {
            withContext(Dispatchers.Main) {
                showAd(callback, weakReference)
            }
        } else {
            val req = ReqUtil.getCommonAdReq(mSlotId, mNoShowList)
            val header = ConvertUtils.json2QueryString(req)
            val sign = AdSdkUtils.getSignatureHeader(header)
            // 拉取最新的
            val api =
                AdApi.getInstance().service.getAdData2(sign, req)
            // A null response leaves adEntity null, which takes the failure path below.
            var adEntity = api?.let {
                SingleAdFunction(mSlotId).apply(it)
            }
            if (adEntity == null) {
                postFailResult(weakReference)
            } else {
                // A fetched ad that fails the same show check used on cached entries is reported
                // as a failure instead of shown.
                if (AdManager.checkShowAd(adEntity)) {
                    withContext(Dispatchers.Main) {
                        mAdData = adEntity
                        showAd(callback, weakReference)
                    }
                } else {
                    postFailResult(weakReference)
                }
            }
        }
    } catch (e: Exception) {
        Log.e("SnackBarAdView", "fetchDataWithCoroutine: ", e)
        postFailResult(weakReference)
    }
}
