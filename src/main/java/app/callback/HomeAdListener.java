/*
 * Ad listener for the home screen that reacts only to clicks, handing the clicked ad to
 * DrawableUtils.handleAdClick; close, load success and load failure are ignored.
 */
package app.callback;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IAdListener;

import app.drawable.DrawableUtils;

public final class HomeAdListener implements IAdListener {
    @Override // com.galviza.adsdk.interfaces.IAdListener
    public final void onClosed() {
    }

    @Override // com.galviza.adsdk.interfaces.IAdListener
    public final void onClick(AdEntity adEntity) {
        // The AdEntity from the SDK is passed on unchanged.
        DrawableUtils.handleAdClick(adEntity);
    }

    @Override // com.galviza.adsdk.interfaces.IAdListener
    public final void onLoadSuccess() {
    }

    @Override // com.galviza.adsdk.interfaces.IAdListener
    public final void onLoadFailed() {
    }
}
