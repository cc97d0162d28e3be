package com.galviza.jalrevo.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.ui.dialog.CoinRewardDialog;
import com.galviza.jalrevo.ui.activity.points.PalmPointsExchangeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The coins of a coin rain are claimed; Redeem in the reward popup opens the points exchange page. */
@RunWith(HostTestRunner.class)
public class GetCoinRewardsActivityTest {

    private static final String COIN = "/api/market-game2-product/giftRain/giftRainLottery";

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
    public void redeemInTheRewardPopupOpensThePointsExchangePage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(COIN, "{\"respCode\":\"00000000\",\"data\":{\"value\":30,\"popWindowsDTO\":{\"title\":\"30 coins\","
                + "\"button\":\"Redeem\",\"buttonUrl\":\"redeem\",\"popType\":1}}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent claim = new Intent(app, GetCoinRewardsActivity.class).putExtra("coin_number", 30).putExtra("activity_code", "RAIN-1");
        Robolectric.buildActivity(GetCoinRewardsActivity.class, claim).setup();
        gateway.waitFor(COIN);
        await(() -> ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
        Touch.tap(((CoinRewardDialog) ShadowDialog.getLatestDialog()).getCdjaBtn());

        await("no screen was started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PalmPointsExchangeActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(PalmPointsExchangeActivity.class, opened).setup();
    }
}
