package com.galviza.jalrevo.credit.ui.activity;

import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.theme.IdRes;

import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Pay a shop with credit: a signed-in member types the shop's merchant number, the app looks the merchant up and
 * shows its name, and Next opens the amount page of the pay-shop flow for that merchant, where the typed amount goes
 * out as a pay-shop order to it, paid at the cashier with the PIN, and the pay-shop result page shows the paid order.
 */
@RunWith(HostTestRunner.class)
public class PayShopHomeActivityTest {

    private static final String IDENTIFY = "/api/cfront/qrcode/instation/indentify";
    private static final String LIMITS = "/api/scene-offline-product/codePlate/queryCodePlateConfig";
    private static final String ORDER = "/api/scene-offline-product/codePlate/createBizOrder";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /**
     * The router keeps the application it was first started with, and a test run starts a fresh one for every test
     * (a device has one): the router starts screens from this test's application.
     */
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

    @Test
    public void aFoundMerchantIsShownAndNextOpensItsAmountPage() throws Exception {
        BaseApplication app = signIn();
        PayShopHomeActivity shop = Robolectric.buildActivity(PayShopHomeActivity.class).setup().get();

        shop.getInputEditText().setText("0123456789");
        waitFor(() -> shop.getMerchantNameText().getText().toString().contains("Mama Put Kitchen"));
        assertEquals("0123456789", new JSONObject(gateway.bodies.get(IDENTIFY)).getString("snNo"));
        assertEquals(View.VISIBLE, shop.getErrorLayout().getVisibility());

        clickPastTapGuard(shop.getInfoText());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PayShopInputAmountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0123456789", next.getStringExtra("sn_no"));
        assertEquals("PAYSHOP", next.getStringExtra("core_order_source_type"));

        // The amount page looks the same merchant up, and the typed amount goes out as a pay-shop order to it.
        gateway.bodies.remove(IDENTIFY);
        PayShopInputAmountActivity amount = Robolectric.buildActivity(PayShopInputAmountActivity.class, next).setup().get();
        waitFor(() -> amount.parsedData != null && amount.balanceLimit != null);
        assertEquals("0123456789", new JSONObject(gateway.bodies.get(IDENTIFY)).getString("snNo"));
        assertEquals("Mama Put Kitchen", amount.binding.tvRecentlyBankName.getText().toString());

        ((EditText) amount.binding.transferMoneyEt.findViewById(IdRes.edit_amount)).setText("1500");
        clickPastTapGuard(amount.binding.tvNext);
        waitFor(() -> gateway.bodies.containsKey(ORDER));
        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals(1, order.getInt("orderSourceType"));
        assertEquals("0123456789", order.getString("accountNo"));
        assertEquals(150000L, order.getLong("amount"));

        // The order goes to the pay-shop cashier; paid with the PIN, the pay-shop result page shows it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertEquals(CashierPayShopPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("PS-1", cashier.getStringExtra("mOrderNo"));
        Intent paid = Cashier.pay(gateway, cashier, 150000, "{\"payStatus\":\"1\"}", "{\"orderNo\":\"PS-1\"}");
        assertEquals(PayShopPaymentResultActivity.class.getName(), paid.getComponent().getClassName());
        PayShopPaymentResultActivity result = Robolectric.buildActivity(PayShopPaymentResultActivity.class, paid).setup().get();
        waitFor(() -> result.getPayBean() != null);
        assertEquals("PS-1", result.getPayBean().orderNo);
        assertEquals("Successful", result.getResultHeader().getOrderStatusTv().getText().toString());
    }

    /** A failed payment's result page offers Send Again, and its Complete button goes home. */
    @Test
    public void completeOnAFailedPaymentsResultGoesHome() throws Exception {
        BaseApplication app = signIn();
        Intent failed = new Intent(app, PayShopPaymentResultActivity.class)
                .putExtra("extra_data", "{\"orderNo\":\"PS-1\",\"payStatus\":2}");
        PayShopPaymentResultActivity result = Robolectric.buildActivity(PayShopPaymentResultActivity.class, failed).setup().get();
        waitFor(() -> result.getPayBean() != null);
        assertEquals("Send Again", result.getActionButton().getText().toString());

        clickPastTapGuard(result.getBottomButtonLazy().getValue());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.galviza.jalrevo.ui.activity.HomeActivity", next == null ? null : next.getComponent().getClassName());
    }

    /** Merchant numbers have 8 or 10 digits: Next with 9 asks again and looks nothing up. */
    @Test
    public void nextWithANineDigitNumberAsksForTheNumberAgain() throws Exception {
        BaseApplication app = signIn();
        PayShopHomeActivity shop = Robolectric.buildActivity(PayShopHomeActivity.class).setup().get();

        shop.getInputEditText().setText("012345678");
        clickPastTapGuard(shop.getInfoText());
        waitFor(() -> false);

        assertFalse(gateway.requests.contains(IDENTIFY));
        assertEquals(View.VISIBLE, shop.getHintText().getVisibility());
        assertTrue(shop.getHintText().getText().toString().startsWith("The merchant number entered is incorrect"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private BaseApplication signIn() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(IDENTIFY, "{\"respCode\":\"00000000\",\"data\":{\"type\":2,\"soNoType\":2,\"transType\":\"u4\","
                + "\"snNo\":\"0123456789\",\"merchantName\":\"Mama Put Kitchen\",\"labelType\":0}}")
                .answer(LIMITS, "{\"respCode\":\"00000000\",\"data\":{\"minAmount\":10000,\"maxAmount\":50000000}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"PS-1\",\"amount\":150000,"
                        + "\"payeeAccountType\":\"1\",\"accountNo\":\"0123456789\",\"payeeMerchantName\":\"Mama Put Kitchen\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        return app;
    }

    /** Polls while the app's calls run; the main clock moves on as well (the lookup waits a moment after typing). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
