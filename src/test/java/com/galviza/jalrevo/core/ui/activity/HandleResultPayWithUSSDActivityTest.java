package com.galviza.jalrevo.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.resources9.ViewIds;

/**
 * Pay with a mobile wallet by USSD: the cashier pays the order from the member's wallet, the pay answer says the
 * payment goes on by USSD, and the USSD result page opens with its hint and its button (which takes the member home).
 */
@RunWith(HostTestRunner.class)
public class HandleResultPayWithUSSDActivityTest {

    private static final String CALC = "/api/cfront/cashier/defaultCalcOfPaymentMethod";
    private static final String PAY = "/api/cfront/pay/v2/payByOrderNo";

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
    public void aWalletPaymentByUssdShowsItsResultPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        String businessData = "{\"extVerifyMethod\":1,\"payerWalletChannel\":\"MTN\",\"payStatus\":\"3\"}";
        gateway.answer(CALC, "{\"respCode\":\"00000000\",\"data\":{\"paymentMethodList\":[{\"payType\":11,"
                        + "\"senderAccountType\":1,\"accountId\":\"MW1\",\"bankCode\":\"MTN\",\"bankAccountNo\":\"08031234567\","
                        + "\"showName\":\"MTN MoMo\",\"availableBalance\":5000000,\"enable\":true,\"defaultMethodFlag\":true,\"showInPreview\":true}],"
                        + "\"calculationDto\":{\"orderAmount\":150000,\"payAmount\":150000}}}")
                .answer(PAY, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"U1\",\"flag\":false,\"payId\":\"PAY1\","
                        + "\"businessData\":" + new JsonPrimitive(businessData) + "}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent order = new Intent(app, CoreCashierPreviewActivity.class).putExtra("mOrderNo", "U1")
                .putExtra("mTransType", "12").putExtra("mOrderType", "1").putExtra("mOrderAmount", 150000L);
        CoreCashierPreviewActivity cashier = Robolectric.buildActivity(CoreCashierPreviewActivity.class, order).setup().get();
        gateway.awaitOverTime(() -> cashier.calcResult != null && cashier.selectedPaymentMethod != null);
        Touch.clickPastTapGuard(cashier.getTvConfirmBtn());
        gateway.awaitOverTime(() -> gateway.bodies.containsKey(PAY));
        JsonObject pay = JsonParser.parseString(gateway.bodies.get(PAY)).getAsJsonObject();
        assertEquals("MTN", pay.get("walletChannel").getAsString());

        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HandleResultPayWithUSSDActivity.class.getName(), opened.getComponent().getClassName());
        HandleResultPayWithUSSDActivity result = Robolectric.buildActivity(HandleResultPayWithUSSDActivity.class, opened)
                .setup().get();
        assertFalse("the result page shows no hint",
                ((TextView) result.findViewById(ViewIds.atubd_hint_tv)).getText().toString().isEmpty());
        assertFalse("the result page's button has no text", result.mSubmitBtn.textView.getText().toString().isEmpty());

        Touch.tapAndIdle(result.mSubmitBtn);
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.galviza.jalrevo.ui.activity.HomeActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
