/*
 * Runs one of three ad actions on the entity it was given, chosen by the action code. Code 0 hands
 * the entity to DrawableUtils, 1 saves a click status, and any other value saves a close status.
 */
package app.valrebex.ui;

import app.util.DrawableUtils;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.local.entity.AdEntity;

public final class AdActionRunnable implements Runnable {
    public final int action;
    public final AdEntity entity;

    public AdActionRunnable(AdEntity entity, int action) {
        this.action = action;
        this.entity = entity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                DrawableUtils.handleAdEntity(entity);
                return;
            case 1:
                AdManager.saveClickStatusInternal(entity);
                return;
            // Any code other than 0 or 1, negative ones included, records a close.
            default:
                AdManager.saveCloseStatusInternal(entity);
                return;
        }
    }
}
