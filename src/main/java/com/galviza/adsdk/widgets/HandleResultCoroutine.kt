/*
 * Suspending wrapper that passes a possibly null ad result to the view's handleAdData.
 */
package com.galviza.adsdk.widgets

import com.galviza.adsdk.data.bean.resp.AdBean
import com.galviza.adsdk.data.bean.resp.AdCommonResult

suspend fun handleResult(view: SingleAdView, result: AdCommonResult<AdBean>?) {
        view.handleAdData(result)
}
