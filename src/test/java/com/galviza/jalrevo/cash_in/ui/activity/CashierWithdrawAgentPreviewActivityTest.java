package com.galviza.jalrevo.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import app.resources9.ResourceIds;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge;
import com.galviza.jalrevo.core.ui.activity.PPRNActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Withdraw cash at an agent, from both pages that open the withdraw cashier preview: an app page's bridge call with the
 * agent's order, and the agent's amount page, whose typed amount becomes that order. The cashier prices the order with
 * its payee account type, the member pays it with the PIN, and the agent payment result page shows it paid.
 */
@RunWith(HostTestRunner.class)
public class CashierWithdrawAgentPreviewActivityTest {

    private static final String CALC = "/api/cfront/cashier/defaultCalcOfPaymentMethod";
    private static final String IDENTIFY = "/api/cfront/qrcode/instation/indentify";
    private static final String LIMITS = "/api/scene-offline-product/codePlate/queryCodePlateConfig";
    private static final String AMOUNTS = "/api/scene-offline-product/codePlate/getMoneyConfig";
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

    /**
     * An app page (a React Native page of the app) that holds an agent's withdraw order hands it to the app's bridge
     * "/new_withdrawal_cashier/open", as its script calls the app's module: the withdraw cashier opens, prices the order
     * with its payee account type, the member pays it with the PIN, and the agent payment result page shows it paid.
     */
    @Test
    public void anAppPagesAgentOrderIsPaidAtTheWithdrawCashierAndShownOnItsResult() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");
        BridgeReactContext rn = new BridgeReactContext(app);
        rn.onHostResume(Robolectric.buildActivity(PPRNActivity.class).get());
        List<String> failed = new ArrayList<>();
        new PPRNBridge(rn).bridgeToNative(JavaOnlyMap.of("group", "new_withdrawal_cashier", "id", "open", "args",
                JavaOnlyMap.of("orderNo", "WA-1", "orderAmount", 250000.0, "transType", "u3", "payeeAccountType", "4")),
                new PromiseImpl(args -> failed.add(Arrays.toString(args)), args -> failed.add(Arrays.toString(args))));
        assertTrue("the bridge answered " + failed, failed.isEmpty());

        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertEquals(CashierWithdrawAgentPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        Intent paid = Cashier.pay(gateway, cashier, 250000L, "{\"payStatus\":\"1\"}",
                "{\"orderNo\":\"WA-1\",\"payeeName\":\"Ada Stores\"}");
        JSONObject calc = new JSONObject(gateway.bodies.get(CALC));
        assertEquals("u3", calc.getString("transType"));
        assertEquals("4", calc.getString("payeeAccountType"));
        assertEquals(WithdrawAgentPaymentResultActivity.class.getName(), paid.getComponent().getClassName());
        WithdrawAgentPaymentResultActivity result =
                Robolectric.buildActivity(WithdrawAgentPaymentResultActivity.class, paid).setup().get();
        assertEquals("WA-1", result.payByOrder.orderNo);
        assertEquals(1, result.payByOrder.payStatus);
    }

    /**
     * The agent's amount page, opened as the pay-shop home opens it for an agent's number (trans type u3): the member
     * types 2,500 on its keypad and confirms, the app orders the withdrawal from that agent and opens its cashier, and
     * once paid with the PIN the agent payment result page shows the order paid.
     */
    @Test
    public void theTypedAmountIsOrderedPaidAndShownOnItsResult() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(IDENTIFY, "{\"respCode\":\"00000000\",\"data\":{\"type\":2,\"soNoType\":2,\"transType\":\"u3\","
                        + "\"snNo\":\"0123456789\",\"merchantName\":\"Ada Stores\"}}")
                .answer(LIMITS, "{\"respCode\":\"00000000\",\"data\":{\"balanceAmount\":5000000,\"minAmount\":10000,"
                        + "\"maxAmount\":50000000}}")
                .answer(AMOUNTS, "{\"respCode\":\"00000000\",\"data\":[100000,200000]}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"WA-2\",\"amount\":250000,"
                        + "\"accountNo\":\"0123456789\",\"payeeAccountType\":\"4\",\"payeeMerchantName\":\"Ada Stores\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent intent = new Intent(app, WithdrawInputAmountActivity.class).putExtra("sn_no", "0123456789")
                .putExtra("core_order_source_type", "PAYSHOP");
        WithdrawInputAmountActivity page = Robolectric.buildActivity(WithdrawInputAmountActivity.class, intent).setup().get();
        gateway.awaitOverTime(() -> page.getBalanceAndLimit() != null && page.getParsedQrcodeData() != null);

        // After a moment on the page the member types 2500 (keys 2, 5, 0, 0) and taps the action key, the last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup keypad = page.binding.keyboardView;
        for (int key : new int[] {1, 4, 9, 9}) {
            keypad.getChildAt(key).performClick();
        }
        keypad.getChildAt(keypad.getChildCount() - 1).performClick();
        gateway.awaitOverTime(() -> gateway.bodies.containsKey(ORDER));
        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals("u3", order.getString("transType"));
        assertEquals("0123456789", order.getString("accountNo"));
        assertEquals(250000L, order.getLong("amount"));

        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertEquals(CashierWithdrawAgentPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        Intent paid = Cashier.pay(gateway, cashier, 250000L, "{\"payStatus\":\"1\"}",
                "{\"orderNo\":\"WA-2\",\"payeeName\":\"Ada Stores\"}");
        assertEquals(WithdrawAgentPaymentResultActivity.class.getName(), paid.getComponent().getClassName());
        WithdrawAgentPaymentResultActivity result =
                Robolectric.buildActivity(WithdrawAgentPaymentResultActivity.class, paid).setup().get();
        assertEquals("WA-2", result.payByOrder.orderNo);
        assertEquals(1, result.payByOrder.payStatus);
        Button receipt = result.findViewById(com.galviza.jalrevo.cash_in.R.id.btn_bottom);
        assertEquals(app.getString(ResourceIds.core_view_receipt), receipt.getText().toString());
    }
}
