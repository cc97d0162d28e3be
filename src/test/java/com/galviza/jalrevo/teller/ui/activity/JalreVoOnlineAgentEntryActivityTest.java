package com.galviza.jalrevo.teller.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
 * Becoming an online agent starts at the entry page: a member who is no agent yet (status -1) is routed to the
 * application page.
 */
@RunWith(HostTestRunner.class)
public class JalreVoOnlineAgentEntryActivityTest {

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
    public void aMemberWhoIsNoAgentYetIsSentToTheApplication() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer("/api/online-agent-product/agent/queryAgentInfo",
                "{\"respCode\":\"00000000\",\"data\":{\"agentStatus\":-1}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Robolectric.buildActivity(JalreVoOnlineAgentEntryActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the entry page routed nowhere: " + gateway.requests, next);
        assertEquals(JalreVoOnlineAgentApplyActivity.class.getName(), next.getComponent().getClassName());
    }
}
