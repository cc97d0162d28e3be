/*
 * Loads an ad for a SingleAdView, preferring the local cache over the network; mRefresh forces the
 * cache to count as expired. Cached ads that fail checkShowAd are listed in mNoShowList. Then
 * either the first cached ad is shown on the main thread, or a signed request that excludes those
 * ids is sent and its response goes to handleAdData. Any Exception reports a load failure on the
 * main thread.
 */
package com.galviza.adsdk.widgets

import android.text.TextUtils
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.data.local.database.AdDatabase
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.data.network.AdApi
import com.galviza.adsdk.data.network.ReqUtil
import com.galviza.adsdk.utils.AdSdkUtils
import com.galviza.adsdk.utils.ConvertUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAds(view: SingleAdView) {
    try {
        view.mExpired = if (view.mRefresh) {
            true
        } else {
            AdSdkUtils.checkAdExpired(view.mSlotId)
        }
        var empty = false
        val adDao = AdDatabase.getInstance(AdManager.get().getApp()).adDao()
        val allObtainData =
            adDao.queryAllIdBySlotIdLimitCount(
                view.mSlotId,
                AdManager.get().getCountryCode(),
                10
            )
        view.mNoShowList.clear()
        val list_no_show = ArrayList<AdEntity>()
        for (adEntity in allObtainData) {
            if (!AdManager.checkShowAd(adEntity)) {
                list_no_show.add(adEntity)
            }
        }
        for (item in list_no_show) {
            // Empty ids are skipped, so the exclusion list sent with the request holds only real
            // ids.
            if (!TextUtils.isEmpty(item.adId)) {
                view.mNoShowList.add(item.adId)
            }
        }

        // Expired data or a disabled cache is dropped and fetched again;
        // otherwise the first cached ad is used, if there is one.
        empty = if (view.mExpired || !view.bUseCache) {
            adDao.disableAllData(view.mSlotId)
            false
        } else if (allObtainData.isEmpty()) {
            view.mExpired = true
            adDao.disableAllData(view.mSlotId)
            false
        } else {
            view.mAdData = allObtainData[0]
            AdManager.checkShowAd(view.mAdData)
        }

        // Only a cached ad that passes checkShowAd skips the network; every other branch leaves
        // empty false and falls through to the request.
        if (empty && view.mAdData != null) {
            withContext(Dispatchers.Main) { view.showAd() }
            return
        }

        val postReq = ReqUtil.getCommonAdReq(view.mSlotId, view.mNoShowList, view.extras)
        // The headers are derived from postReq, so any change to the request must be made before
        // this line.
        val headers = AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(postReq))
        val result = AdApi.getInstance().service.getAdData2(headers, postReq)
        view.handleAdData(result)
    } catch (ee: Exception) {
        withContext(Dispatchers.Main) { view.postLoadFailResult() }
        return
    }
}
