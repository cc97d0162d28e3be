package com.galviza.jalrevo.valrebex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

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
 * A signed-in member saves money in the flexible cash box: types an amount, agrees to the terms and confirms; the app
 * places the deposit order and hands it to the cash box cashier preview.
 */
@RunWith(HostTestRunner.class)
public class CashBoxDepositWithdrawActivityTest {

    private static final String CREATE_ORDER = "/api/finance-saving-product/cash/saving/createCashOrder";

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
    public void confirmingADepositPlacesTheOrderAndOpensTheCashierPreview() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CREATE_ORDER, "{\"respCode\":\"00000000\",\"data\":{\"principal\":150000,\"orderId\":\"CB2024001\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent deposit = new Intent(app, CashBoxDepositWithdrawActivity.class).putExtra("cash_box_type", 1);
        Activity screen = Robolectric.buildActivity(CashBoxDepositWithdrawActivity.class, deposit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) screen.findViewById(ViewIds.mm_et_amount)).setText("1500");
        ((CheckBox) screen.findViewById(ViewIds.mm_cb_agree)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(ViewIds.mm_btn_confirm).performClick();

        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && !CashBoxPreviewActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertTrue("no deposit order was placed: " + gateway.requests, gateway.requests.contains(CREATE_ORDER));
        JSONObject body = new JSONObject(gateway.bodies.get(CREATE_ORDER));
        assertEquals(150000L, body.getLong("principal"));
        assertNotNull("the cashier preview did not open", next);
        assertEquals("CB2024001", next.getStringExtra("mOrderNo"));
        assertEquals(150000L, next.getLongExtra("mOrderAmount", -1));
        assertEquals("t5", next.getStringExtra("mTransType"));
    }
}
