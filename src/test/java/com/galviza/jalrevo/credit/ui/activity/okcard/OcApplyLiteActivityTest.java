package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.credit.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Apply for the credit line: a signed-in member offered a pre-approved credit line opens the quick apply page,
 * consents to the terms and applies; the app opens an application with the gateway, then asks for the card to be
 * opened under that application, and closes the page once the gateway says the card is open.
 */
@RunWith(HostTestRunner.class)
public class OcApplyLiteActivityTest {

    private static final String INIT = "/api/cfront/velleLix/initApplyLog";
    private static final String OPEN = "/api/cfront/okcard/openAccount";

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
    public void consentingAndApplyingOpensTheCardUnderTheNewApplication() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(INIT, "{\"respCode\":\"00000000\",\"data\":{\"applyId\":\"AP-905\"}}")
                .answer(OPEN, "{\"respCode\":\"00000000\",\"data\":{\"applyStatus\":1}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent open = new Intent(app, OcApplyLiteActivity.class).putExtra("extra_data_1", 80000000L);
        OcApplyLiteActivity apply = Robolectric.buildActivity(OcApplyLiteActivity.class, open).setup().get();

        apply.findViewById(R.id.cb_consent).performClick();
        View applyLink = apply.findViewById(R.id.tv_terms);
        assertTrue("consenting did not let the member apply", applyLink.isEnabled());
        clickPastTapGuard(applyLink);
        await(() -> gateway.requests.contains(OPEN) && apply.isFinishing());

        assertTrue("no application was opened: " + gateway.requests, gateway.requests.contains(INIT));
        JSONObject init = new JSONObject(gateway.bodies.get(INIT));
        assertEquals("CASHIER_PAGE", init.getString("channelEnum"));
        assertEquals("OK_CARD", init.getString("product"));
        assertEquals(2, init.getInt("applySource"));
        assertTrue("the card was not asked for: " + gateway.requests, gateway.requests.contains(OPEN));
        JSONObject card = new JSONObject(gateway.bodies.get(OPEN));
        assertEquals("AP-905", card.getString("applyId"));
        assertEquals("CASHIER_PAGE", card.getString("channelEnum"));
        assertEquals(2, card.getInt("applySource"));
        assertTrue("the page stayed open after the card was opened", apply.isFinishing());
    }

    /** A refused application is explained with the gateway's message; no card is asked for and the page stays. */
    @Test
    public void aRefusedApplicationShowsTheServersMessageAndAsksForNoCard() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(INIT, "{\"respCode\":\"CS100421\",\"respMsg\":\"You cannot apply at the moment\"}")
                .answer(OPEN, "{\"respCode\":\"00000000\",\"data\":{\"applyStatus\":1}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        OcApplyLiteActivity apply = Robolectric.buildActivity(OcApplyLiteActivity.class,
                new Intent(app, OcApplyLiteActivity.class).putExtra("extra_data_1", 80000000L)).setup().get();

        apply.findViewById(R.id.cb_consent).performClick();
        clickPastTapGuard(apply.findViewById(R.id.tv_terms));
        await(() -> gateway.requests.contains(INIT) && ShadowToast.getLatestToast() != null);

        assertNotNull("the member was not told why", ShadowToast.getLatestToast());
        assertEquals("You cannot apply at the moment",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertFalse("a card was asked for under a refused application", gateway.requests.contains(OPEN));
        assertFalse(apply.isFinishing());
    }
}
