package com.galviza.jalrevo.betting.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The betting auto-renew offer, opened with a recommended plan: turning it on (the agreement ticked)
 * creates the auto-renewal for that plan, and "don't remind me" turns the pop-up off.
 */
@RunWith(HostTestRunner.class)
public class BettingAutoRenewOverlayActivityTest {

    private static final String CREATE = "/api/betting-product/auto/app/createAutoRenewal";
    private static final String DISABLE = "/api/betting-product/auto/app/popup/disable";
    private static final String PLAN = "{\"billerId\":\"BETCO\",\"billerName\":\"BetCo\",\"customerId\":\"U77\","
            + "\"itemId\":\"I1\",\"businessAmount\":100000,\"timeType\":1,\"timeValue\":7,\"timeText\":\"week\"}";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    /** The offer opened for a signed-in member, its extra_data the recommended plan. */
    private BettingAutoRenewOverlayActivity openOffer(BaseApplication app) {
        app.setToken("token-of-a-signed-in-member");
        Intent offer = new Intent(app, BettingAutoRenewOverlayActivity.class).putExtra("extra_data", PLAN);
        BettingAutoRenewOverlayActivity page =
                Robolectric.buildActivity(BettingAutoRenewOverlayActivity.class, offer).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    @Test
    public void turningAutoRenewOnCreatesTheRenewalForThePlan() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CREATE, "{\"respCode\":\"00000000\",\"data\":{}}").start(app);
        BettingAutoRenewOverlayActivity page = openOffer(app);

        Touch.clickPastTapGuard(page.binding.btnTurnOn);
        gateway.waitFor(CREATE);

        JSONObject renewal = new JSONObject(gateway.bodies.get(CREATE));
        assertEquals("BETCO", renewal.getString("billerId"));
        assertEquals("U77", renewal.getString("customerId"));
        assertEquals(100000, renewal.getLong("amount"));
    }

    @Test
    public void dontRemindMeTurnsThePopUpOff() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DISABLE, "{\"respCode\":\"00000000\"}").start(app);
        BettingAutoRenewOverlayActivity page = openOffer(app);

        Touch.clickPastTapGuard(page.binding.tvDontRemind);
        gateway.waitFor(DISABLE);
        assertEquals(true, gateway.requests.contains(DISABLE));
    }
}
