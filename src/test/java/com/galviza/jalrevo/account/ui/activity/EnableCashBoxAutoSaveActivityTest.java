package com.galviza.jalrevo.account.ui.activity;

import static com.galviza.jalrevo.Touch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.account.R;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A new member chooses to let the cash box save automatically and confirms: the app turns auto-transfer on for the
 * sign-up source.
 */
@RunWith(HostTestRunner.class)
public class EnableCashBoxAutoSaveActivityTest {

    private static final String AUTO_SAVE = "/api/finance-saving-product/autoTransfer/update";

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
    public void confirmingYesTurnsAutoSaveOn() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(AUTO_SAVE, "{\"respCode\":\"00000000\",\"data\":{}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        EnableCashBoxAutoSaveActivity screen = Robolectric.buildActivity(EnableCashBoxAutoSaveActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv1).performClick();
        Thread.sleep(600);
        tap(screen.findViewById(R.id.btnConfirm));
        for (int i = 0; i < 300 && !gateway.requests.contains(AUTO_SAVE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("auto-save was not turned on: " + gateway.requests, gateway.requests.contains(AUTO_SAVE));
        assertEquals("isAutoTransfer=1&source=register", gateway.bodies.get(AUTO_SAVE));
    }
}
