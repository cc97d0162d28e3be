package com.galviza.adsdk.widgets.snackbar;

import com.galviza.adsdk.interfaces.CommonAdListener;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * A snack bar ad for a slot with nothing cached: the ad is asked of the ad server, which cannot be reached here, and
 * the listener hears that the load failed.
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
}
