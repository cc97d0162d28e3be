package com.galviza.jalrevo.send_money.ui.activity.tobank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.TransferViaUssdActivity;
import com.galviza.jalrevo.util.SPUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The bank-transfer home: it shows its recent, favourite and contacts tabs and applies its config; when the network
 * goes down and the config offers USSD, the home shows the USSD entrance, which opens the USSD transfer.
 */
@RunWith(HostTestRunner.class)
public class TransferToBankAccountActivityTest {

    private static final String CONFIG = "/api/transfer-product/transfer/getTransToBankTopTabInfo";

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
    public void offlineHomeOffersUssdTransfer() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"showTransferUssd\":true,"
                + "\"ussdDialCode\":\"*737\"}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        TransferToBankAccountActivity page = Robolectric.buildActivity(TransferToBankAccountActivity.class).setup().get();
        gateway.awaitOverTime(() -> page.getHomeFragment() != null && page.getHomeFragment().binding != null
                && page.getHomeFragment().binding.vpBeneficiary.getAdapter() != null);
        assertEquals(3, page.getHomeFragment().binding.vpBeneficiary.getAdapter().getCount());
        gateway.awaitOverTime(() -> SPUtils.get().getBoolean("show_transfer_via_ussd", false));
        assertEquals("*737", SPUtils.get().getString("ussd_dial_code", ""));

        // The network goes down (network type 1, as the network monitor reports it).
        page.onNetworkStateChanged(0, 1, null);
        gateway.awaitOverTime(() -> page.getHomeFragment().ussdPanel != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.getHomeFragment().ussdPanel.performClick();

        Intent ussd = null;
        for (int i = 0; i < 300 && ussd == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            ussd = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(ussd != null);
        assertEquals(TransferViaUssdActivity.class.getName(), ussd.getComponent().getClassName());
    }
}
