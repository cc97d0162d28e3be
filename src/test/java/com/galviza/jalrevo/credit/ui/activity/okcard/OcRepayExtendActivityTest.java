package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Extend a repayment: a signed-in member opens the extension page of a bill; the page shows what the extension
 * costs as the gateway reckons it, and submitting creates the extension order and opens its preview.
 */
@RunWith(HostTestRunner.class)
public class OcRepayExtendActivityTest {

    private static final String EXTENSION = "/api/cfront/okcard/query/extension/repayment/info";
    private static final String ORDER = "/api/cfront/okcard/v2/createOrder";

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
    public void theExtensionCostIsShownAndSubmittingOpensItsPreview() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(EXTENSION, "{\"respCode\":\"00000000\",\"data\":{\"billId\":88,\"cardNo\":\"OC-1001\","
                        + "\"orderNo\":\"BILL-88\",\"extensionTag\":1,\"extensionAmount\":50000,\"extensionServiceFee\":2500,"
                        + "\"penalty\":0,\"extensionDownPaymentPrincipal\":40000,\"extensionLastPrincipal\":160000}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"EXT-5\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, OcRepayExtendActivity.class).putExtra("oc_extend_bill_id", 88L);
        OcRepayExtendActivity page = Robolectric.buildActivity(OcRepayExtendActivity.class, open).setup().get();
        Button pay = page.findViewById(ViewIds.oc_extend_bt);
        await(() -> pay.getText().length() > 0);
        assertTrue(pay.getText().toString(), pay.getText().toString().matches("Pay extension fee \\D*500(\\.00)?"));
        assertTrue(pay.isEnabled());
        assertTrue(((TextView) page.findViewById(ViewIds.extend_fee_tv)).getText().toString().contains("25.00"));

        clickPastTapGuard(page.findViewById(ViewIds.atuoeb_submit));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        JSONObject body = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals(50000L, body.getLong("amount"));
        assertEquals("OC-1001", body.getString("cardNo"));
        assertEquals("88", body.getString("billId"));
        assertEquals("l4", body.getString("transType"));
        assertEquals(12, body.getInt("operateType"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OcRepayExtendPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(50000L, next.getLongExtra("ok_card_repay_amount", 0));
        assertEquals(88L, next.getLongExtra("ok_card_repay_bill_id", 0));
        assertEquals("EXT-5", next.getStringExtra("ok_card_repay_order_no"));
    }
}
