package com.galviza.jalrevo.betting.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.Strings;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in member funds a betting account: picks the betting site from the picker, types the user id and the
 * amount and pays; the app orders the deposit for that site, user id and amount. Paying with no amount shows the amount
 * error and orders nothing, and so does an amount outside the limits of the home info's answer.
 */
@RunWith(HostTestRunner.class)
public class BettingHomeActivityTest {

    private static final String HOME = "/api/betting-product/home/v5/getHomeInfoPure";
    private static final String BILLERS = "/api/betting-product/home/v5/billerList";
    private static final String ORDER = "/api/gateway/betting/createBizOrder";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    /**
     * Opens the betting home (the gateway answering its home info with the given data) and picks the listed site in
     * the picker that the form's "more" slot opens.
     */
    private ModelBettingRootView openAndPickSite(BaseApplication app, String homeData) throws Exception {
        gateway.answer(HOME, "{\"respCode\":\"00000000\",\"data\":" + homeData + "}")
                .answer(BILLERS, "{\"respCode\":\"00000000\",\"data\":{\"allBillers\":[{\"billerId\":\"BET9\",\"billerName\":\"Bet Nine\",\"status\":1}]}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"BT-1\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        BettingHomeActivity activity = Robolectric.buildActivity(BettingHomeActivity.class).setup().get();
        ModelBettingRootView form = activity.getBettingRootView();
        // The member waits for the form the home info fills (its amount hint) and for the sites.
        String enterAmount = activity.getString(Strings.cv_hint_enter_amount);
        await(() -> activity.billerListRsp != null && enterAmount.contentEquals(form.getBinding().inputAmount.hintView.getText()));
        assertNotNull("the betting sites were not loaded: " + gateway.requests, activity.billerListRsp);
        assertEquals("the home info did not fill the form", enterAmount, form.getBinding().inputAmount.hintView.getText().toString());

        form.getBinding().billerSelection.findViewById(1004).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null
                && Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bet Nine") != null);
        View site = Touch.rowShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bet Nine");
        assertNotNull("the picker does not list the site", site);
        site.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BET9", activity.getSelectBiller().getBillerId());
        return form;
    }

    @Test
    public void aDepositIsOrderedForThePickedSiteUserIdAndAmount() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        ModelBettingRootView form = openAndPickSite(app, "{}");

        form.getBinding().modelInputCustomer.setNumber("BETUSER1");
        form.getBinding().inputAmount.setAmount("500");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.getBinding().inputAmount.actionButton.performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals("BET9", order.getString("billerId"));
        assertEquals("Bet Nine", order.getString("billerName"));
        assertEquals("BETUSER1", order.getString("customerId"));
        assertEquals(50000, order.getLong("businessAmount"));
        assertEquals("96", order.getString("transType"));
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertNotNull("the created order did not go on to the cashier", cashier);
        assertEquals(CashierBettingPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("BT-1", cashier.getStringExtra("mOrderNo"));
        assertEquals(50000, cashier.getLongExtra("mOrderAmount", 0));
    }

    @Test
    public void aDepositWithoutAnAmountShowsTheAmountErrorAndOrdersNothing() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        ModelBettingRootView form = openAndPickSite(app, "{}");

        form.getBinding().modelInputCustomer.setNumber("BETUSER1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.getBinding().inputAmount.actionButton.performClick();
        await(() -> gateway.requests.contains(ORDER));

        assertFalse("a deposit without an amount was ordered", gateway.requests.contains(ORDER));
        assertNotNull("no amount error shown", form.getBinding().inputAmount.getError());
    }

    @Test
    public void aDepositBelowTheHomeInfosMinimumShowsTheLimitsAndOrdersNothing() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        ModelBettingRootView form = openAndPickSite(app, "{\"amtLimit\":{\"minAmount\":100000,\"maxAmount\":5000000}}");

        form.getBinding().modelInputCustomer.setNumber("BETUSER1");
        form.getBinding().inputAmount.setAmount("500");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.getBinding().inputAmount.actionButton.performClick();
        await(() -> gateway.requests.contains(ORDER));

        assertFalse("a deposit below the home info's minimum was ordered", gateway.requests.contains(ORDER));
        CharSequence error = form.getBinding().inputAmount.getError();
        assertTrue("the amount error does not name the limits: " + error,
                error != null && error.toString().contains("1,000") && error.toString().contains("50,000"));
    }
}
