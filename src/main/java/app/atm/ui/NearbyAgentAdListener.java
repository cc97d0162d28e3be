/*
 * Reacts to events of an ad shown in one row of the nearby agent list. A click goes to the ad
 * click handler, and any exception is printed and swallowed. Closing the ad or a failed load both
 * remove that row's data item from the list presenter and refresh the adapter.
 */
package app.atm.ui;

import logging.Logger2;
import ads.DrawableUtils;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.CommonAdListener;
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page;

public final class NearbyAgentAdListener extends CommonAdListener {
    public final NearbyAgent2Page page;
    public final int index;
    public final NearbyAgentAdapter adapter;
    /**
     * The list item found at index i when the listener was made. Removal uses this object rather
     * than the index, so rows shifted by earlier removals don't make it remove the wrong item.
     */
    private final Object row;

    public NearbyAgentAdListener(NearbyAgent2Page nearbyAgent2Page, int i, NearbyAgentAdapter nearbyAgentAdapter) {
        this.page = nearbyAgent2Page;
        this.index = i;
        this.adapter = nearbyAgentAdapter;
        this.row = nearbyAgent2Page.getListPresenter().getAgentData().get(i);
    }

    @Override // com.galviza.adsdk.interfaces.CommonAdListener
    public final void onClick(AdEntity adEntity) {
        try {
            DrawableUtils.handleAdClick(adEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.galviza.adsdk.interfaces.CommonAdListener
    public final void onClosed() {
        Logger2.log("==========onClosed===========", 4);
        onLoadFailed();
    }

    @Override // com.galviza.adsdk.interfaces.CommonAdListener
    public final void onLoadFailed() {
        int i = NearbyAgent2Page.INITIAL_STATE;
        // The row captured when the listener was bound is removed, wherever it now sits.
        // The whole adapter is then refreshed.
        this.page.getListPresenter().getAgentData().remove(this.row);
        this.adapter.notifyDataSetChanged();
    }
}
