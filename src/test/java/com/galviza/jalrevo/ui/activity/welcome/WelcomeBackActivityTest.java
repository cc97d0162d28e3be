package com.galviza.jalrevo.ui.activity.welcome;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.resources.main.MainViewIds;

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
 * A returning member lands on the welcome-back page: the first two coupon offers the gateway returns are drawn as
 * cards, the rest go to the offerings list.
 */
@RunWith(HostTestRunner.class)
public class WelcomeBackActivityTest {

    private static final String REWARDS = "/api/scene-activity-product/welcomeback/getHomeWelcomeRewardInfo";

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
    public void theCouponsTheServerReturnsAreDrawn() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(REWARDS, "{\"respCode\":\"00000000\",\"data\":{\"configs\":["
                + "{\"title\":\"Airtime cashback\",\"reward\":\"N50\",\"button\":\"Claim\",\"hot\":1},"
                + "{\"title\":\"Free transfer\",\"reward\":\"3x\",\"button\":\"Use\",\"hot\":0},"
                + "{\"title\":\"Bill discount\",\"reward\":\"5%\",\"button\":\"Go\",\"hot\":0}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        WelcomeBackActivity page = Robolectric.buildActivity(WelcomeBackActivity.class).setup().get();
        gateway.waitFor(REWARDS);
        LocalGateway.await("the coupon cards were not drawn", () -> page.getBinding().couponView.getChildCount() == 2);
        TextView first = page.getBinding().couponView.getChildAt(0).findViewById(MainViewIds.text1);
        assertEquals("Airtime cashback", first.getText().toString());
        assertEquals(1, page.getRewardsAdapter().getItemCount());
    }
}
