package com.galviza.adsdk.widgets.snackbar;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.local.database.AdDatabase;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.CommonAdListener;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A snack bar ad for a slot with nothing cached: the ad is asked of the ad server, which cannot be reached here, and
 * the listener hears that the load failed. A cached image ad whose image cannot be read is reported as a failed load
 * alone.
 */
@RunWith(HostTestRunner.class)
public class SnackBarAdViewTest {

    @Test
    public void aSlotWithNoCachedAdAsksTheServerAndReportsTheFailedLoad() throws Exception {
        AtomicBoolean failed = new AtomicBoolean();
        SnackBarAdView snackBar = new SnackBarAdView("snack-slot", new CommonAdListener() {
            @Override
            public void onLoadFailed() {
                failed.set(true);
            }
        });
        snackBar.show(RuntimeEnvironment.getApplication(), null);
        LocalGateway.await("the failed load was not reported", failed::get);
    }

    @Test
    public void aCachedImageAdWhoseImageCannotLoadReportsOnlyTheFailedLoad() throws Exception {
        // the app starts the ad SDK on a background task; the cached ad is stored under its country
        LocalGateway.await(() -> AdManager.get().getApp() == RuntimeEnvironment.getApplication());
        AdEntity ad = new AdEntity();
        ad.adId = "image-ad";
        ad.adSlotId = "image-snack-slot";
        ad.countryCode = AdManager.get().getCountryCode();
        ad.imageUrl = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png").getPath();
        ad.validEndTime = Long.MAX_VALUE;
        Thread saved = new Thread(() -> AdDatabase.getInstance(RuntimeEnvironment.getApplication()).adDao().insert(ad));
        saved.start();
        saved.join();
        AtomicBoolean loaded = new AtomicBoolean();
        AtomicBoolean failed = new AtomicBoolean();
        SnackBarAdView snackBar = new SnackBarAdView("image-snack-slot", new CommonAdListener() {
            @Override
            public void onLoadSuccess() {
                loaded.set(true);
            }

            @Override
            public void onLoadFailed() {
                failed.set(true);
            }
        });
        snackBar.show(Robolectric.buildActivity(FragmentActivity.class).setup().get(), null);
        LocalGateway.await("the failed image load was not reported", failed::get);
        assertFalse("the ad was reported loaded though its image failed", loaded.get());
    }
}
