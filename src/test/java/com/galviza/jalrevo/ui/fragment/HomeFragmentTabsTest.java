package com.galviza.jalrevo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A signed-in member on the home screen taps the bottom tabs: the Invest tab draws the savings home the gateway
 * returns (its eye shows the total assets), the Rewards tab opens its zone and draws its points and coupon block from
 * the rewards data before the Finance tab opens, and, tapped at their centres in a 1080x1920 window, the
 * Finance tab (past the loan check) and the Me tab open their pages.
 */
@RunWith(HostTestRunner.class)
public class HomeFragmentTabsTest {

    private static final String SAVINGS_HOME = "/api/finance-bff-product/v1/saving/finance/index";
    private static final String REWARDS_PAGE = "/api/scene-activity-product/rewards/revision/getRewardPageInfo";
    private static final String LOAN_PRE_CHECK = "/api/flexi-service/mainLoan/querySignedProtocol";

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
    public void investTabDrawsTheSavingsHomeTheServerReturns() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(SAVINGS_HOME, "{\"respCode\":\"00000000\",\"data\":{\"totalAsserts\":1234567}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocalGateway.await(() -> home.findViewById(ViewIds.fh_ivInvest) != null);
        home.findViewById(ViewIds.fh_ivInvest).performClick();
        gateway.waitFor(SAVINGS_HOME);
        TextView total = home.findViewById(ViewIds.tvTotalAssetsAmount);
        LocalGateway.await("the savings home was not drawn", () -> "****".contentEquals(total.getText()));

        home.findViewById(ViewIds.ivToggleShowBalance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u20a612,345.67", total.getText().toString());
    }

    @Test
    public void rewardsTabOpensItsZone() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(REWARDS_PAGE, "{\"respCode\":\"00000000\",\"data\":{\"couponNum\":3,\"pointBalance\":1200}}")
                .answer(LOAN_PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"alreadyLoan\":true}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocalGateway.await(() -> home.findViewById(ViewIds.fh_iv_zone) != null);
        home.findViewById(ViewIds.fh_iv_zone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment tabs = home.getHomeFragment();
        assertEquals(tabs.getPalmZoneTabIndex(), tabs.getBottomTabHolder().selectedTab);
        assertNotNull("the rewards zone is not bound", tabs.getPalmZoneFragment().binding);

        // The points and coupon block is drawn from the rewards data; then (past the loan check) the Finance tab opens.
        gateway.waitFor(REWARDS_PAGE);
        LocalGateway.await("the rewards block was not drawn", () -> tabs.getPalmZoneFragment().getRewardsController() != null
                && tabs.getPalmZoneFragment().getRewardsController().binding != null);
        home.findViewById(ViewIds.fh_iv_finance).performClick();
        LocalGateway.await("the finance tab did not open",
                () -> tabs.getBottomTabHolder().selectedTab == tabs.getFinanceTabIndex());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void meAndFinanceTabsOpen() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(LOAN_PRE_CHECK, "{\"respCode\":\"00000000\",\"data\":{\"alreadyLoan\":true}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocalGateway.await(() -> home.findViewById(ViewIds.fh_tv_me) != null);
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment tabs = home.getHomeFragment();

        // The member taps each tab's label at its centre on the screen: a label with no height is not hit.
        Touch.tapAtCentre(home, home.findViewById(ViewIds.fh_tv_finance));
        LocalGateway.await("the finance tab did not open",
                () -> tabs.getBottomTabHolder().selectedTab == tabs.getFinanceTabIndex());
        assertNotNull(tabs.homeContainer.findFragmentByName("finance").getView());

        Touch.tapAtCentre(home, home.findViewById(ViewIds.fh_tv_me));
        assertEquals(tabs.homeContainer.indexOfCacheName("me"), tabs.getBottomTabHolder().selectedTab);
        assertNotNull(tabs.homeContainer.findFragmentByName("me").getView());
    }
}
