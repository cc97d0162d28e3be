package com.galviza.jalrevo.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.betting.callbacks.PreviewIntentFactory;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Withdraw cash at an agent: the agent's withdraw order (as the amount page hands it on: order, amount, the order's
 * payee account type, the agent's account rows) opens the withdraw cashier preview, which shows the agent's rows and
 * asks the gateway for the payment methods of that order with the order's payee account type.
 */
@RunWith(HostTestRunner.class)
public class CashierWithdrawAgentPreviewActivityTest {

    private static final String CALC = "/api/cfront/cashier/defaultCalcOfPaymentMethod";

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
    public void theAgentOrderIsPricedWithItsPayeeAccountType() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CALC, "{\"respCode\":\"00000000\",\"data\":{\"calculationDto\":{\"payAmount\":250000},"
                        + "\"paymentMethodList\":[{\"payType\":1,\"senderAccountType\":1,\"enable\":true,"
                        + "\"defaultMethodFlag\":true,\"showInPreview\":true}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        // The amount page's hand-on of a created agent withdraw order (CallbackDispatcher, kind 6).
        PreviewIntentFactory builder = new PreviewIntentFactory(app, 1);
        builder.setDisplayOrderAmount("4");
        builder.setOrderNo("WA-1");
        builder.setOrderAmount(250000L);
        builder.setTransType("u3");
        builder.setExtras(Arrays.asList(new CoreCashierPaymentExtra("Account Number", "****6789"),
                new CoreCashierPaymentExtra("Name", "Ada Stores")));
        builder.launch();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CashierWithdrawAgentPreviewActivity.class.getName(), open.getComponent().getClassName());

        CashierWithdrawAgentPreviewActivity preview =
                Robolectric.buildActivity(CashierWithdrawAgentPreviewActivity.class, open).setup().get();
        gateway.waitFor(CALC);
        JSONObject calc = new JSONObject(gateway.bodies.get(CALC));
        assertEquals("WA-1", calc.getString("orderNo"));
        assertEquals(250000L, calc.getLong("orderAmount"));
        assertEquals("u3", calc.getString("transType"));
        assertEquals("4", calc.getString("payeeAccountType"));

        assertNotNull(preview.getPaymentInfoLayout());
        assertEquals(2, preview.getPaymentInfoLayout().getChildCount());
        LocalGateway.await(() -> !preview.getPayMethodAdapter().getPayMethods().isEmpty());
        assertEquals(1, preview.getPayMethodAdapter().getPayMethods().size());
    }
}
