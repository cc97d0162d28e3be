package com.galviza.jalrevo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My assets: the total the gateway returns is masked until the member taps the eye, which shows it. */
@RunWith(HostTestRunner.class)
public class MyAssetsActivityTest {

    private static final String ASSETS = "/api/wallet-base-service/me/queryMyAssets";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void theEyeShowsTheTotalAssets() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ASSETS, "{\"respCode\":\"00000000\",\"data\":{\"totalAssets\":500000}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        MyAssetsActivity page = Robolectric.buildActivity(MyAssetsActivity.class).setup().get();
        gateway.waitFor(ASSETS);
        LocalGateway.await("the assets were not loaded", () -> page.getAssetsAmount() != null);
        assertEquals("****", page.getBinding().tvTotalAssetsAmount.getText().toString());

        page.getBinding().ivToggleShowBalance.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u20a65,000.00", page.getBinding().tvTotalAssetsAmount.getText().toString());
    }
}
