package com.galviza.jalrevo.betting.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.betting.ui.fragment.BettingWithdrawHomeFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.teller.databinding.QtFragmentHomeWithdrawBettingBinding;

import app.resources2.ViewIds;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Withdraw betting winnings: the withdraw home opens on its route and lists the sites that pay out; the member picks
 * a site in the picker, types the site's customer ID and an amount and taps Withdraw; the withdrawal is ordered and
 * its confirm page opens with them.
 */
@RunWith(HostTestRunner.class)
public class BettingWithdrawHomeActivityTest {

    private static final String BILLERS = "/api/betting/withdraw/biller/list/enable/v2";
    private static final String ORDER = "/api/betting-product/otp/createBizOrder";
    private static final String LAST_BILL = "/api/betting-product/customer/v2/getCustomerId";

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
    public void theMemberPicksASiteAndWithdrawsToTheConfirmPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILLERS, "{\"respCode\":\"00000000\",\"data\":[{\"billerId\":\"SB\",\"billerName\":\"SportyBet\",\"status\":1},"
                        + "{\"billerId\":\"B9\",\"billerName\":\"Bet9ja\",\"status\":1,"
                        + "\"lowerLimitPerTime\":10000,\"upperLimitPerTime\":5000000}]}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"BW1\","
                        + "\"validateCustomerResp\":{\"exists\":true,\"name\":\"Ada Obi\"}}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/quick_teller/betting_withdraw_home").navigation();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opened nothing", opened);

        BettingWithdrawHomeActivity page = Robolectric.buildActivity(BettingWithdrawHomeActivity.class, opened).setup().get();
        Fragment form = page.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        assertNotNull("the withdraw form is not on the page", form);
        BettingWithdrawHomeFragment withdraw = (BettingWithdrawHomeFragment) form;
        await(() -> !withdraw.getBillerList().isEmpty());
        assertEquals("the sites were not listed: " + gateway.requests, 2, withdraw.getBillerList().size());

        ((QtFragmentHomeWithdrawBettingBinding) withdraw.binding).tevSelectBiller.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null
                && Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bet9ja") != null);
        View site = Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bet9ja");
        assertNotNull("the picker does not list the site", site);
        site.performClick();
        await(() -> withdraw.getSelectedBiller() != null);
        assertNotNull("no site was taken: " + gateway.requests, ((BettingWithdrawHomeFragment) form).getSelectedBiller());
        assertEquals("B9", ((BettingWithdrawHomeFragment) form).getSelectedBiller().getBillerId());

        QtFragmentHomeWithdrawBettingBinding binding = (QtFragmentHomeWithdrawBettingBinding) withdraw.binding;
        binding.viewBettingCustomerId.getNumberEdit().setText("20401");
        binding.etBettingAmount.amountEditText.setText("1500");
        assertTrue("Withdraw stays off", binding.bettingWithdraw.isEnabled());
        Touch.clickPastTapGuard(binding.bettingWithdraw);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(app).getNextStartedActivity();
        assertNotNull("no confirm page opened: " + gateway.requests, confirm);
        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals("20401", order.getString("customerId"));
        assertEquals(150000, order.getLong("businessAmount"));
        assertEquals(BettingWithdrawConfirmPaymentOrderActivity.class.getName(), confirm.getComponent().getClassName());
        BettingWithdrawConfirmPaymentOrderActivity confirmPage =
                Robolectric.buildActivity(BettingWithdrawConfirmPaymentOrderActivity.class, confirm).setup().get();
        assertEquals(150000, confirmPage.amount);
        assertEquals("20401", confirmPage.customerId);
        assertEquals("Ada Obi", confirmPage.fullName);
    }

    @Test
    public void theMemberWithdrawsAnyAmountFromASiteWithNoLimits() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILLERS, "{\"respCode\":\"00000000\",\"data\":[{\"billerId\":\"SB\",\"billerName\":\"SportyBet\",\"status\":1,"
                        + "\"lowerLimitPerTime\":null,\"upperLimitPerTime\":null},"
                        + "{\"billerId\":\"B9\",\"billerName\":\"Bet9ja\",\"status\":1,"
                        + "\"lowerLimitPerTime\":10000,\"upperLimitPerTime\":5000000}]}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"BW2\","
                        + "\"validateCustomerResp\":{\"exists\":true,\"name\":\"Ada Obi\"}}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        // ARouter keeps the first case's application, so this case opens the page itself.
        BettingWithdrawHomeActivity page = Robolectric.buildActivity(BettingWithdrawHomeActivity.class,
                new Intent(app, BettingWithdrawHomeActivity.class)).setup().get();
        BettingWithdrawHomeFragment withdraw = (BettingWithdrawHomeFragment)
                page.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        assertNotNull("the withdraw form is not on the page", withdraw);
        await(() -> !withdraw.getBillerList().isEmpty());

        // The site sets no per-withdrawal limits.
        QtFragmentHomeWithdrawBettingBinding binding = (QtFragmentHomeWithdrawBettingBinding) withdraw.binding;
        binding.tevSelectBiller.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null
                && Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SportyBet") != null);
        View site = Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SportyBet");
        assertNotNull("the picker does not list the site", site);
        site.performClick();
        await(() -> withdraw.getSelectedBiller() != null);
        assertNotNull("no site was taken: " + gateway.requests, withdraw.getSelectedBiller());
        assertEquals("SB", withdraw.getSelectedBiller().getBillerId());

        binding.viewBettingCustomerId.getNumberEdit().setText("20401");
        binding.etBettingAmount.amountEditText.setText("1500");
        assertTrue("Withdraw stays off", binding.bettingWithdraw.isEnabled());
        Touch.clickPastTapGuard(binding.bettingWithdraw);
        gateway.waitFor(ORDER);
        assertTrue("no withdrawal was ordered: " + gateway.requests, gateway.requests.contains(ORDER));
        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals("SB", order.getString("billerId"));
        assertEquals(150000, order.getLong("businessAmount"));
    }

    @Test
    public void theWithdrawHomeOpensOnTheFirstAvailableSiteWhenTheFirstSiteIsDown() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILLERS, "{\"respCode\":\"00000000\",\"data\":[{\"billerId\":\"SB\",\"billerName\":\"SportyBet\",\"status\":2},"
                        + "{\"billerId\":\"B9\",\"billerName\":\"Bet9ja\",\"status\":1}]}")
                .answer(LAST_BILL, "{\"respCode\":\"00000000\",\"data\":null}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        // ARouter keeps the first case's application, so this case opens the page itself.
        BettingWithdrawHomeActivity page = Robolectric.buildActivity(BettingWithdrawHomeActivity.class,
                new Intent(app, BettingWithdrawHomeActivity.class)).setup().get();
        BettingWithdrawHomeFragment withdraw = (BettingWithdrawHomeFragment)
                page.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        assertNotNull("the withdraw form is not on the page", withdraw);
        await(() -> withdraw.getSelectedBiller() != null);
        assertNotNull("no site was taken: " + gateway.requests, withdraw.getSelectedBiller());
        assertEquals("B9", withdraw.getSelectedBiller().getBillerId());
    }
}
