/*
 * Function object whose behavior is chosen by kind. Kind 0 reads up to 10 cached ads for the
 * view's slot and country, records the ids that fail AdManager.checkShowAd in mNoShowList, and
 * picks the first ad as mAdData. Kind 1 shows the ad when its Boolean argument is true, and any
 * other kind returns mExpired.
 */
package com.galviza.adsdk.widgets

import com.horcrux.svg.ScreenHelpers
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.data.local.database.AdDatabase

internal class AdViewAction(private val view: SingleAdView, private val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(it: Any?): Any {
        return when (kind) {
            0->{
                val adDao = ScreenHelpers.adDao()
                var empty = false
                val allObtainData =
                    adDao.queryAllIdBySlotIdLimitCount(
                        view.mSlotId,
                        AdManager.get().getCountryCode(),
                        10
                    )
                // Cleared first so the list holds only ids from this query, not from an earlier
                // run.
                view.mNoShowList.clear()
                for (adEntity in allObtainData) {
                    if (!AdManager.checkShowAd(adEntity)) {
                        view.mNoShowList.add(adEntity.adId)
                    }
                }

                // Expired data or a disabled cache is dropped;
                // otherwise the first cached ad is used, if there is one.
                empty = if (!view.mExpired && view.bUseCache) {
                    if (allObtainData.size != 0) {
                        view.mAdData = allObtainData[0]
                        // The result is whether the chosen ad passes checkShowAd, so mAdData can
                        // be set while the result is still false.
                        AdManager.checkShowAd(view.mAdData)
                    } else {
                        // An empty cache counts as expired and the slot's data is disabled, so the
                        // result stays false.
                        view.mExpired = true
                        AdDatabase.getInstance(AdManager.get().getApp()).adDao().disableAllData(view.mSlotId)
                        false
                    }
                } else {
                    ScreenHelpers.adDao().disableAllData(view.mSlotId)
                    false
                }
                empty
            }
            1->{
                // Unchecked cast: a null or non-Boolean argument throws here.
                val shouldShow = it as Boolean
                if (shouldShow) {
                    view.showAd()
                }
                shouldShow
            }
            else->{
                 view.mExpired
            }
        }
    }
}
