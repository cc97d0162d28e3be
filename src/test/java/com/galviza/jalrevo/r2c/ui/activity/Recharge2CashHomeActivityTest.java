package com.galviza.jalrevo.r2c.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import app.resources9.ResourceIds;
import app.util.CommonUtils;

import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.activity.TransactionHistoryActivity;
import com.jalrevo.lib.ui.edit.PpAmountEditText;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A signed-in member sells airtime for wallet cash: the providers come from the gateway with the member's network
 * picked, the member types the number and an amount and taps Sell; the sale is ordered with that provider, the
 * cashier opens and, once paid, the result page shows the sale's status and rows.
 */
@RunWith(HostTestRunner.class)
public class Recharge2CashHomeActivityTest {

    private static final String HOME = "/api/airtime/gateway/r2c/v2/getHomeInfo";
    private static final String ORDER = "/api/airtime/gateway/r2c/v2/createOrder";
    private static final String SEND_OTP = "/api/oneloop-gw-service/v2/operator/shareAirtime/sendOtp";
    private static final String LOGIN = "/api/oneloop-gw-service/v2/operator/shareAirtime/login";
    private static final String LINK = "/api/online-agent-product/order/history/page/link";
    private static final String DETAIL = "/api/airtime/gateway/r2c/v2/detail";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @Before
    public void routeFromThisTestsApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    /**
     * A finger on the button a second after the last tap the app saw (it ignores a tap within half a second of
     * another, and remembers the last across tests while the clock starts again for each).
     */
    private static void tapPastTapGuard(View button) throws Exception {
        Field last = CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } while (SystemClock.elapsedRealtime() < last.getLong(null) + 1000);
        Touch.tapAndIdle(button);
    }

    @Test
    public void sellingAnAmountOrdersTheSaleWithTheMembersNetworkAndShowsItsResultOncePaid() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(HOME, "{\"respCode\":\"00000000\",\"data\":{\"billerList\":["
                        + "{\"billerId\":\"MTN\",\"billerName\":\"MTN\",\"minAmount\":10000,\"maxAmount\":1000000},"
                        + "{\"billerId\":\"AIRTEL\",\"billerName\":\"Airtel\",\"minAmount\":10000,\"maxAmount\":1000000}],"
                        + "\"phoneInfo\":{\"network\":\"Airtel\"}}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"R2C1\",\"orderType\":\"65\",\"transType\":\"r2c\","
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
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertTrue("no sale was ordered: " + gateway.requests + ", amount error: " + amount.getError(),
                gateway.requests.contains(ORDER));
        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals("AIRTEL", order.getString("billerId"));
        assertEquals(50000, order.getLong("amount"));
        assertEquals("2348021234567", order.getString("senderPhoneNo"));
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertNotNull(cashier);
        assertEquals(CashierRecharge2CashPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("R2C1", cashier.getStringExtra("mOrderNo"));
        assertEquals(45000, cashier.getLongExtra("mOrderAmount", 0));

        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"R2C1\",\"orderStatus\":1,"
                + "\"sharedAmount\":50000,\"receivedAmount\":45000,\"convenienceFee\":5000,\"senderPhoneNo\":\"2348021234567\"}}");
        // The sale's cashier collects to the wallet what the calculation says the member gets (its payee amount).
        gateway.answer(Cashier.CALC, "{\"respCode\":\"00000000\",\"data\":{\"paymentMethodList\":[{\"payType\":1,"
                        + "\"senderAccountType\":1,\"accountId\":\"W1\",\"showName\":\"Balance\",\"enable\":true,"
                        + "\"defaultMethodFlag\":true,\"showInPreview\":true}],\"calculationDto\":{\"orderAmount\":45000,\"payeeAmount\":45000}}}")
                .answer(Cashier.PAY, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"R2C1\",\"flag\":true,"
                        + "\"payId\":\"PAY1\",\"verifyMethod\":7}}");
        CashierRecharge2CashPreviewActivity sell = Robolectric.buildActivity(CashierRecharge2CashPreviewActivity.class, cashier).setup().get();
        gateway.awaitOverTime(() -> sell.calcResult != null && sell.selectedPaymentMethod != null);
        Touch.clickPastTapGuard(sell.getTvConfirmBtn());
        Intent paid = Cashier.pin(gateway, "R2C1", "{\"payStatus\":\"1\"}", "{\"orderNo\":\"R2C1\"}");
        assertEquals(45000, new JSONObject(gateway.bodies.get(Cashier.PAY)).getLong("amount"));
        assertEquals(Recharge2CashResultActivity.class.getName(), paid.getComponent().getClassName());
        Recharge2CashResultActivity result = Robolectric.buildActivity(Recharge2CashResultActivity.class, paid).setup().get();
        String successful = result.getString(ResourceIds.core_successful);
        gateway.awaitOverTime(() -> successful.contentEquals(result.binding.resultHeader.getOrderStatusTv().getText()));
        assertEquals("R2C1", result.orderNo);
        assertEquals("the sale's rows are not shown", 4, result.binding.llOrderInfo.getChildCount());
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
        // The member waits for the code to be sent (the resend countdown starts).
        await(() -> page.timerValue > 0);
        assertEquals("2348031234567", new JSONObject(gateway.bodies.get(SEND_OTP)).getString("phone"));
        // Log In with no code sends nothing and asks for the code; with the texted code it signs in.
        tapPastTapGuard(page.binding.airtimeLogin);
        assertEquals(View.VISIBLE, page.binding.tvError.getVisibility());
        assertEquals("Please enter the code we sent to your phone", page.binding.tvError.getText().toString());
        page.binding.airtimeSmsEdit.setText("123456");
        tapPastTapGuard(page.binding.airtimeLogin);
        await(page::isFinishing);
        assertTrue("the login page stayed open", page.isFinishing());
        assertEquals("logins sent: " + gateway.requests, 1, Collections.frequency(gateway.requests, LOGIN));
        JSONObject signIn = new JSONObject(gateway.bodies.get(LOGIN));
        assertEquals("123456", signIn.getString("msgCode"));
        assertEquals("MTN", signIn.getString("code"));

        // Back on the sale, the accepted login sells again.
        gateway.requests.clear();
        gateway.answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"R2C2\",\"orderType\":\"66\","
                + "\"transType\":\"r2c\",\"sharedAmount\":45000,\"senderPhoneNo\":\"2348031234567\"}}");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        await(() -> gateway.requests.contains(ORDER));
        assertTrue("the sale was not ordered again: " + gateway.requests, gateway.requests.contains(ORDER));
    }
}
