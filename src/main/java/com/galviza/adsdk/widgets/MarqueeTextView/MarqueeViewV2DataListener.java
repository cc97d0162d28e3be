/*
 * Forwards remote-load results to MarqueeViewV2. An empty result posts a failure. A fetched ad is
 * always written to the database, and a failure is posted first when the flag is false.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IDataUpdateListener;
import com.galviza.adsdk.interfaces.IRemoteDataListener;

public final class MarqueeViewV2DataListener
implements IRemoteDataListener,
IDataUpdateListener {
    public final MarqueeViewV2 view;

    public MarqueeViewV2DataListener(MarqueeViewV2 marqueeViewV2) {
        this.view = marqueeViewV2;
    }

    @Override
    public void dataUpdate(boolean bl, AdEntity adEntity) {
        if (!bl) {
            this.view.postFailResult();
        }
        this.view.updateDatabase(adEntity);
    }

    @Override
    public void emptyData(boolean bl) {
        this.view.postFailResult();
    }
}
