package com.galviza.jalrevo.ui.activity.minor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/**
 * Manage guardians: a signed-in minor opens the guardian page, which asks the gateway for the guardian-cancel
 * pre-check of that member.
 */
@RunWith(HostTestRunner.class)
public class MinorGuardianManagerActivityTest {

    private static final String CANCEL_PRE = "/api/online-agent-product/agent/teen/guardianCancelAuthPre";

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
    public void theGuardianPageAsksThePreCheckForTheSignedInMinor() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CANCEL_PRE, "{\"respCode\":\"00000000\",\"data\":\"cancel-token\"}").start(app);
        app.setToken("token-of-a-signed-in-minor");
        app.getUser().setMemberId("7001");

        Robolectric.buildActivity(MinorGuardianManagerActivity.class).setup();
        for (int i = 0; i < 300 && !gateway.requests.contains(CANCEL_PRE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no pre-check was asked: " + gateway.requests, gateway.requests.contains(CANCEL_PRE));
        assertEquals("teenMemberId=7001", gateway.bodies.get(CANCEL_PRE));
    }
}
