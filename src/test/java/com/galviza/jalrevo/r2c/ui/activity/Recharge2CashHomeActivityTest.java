package com.galviza.jalrevo.r2c.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.activity.TransactionHistoryActivity;
import com.jalrevo.lib.ui.edit.PpAmountEditText;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A signed-in member sells airtime for wallet cash: the providers come from the gateway with the member's network
 * picked, the member types the number and an amount and taps Sell; the sale is ordered with that provider and the
 * cashier opens.
 */
@RunWith(HostTestRunner.class)
public class Recharge2CashHomeActivityTest {

    private static final String HOME = "/api/airtime/gateway/r2c/v2/getHomeInfo";
    private static final String ORDER = "/api/airtime/gateway/r2c/v2/createOrder";
    private static final String SEND_OTP = "/api/oneloop-gw-service/v2/operator/shareAirtime/sendOtp";
    private static final String LOGIN = "/api/oneloop-gw-service/v2/operator/shareAirtime/login";
    private static final String LINK = "/api/online-agent-product/order/history/page/link";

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
    public void sellingAnAmountOrdersTheSaleWithTheMembersNetworkAndOpensTheCashier() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(HOME, "{\"respCode\":\"00000000\",\"data\":{\"billerList\":["
                        + "{\"billerId\":\"MTN\",\"billerName\":\"MTN\",\"minAmount\":10000,\"maxAmount\":1000000},"
                        + "{\"billerId\":\"AIRTEL\",\"billerName\":\"Airtel\",\"minAmount\":10000,\"maxAmount\":1000000}],"
                        + "\"phoneInfo\":{\"network\":\"Airtel\"}}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"R2C1\",\"orderType\":\"66\",\"transType\":\"r2c\","
                        + "\"sharedAmount\":45000,\"senderPhoneNo\":\"2348021234567\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Recharge2CashHomeActivity activity = Robolectric.buildActivity(Recharge2CashHomeActivity.class).setup().get();
        await(() -> activity.getSelectedProvider() != null);
        assertNotNull("no provider was selected: " + gateway.requests, activity.getSelectedProvider());

        activity.binding.atuaInputPhoneNumArea.getPhoneNumberEdit().setText("08021234567");
        PpAmountEditText amount = activity.binding.amountListView.inputAmount;
        amount.amountEditText.setText("500");
        // The member takes a moment before tapping Sell (the page ignores taps within half a second of another).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        amount.actionButton.performClick();
        await(() -> gateway.requests.contains(ORDER));

        assertTrue("no sale was ordered: " + gateway.requests + ", amount error: " + amount.getError(),
                gateway.requests.contains(ORDER));
        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals("AIRTEL", order.getString("billerId"));
        assertEquals(50000, order.getLong("amount"));
        assertEquals("2348021234567", order.getString("senderPhoneNo"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertNotNull(cashier);
        assertEquals(CashierRecharge2CashPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("R2C1", cashier.getStringExtra("mOrderNo"));
        assertEquals(45000, cashier.getLongExtra("mOrderAmount", 0));
    }

    @Test
    public void theRecordsIconOpensTheTransactionHistoryWithTheLinkedOrders() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(HOME, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(LINK, "{\"respCode\":\"00000000\",\"data\":[\"t3\"]}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Recharge2CashHomeActivity activity = Robolectric.buildActivity(Recharge2CashHomeActivity.class).setup().get();
        gateway.waitFor(HOME);
        Touch.clickPastTapGuard(activity.binding.titleBar.getRightImageView1());
        gateway.waitFor(LINK);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent history = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened after the link answer: " + gateway.requests, history);
        assertEquals(TransactionHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("[\"t3\"]", history.getStringExtra("extra_data"));
        // A second look is answered from the stored links first, as the page keeps them.
        gateway.requests.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.clickPastTapGuard(activity.binding.titleBar.getRightImageView1());
        gateway.waitFor(LINK);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent again = shadowOf(app).getNextStartedActivity();
        assertNotNull("the cached links opened nothing: " + gateway.requests, again);
        assertEquals("[\"t3\"]", again.getStringExtra("extra_data"));
    }

    @Test
    public void aNumberNotSignedInAtTheOperatorLogsInWithTheTextedCodeAndTheSaleGoesOn() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(HOME, "{\"respCode\":\"00000000\",\"data\":{\"billerList\":["
                        + "{\"billerId\":\"MTN\",\"billerName\":\"MTN\",\"minAmount\":10000,\"maxAmount\":1000000}]}}")
                .answer(ORDER, "{\"respCode\":\"CFRONT_300010\",\"respMsg\":\"Log in at the operator\"}")
                .answer(SEND_OTP, "{\"respCode\":\"00000000\"}")
                .answer(LOGIN, "{\"respCode\":\"00000000\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Recharge2CashHomeActivity activity = Robolectric.buildActivity(Recharge2CashHomeActivity.class).setup().get();
        await(() -> activity.getSelectedProvider() != null);
        activity.binding.atuaInputPhoneNumArea.getPhoneNumberEdit().setText("08031234567");
        activity.binding.amountListView.inputAmount.amountEditText.setText("500");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.binding.amountListView.inputAmount.actionButton.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the operator login did not open: " + gateway.requests, login);
        assertEquals(Recharge2CashLoginActivity.class.getName(), login.intent.getComponent().getClassName());

        Recharge2CashLoginActivity page = Robolectric.buildActivity(Recharge2CashLoginActivity.class, login.intent).setup().get();
        gateway.waitFor(SEND_OTP);
        assertEquals("2348031234567", new JSONObject(gateway.bodies.get(SEND_OTP)).getString("phone"));
        page.binding.airtimeSmsEdit.setText("123456");
        Touch.tapAndIdle(page.binding.airtimeLogin);
        gateway.waitFor(LOGIN);
        JSONObject signIn = new JSONObject(gateway.bodies.get(LOGIN));
        assertEquals("123456", signIn.getString("msgCode"));
        assertEquals("MTN", signIn.getString("code"));
        await(page::isFinishing);
        assertTrue("the login page stayed open", page.isFinishing());

        // Back on the sale, the accepted login sells again.
        gateway.requests.clear();
        gateway.answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"R2C2\",\"orderType\":\"66\","
                + "\"transType\":\"r2c\",\"sharedAmount\":45000,\"senderPhoneNo\":\"2348031234567\"}}");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        await(() -> gateway.requests.contains(ORDER));
        assertTrue("the sale was not ordered again: " + gateway.requests, gateway.requests.contains(ORDER));
    }
}
