package com.galviza.jalrevo.contacts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
 * Invite friends: the invite page fetches the member's invitation code; Invite asks the gateway for a share link
 * and shares the invitation (the code and the link) through the system's share sheet.
 */
@RunWith(HostTestRunner.class)
public class FindInviteFriendsActivityTest {

    private static final String CODE = "/api/cfront/member/queryInvitationCode";
    private static final String SHARE = "/api/cfront/share/commonShare";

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
    public void inviteSharesTheCodeAndItsLink() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CODE, "{\"respCode\":\"00000000\",\"data\":{\"invitQrCode\":\"ADA123\"}}")
                .answer(SHARE, "{\"respCode\":\"00000000\",\"data\":\"https://s.example/ADA123\"}").start(app);
        app.setToken("token-of-a-signed-in-member");

        FindInviteFriendsActivity page = Robolectric.buildActivity(FindInviteFriendsActivity.class).setup().get();
        gateway.awaitOverTime(() -> "ADA123".equals(page.getInviteCode()));
        page.getBinding().viewInvite.performClick();

        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent share = shadowOf(app).getNextStartedActivity();
        Intent sent = Intent.ACTION_CHOOSER.equals(share.getAction())
                ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("ADA123") && text.contains("https://s.example/ADA123"));
    }
}
