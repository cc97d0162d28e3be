package com.galviza.jalrevo.valrebex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxDepositFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member saves money in the flexible cash box: types an amount, agrees to the terms and confirms; an amount
 * under the page's minimum is refused with the limits shown, an amount within them is placed as the deposit order and
 * handed to the cash box cashier preview.
 */
@RunWith(HostTestRunner.class)
public class CashBoxDepositWithdrawActivityTest {

    private static final String CREATE_ORDER = "/api/finance-saving-product/cash/saving/createCashOrder";
    private static final String LIMITS = "/api/finance-saving-product/cash/saving/getCashBoxBeforeOrder";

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
    public void aDepositUnderTheMinimumIsRefusedAndOneWithinTheLimitsOpensTheCashierPreview() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CREATE_ORDER, "{\"respCode\":\"00000000\",\"data\":{\"principal\":150000,\"orderId\":\"CB2024001\"}}")
                .answer(LIMITS, "{\"respCode\":\"00000000\",\"data\":{\"buyMinLimit\":100000,\"buyMaxLimit\":50000000}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent deposit = new Intent(app, CashBoxDepositWithdrawActivity.class).putExtra("cash_box_type", 1);
        Activity screen = Robolectric.buildActivity(CashBoxDepositWithdrawActivity.class, deposit).setup().get();
        CashBoxDepositFragment page = (CashBoxDepositFragment) ((CashBoxDepositWithdrawActivity) screen)
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CashBoxDepositFragment).findFirst().get();
        LocalGateway.await("the page's limits did not arrive", () -> page.getCashBoxBeforeOrderConfig() != null);

        ((EditText) screen.findViewById(ViewIds.mm_et_amount)).setText("500");
        ((CheckBox) screen.findViewById(ViewIds.mm_cb_agree)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(ViewIds.mm_btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("an amount under the minimum was ordered", gateway.requests.contains(CREATE_ORDER));
        TextView limits = screen.findViewById(ViewIds.summary);
        assertEquals(View.VISIBLE, limits.getVisibility());
        assertTrue("the limits are not shown: " + limits.getText(), limits.getText().toString().contains("1,000"));

        ((EditText) screen.findViewById(ViewIds.mm_et_amount)).setText("1500");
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

    @Test
    public void backOnTheDepositScreenOpenedFromTheCampaignOpensTheCashBox() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent deposit = new Intent(app, CashBoxDepositWithdrawActivity.class).putExtra("cash_box_type", 1)
                .putExtra("from_activity", true);
        Activity screen = Robolectric.buildActivity(CashBoxDepositWithdrawActivity.class, deposit).setup().get();
        screen.onBackPressed();

        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && !CashBoxMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertNotNull("back did not open the cash box", next);
        assertTrue("the deposit screen stayed open", screen.isFinishing());
    }
}
