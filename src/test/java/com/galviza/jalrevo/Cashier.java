package com.galviza.jalrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity;
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoPinFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared cashier a job's page opens, paid as a member pays: the gateway's calculation offers the wallet balance,
 * the member taps Pay, the pay answer asks for the PIN, the member types 1234 on the PIN check's keypad and the
 * check's answer says the order is paid.
 */
public final class Cashier {

    public static final String CALC = "/api/cfront/cashier/defaultCalcOfPaymentMethod";
    public static final String PAY = "/api/cfront/pay/v2/payByOrderNo";
    /** The PIN check: the new cashier desk's trans types check through the cashier's path, the others through cfront's. */
    public static final String CHECK = "/api/cfront/pay/reqCheckPay";
    public static final String CHECK_NEW_DESK = "/api/cashier/pay/reqCheckPay";

    private Cashier() {
    }

    /**
     * Follows the cashier the page started and pays its order of the amount; the check answers with the order's
     * businessData and orderData (JSON objects). Returns the intent of the page that opens next, the result page.
     */
    @SuppressWarnings("unchecked")
    public static Intent pay(LocalGateway gateway, Intent cashier, long amount, String businessData, String orderData)
            throws Exception {
        String orderNo = cashier.getStringExtra("mOrderNo");
        gateway.answer(CALC, "{\"respCode\":\"00000000\",\"data\":{\"paymentMethodList\":[{\"payType\":1,"
                        + "\"senderAccountType\":1,\"accountId\":\"W1\",\"showName\":\"Balance\",\"availableBalance\":5000000,"
                        + "\"enable\":true,\"defaultMethodFlag\":true,\"showInPreview\":true}],\"calculationDto\":{\"orderAmount\":"
                        + amount + ",\"payAmount\":" + amount + "}}}")
                .answer(PAY, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"" + orderNo + "\",\"flag\":true,"
                        + "\"payId\":\"PAY1\",\"verifyMethod\":7}}");
        CoreCashierPreviewActivity page = (CoreCashierPreviewActivity) Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(cashier.getComponent().getClassName()), cashier).setup().get();
        gateway.awaitOverTime(() -> page.calcResult != null && page.selectedPaymentMethod != null);

        Touch.clickPastTapGuard(page.getTvConfirmBtn());
        gateway.awaitOverTime(() -> gateway.requests.contains(PAY));
        JsonObject pay = JsonParser.parseString(gateway.bodies.get(PAY)).getAsJsonObject();
        assertEquals(orderNo, pay.get("orderNo").getAsString());
        assertEquals(amount, pay.get("amount").getAsLong());

        return pin(gateway, orderNo, businessData, orderData);
    }

    /**
     * Follows the PIN check a cashier started for the order (its pay answer said payId PAY1): the member types 1234 on
     * its keypad and the check answers that the order is paid, with its businessData and orderData (JSON objects).
     * Returns the intent of the page that opens next, the result page.
     */
    public static Intent pin(LocalGateway gateway, String orderNo, String businessData, String orderData)
            throws Exception {
        String checked = "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"" + orderNo + "\",\"flag\":false,"
                + "\"payId\":\"PAY1\",\"payStatus\":1,\"payStatusDesc\":\"Successful\",\"businessData\":"
                + new JsonPrimitive(businessData) + ",\"orderData\":" + new JsonPrimitive(orderData) + "}}";
        gateway.answer(CHECK, checked).answer(CHECK_NEW_DESK, checked);
        gateway.awaitOverTime(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent verify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayVerificationActivity.class.getName(), verify.getComponent().getClassName());
        PayVerificationActivity check = Robolectric.buildActivity(PayVerificationActivity.class, verify).setup().get();
        gateway.awaitOverTime(() -> check.getCurrentFragment() instanceof CheckJalreVoPinFragment
                && ((CheckJalreVoPinFragment) check.getCurrentFragment()).getMKeyboardGrid() != null);
        ViewGroup keypad = ((CheckJalreVoPinFragment) check.getCurrentFragment()).getMKeyboardGrid();
        // The keypad's keys are 1 to 9, then 0 and delete: its first four keys type 1234.
        for (int key : new int[] {0, 1, 2, 3}) {
            keypad.getChildAt(key).performClick();
        }
        gateway.awaitOverTime(() -> gateway.requests.contains(CHECK) || gateway.requests.contains(CHECK_NEW_DESK));
        JsonObject verified = JsonParser.parseString(gateway.bodies.getOrDefault(CHECK, gateway.bodies.get(CHECK_NEW_DESK)))
                .getAsJsonObject();
        assertEquals(orderNo, verified.get("orderNo").getAsString());
        assertEquals("PAY1", verified.get("payId").getAsString());
        assertNotNull("the PIN was not sent", verified.get("verifyCode"));

        gateway.awaitOverTime(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
