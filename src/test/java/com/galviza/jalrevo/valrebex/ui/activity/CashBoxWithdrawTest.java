package com.galviza.jalrevo.valrebex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.ui.activity.FinancialWithdrawalPreviewActivity;
import com.galviza.jalrevo.valrebex.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A member takes money out of the flexible cash box: the amount is checked against the withdrawal limits the server
 * gives, and an amount within them is ordered and goes on to the withdrawal preview.
 */
@RunWith(HostTestRunner.class)
public class CashBoxWithdrawTest {

    private static final String CONFIG = "/api/finance-saving-product/cash/saving/getCashBoxBeforeOrder";
    private static final String WITHDRAW = "/api/finance-saving-product/cash/saving/createWithdrawalCashBoxOrder";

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
    public void anAmountWithinTheLimitsIsOrderedAndOneAboveThemIsRefused() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"buyMinLimit\":10000,\"buyMaxLimit\":500000}}")
                .answer(WITHDRAW, "{\"respCode\":\"00000000\",\"data\":{\"principal\":150000,\"orderId\":\"CB-W1\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent withdraw = new Intent(app, CashBoxDepositWithdrawActivity.class).putExtra("cash_box_type", 2);
        Activity screen = Robolectric.buildActivity(CashBoxDepositWithdrawActivity.class, withdraw).setup().get();
        for (int i = 0; i < 300 && !gateway.requests.contains(CONFIG); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) screen.findViewById(R.id.et_amount)).setText("6000");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView error = screen.findViewById(R.id.tv_amount_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("an amount above the limit was ordered", gateway.requests.contains(WITHDRAW));

        ((EditText) screen.findViewById(R.id.et_amount)).setText("1500");
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        screen.findViewById(R.id.confirm_btn).performClick();
        for (int i = 0; i < 300 && !gateway.requests.contains(WITHDRAW); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no withdrawal was ordered: " + gateway.requests, gateway.requests.contains(WITHDRAW));
        assertEquals(150000L, new JSONObject(gateway.bodies.get(WITHDRAW)).getLong("principal"));

        LocalGateway.await("the withdrawal preview did not open",
                () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(FinancialWithdrawalPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }
}
