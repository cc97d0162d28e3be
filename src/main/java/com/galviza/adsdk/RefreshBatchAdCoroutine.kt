/*
 * Builds one batch request from a weakly held list of ad views, signs it and sends it. Each
 * returned AdBean then goes to the view whose slot id matches, and on failure every included view
 * gets refreshAd(null). These callbacks run on the coroutine's dispatcher, which is IO when
 * launched from BatchAdManager.
 */
package com.galviza.adsdk

import android.text.TextUtils
import android.view.View
import com.galviza.adsdk.data.bean.req.AdReq
import com.galviza.adsdk.data.bean.req.BatchAd
import com.galviza.adsdk.data.bean.resp.AdBean
import com.galviza.adsdk.data.bean.resp.AdCommonResult
import com.galviza.adsdk.data.network.AdApi
import com.galviza.adsdk.data.network.ReqUtil
import com.galviza.adsdk.interfaces.IBatchAdView
import com.galviza.adsdk.utils.AdSdkUtils
import com.galviza.adsdk.utils.ConvertUtils
import java.lang.ref.WeakReference

/**
 * @param views IBatchAdView的弱引用容器
 */
suspend fun refreshBatchAdCoroutine(
    views: ArrayList<WeakReference<IBatchAdView>>
) {
    //将引用缓关联存储，避免多次循环views
    val tempMap = hashMapOf<String, WeakReference<IBatchAdView>>()
    var result: AdCommonResult<List<AdBean>>? = null

    //广告数据获取
    try {
        val batchAdList: ArrayList<BatchAd> = ArrayList()
        views.forEach {
            val item = it.get()
            // Only live views that are Views and have a non-empty slot id are requested. If two
            // views share a slot id, the later one replaces the earlier in tempMap and alone
            // receives that result.
            if (item is View) {
                val batchAd = BatchAd()
                val adSlotId = item.getAdSlotId()
                if (!TextUtils.isEmpty(adSlotId)) {
                    batchAd.adSlotId = adSlotId
                    batchAd.notShowAdIds = (item)?.getNotShowAdList()
                    batchAdList.add(batchAd)

                    tempMap[adSlotId!!] = it
                }
            }
        }
        val adReq: AdReq = ReqUtil.getBatchAdReq(batchAdList)
        val signature: String =
            AdSdkUtils.getSignatureHeader(ConvertUtils.json2QueryString(adReq))
        // Any exception here, network errors included, leaves result null and leads to the failure
        // branch below.
        result = AdApi.getInstance().service.batchPullAd(signature, adReq)
    } catch (ignored: Exception) {
        result = null
    }

    //广告数据填值
    try {
        // On success, views whose slot id is missing from the response are not called at all.
        if (result != null && result.isSuccess) {
            result.data?.forEach { item ->
                val weakAdView = tempMap.get(item.adSlotId)
                if (weakAdView != null) {
                    val adView = weakAdView.get()
                    adView?.refreshAd(item)
                }
            }
        } else {
            /** 拉取广告失败，通知没有填充数据给广告位 */
            tempMap.forEach { map ->
                val adView = map.value.get()
                adView?.refreshAd(null)
            }
        }
    } catch (ignored: Exception) {
    }
}
