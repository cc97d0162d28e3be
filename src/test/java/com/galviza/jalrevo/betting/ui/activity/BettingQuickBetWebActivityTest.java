package com.galviza.jalrevo.betting.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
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
 * Quick bet: a featured game of the betting home opens the quick bet page on its route with the game's link; the page
 * asks the gateway for the member's signed address of that link and loads it.
 */
@RunWith(HostTestRunner.class)
public class BettingQuickBetWebActivityTest {

    private static final String TOKEN = "/api/betting-product/channel/getAccessToken";
    private static final String GAME = "https://games.example.com/aviator";
    private static final String SIGNED = "https://games.example.com/aviator?token=T1";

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
    public void aGameOpensWithTheMembersSignedAddress() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(TOKEN, "{\"respCode\":\"00000000\",\"data\":\"" + SIGNED + "\"}").start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/quick_teller/betting_quickbet_web")
                .withString("linkUrl", GAME).withString("BillerName", "Bet9ja").navigation();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opened nothing", opened);

        BettingQuickBetWebActivity page = Robolectric.buildActivity(BettingQuickBetWebActivity.class, opened).setup().get();
        gateway.waitFor(TOKEN);
        await(() -> SIGNED.equals(shadowOf(page.binding.webView).getLastLoadedUrl()));

        assertEquals(SIGNED, shadowOf(page.binding.webView).getLastLoadedUrl());
    }
}
