/*
 * Reacts to ad events for the bottom holder of NewUserFixedProductListAdapter and moves all work
 * onto the main thread. A click hands the ad entity to AdActionRunnable. Load failure and load
 * success both post a VisibilityRunnable for the holder, with codes 0 and 1 telling the two
 * outcomes apart.
 */
package com.galviza.jalrevo.valrebex.ui.adapter;

import app.valrebex.ui.AdActionRunnable;
import app.valrebex.ui.VisibilityRunnable;

import app.util.ThreadUtils;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IAdListener;

public final class BottomAdListener implements IAdListener {

    public final NewUserFixedProductListAdapter.BottomViewHolder bottomViewHolder;

    public BottomAdListener(NewUserFixedProductListAdapter.BottomViewHolder bottomViewHolder) {
        this.bottomViewHolder = bottomViewHolder;
    }

    @Override // com.galviza.adsdk.interfaces.IAdListener
    public final void onClick(AdEntity adEntity) {
        // Posting to the main thread keeps any UI work from the click off the SDK's callback
        // thread.
        ThreadUtils.runOnMain(new AdActionRunnable(adEntity, 0));
    }

    @Override // com.galviza.adsdk.interfaces.IAdListener
    public final void onClosed() {
    }

    @Override // com.galviza.adsdk.interfaces.IAdListener
    public final void onLoadFailed() {
        // Code 0 marks the failure case, as opposed to 1 for success below.
        ThreadUtils.runOnMain(new VisibilityRunnable(this.bottomViewHolder, 0));
    }

    @Override // com.galviza.adsdk.interfaces.IAdListener
    public final void onLoadSuccess() {
        ThreadUtils.runOnMain(new VisibilityRunnable(this.bottomViewHolder, 1));
    }
}
