package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Invite code: a signed-in member types a friend's invitation code and submits it; the gateway binds it and the page
 * closes with its result.
 */
@RunWith(HostTestRunner.class)
public class OcInviteActivityTest {

    private static final String BIND = "/api/cfront/okcard/invite/activity/bind/invitation/code";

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
    public void aSubmittedCodeIsBoundAndThePageCloses() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BIND, "{\"respCode\":\"00000000\",\"data\":{}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        OcInviteActivity invite = Robolectric.buildActivity(OcInviteActivity.class).setup().get();
        invite.getPinEntryView().setText("A7K2");
        clickPastTapGuard(invite.getButtonSubmit());
        await(() -> invite.isFinishing());

        assertEquals("A7K2", new JSONObject(gateway.bodies.get(BIND)).getString("invitationCode"));
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
    }
}
