/*
 * Maps a fetched banner list to the ads allowed to show, keeping fetch order, and records each
 * kept ad's show status through AdManager.
 */
package com.galviza.adsdk.data.network.function;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.local.entity.AdEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class BannerAdFunction implements Function<List<AdEntity>, List<AdEntity>> {

    @Override
    public List<AdEntity> apply(List<AdEntity> adEntities) {
        if (adEntities == null || adEntities.size() == 0) {
            return new ArrayList<>();
        }
        List<AdEntity> results = new ArrayList<>();
        int displayOrder = 0;
        // displayOrder counts every input position, dropped ads included, and is written onto the
        // input entities themselves. Kept ads can therefore have gaps: with three ads where the
        // middle one fails the check, the kept ones carry 0 and 2.
        for (AdEntity ad : adEntities) {
            ad.displayOrder = displayOrder;
            if (AdManager.checkShowAd(ad)) {
                results.add(ad);
                AdManager.saveAdShowStatus(ad, false);
            }
            displayOrder++;
        }
        return results;
    }
}
