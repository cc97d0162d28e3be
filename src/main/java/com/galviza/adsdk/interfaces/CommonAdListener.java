package com.galviza.adsdk.interfaces;

import com.galviza.adsdk.data.local.entity.AdEntity;

/**
 * Base for listeners that react to only some ad callbacks; the callbacks a subclass leaves out
 * are ignored.
 */
public abstract class CommonAdListener implements IAdListener {

    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onClick(AdEntity adEntity) {
    }

    @Override
    public void onClosed() {
    }
}
