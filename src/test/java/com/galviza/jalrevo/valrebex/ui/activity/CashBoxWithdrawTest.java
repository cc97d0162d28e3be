package com.galviza.jalrevo.valrebex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.ui.activity.FinancialWithdrawalPreviewActivity;
import com.galviza.jalrevo.valrebex.R;
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxWithdrawFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A member takes money out of the flexible cash box: the amount is checked against the withdrawal limits the server
 * gives, and an amount within them is ordered and goes on to the withdrawal preview, which pays it out; the cash box
 * result page then shows the withdrawal order.
 */
@RunWith(HostTestRunner.class)
public class CashBoxWithdrawTest {

    private static final String CONFIG = "/api/finance-saving-product/cash/saving/getCashBoxBeforeOrder";
    private static final String WITHDRAW = "/api/finance-saving-product/cash/saving/createWithdrawalCashBoxOrder";
    private static final String CALC = "/api/cfront/cashier/defaultCalcOfWithdrawal";
    private static final String PAY = "/api/cfront/account/withdrawalByOrderNo";
    private static final String DETAIL = "/api/finance-saving-product/cash/saving/cashBoxWithdrawalOrderDetails";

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
        CashBoxWithdrawFragment page = (CashBoxWithdrawFragment) ((CashBoxDepositWithdrawActivity) screen)
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CashBoxWithdrawFragment).findFirst().get();
        LocalGateway.await("the withdrawal limits did not arrive", () -> page.getCashBoxConfig() != null);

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

        // The preview calculates the withdrawal to the wallet and pays it out; the cash box result page shows the order.
        gateway.answer(CALC, "{\"respCode\":\"00000000\",\"data\":{\"calculationDto\":{\"payAmount\":150000,"
                        + "\"cacheKey\":\"K1\"},\"receiveMethodDtoList\":[{\"receiveAccountType\":\"1\",\"accountId\":\"W1\","
                        + "\"receiveType\":\"1\"}]}}")
                .answer(PAY, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CB-W1\",\"payStatus\":1}}")
                .answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"operateName\":\"Withdraw\",\"paymentAmount\":150000,"
                        + "\"fee\":0,\"payerBank\":\"Cash Box\",\"transactionId\":\"TX-CB-W1\",\"createDate\":1798761600000}}");
        Robolectric.buildActivity(FinancialWithdrawalPreviewActivity.class, preview).setup();
        LocalGateway.await("the result page did not open: " + gateway.requests,
                () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("CB-W1", new JSONObject(gateway.bodies.get(PAY)).getString("orderNo"));
        Intent paid = shadowOf(app).getNextStartedActivity();
        assertEquals(CashBoxOrderResultActivity.class.getName(), paid.getComponent().getClassName());
        CashBoxOrderResultActivity result = Robolectric.buildActivity(CashBoxOrderResultActivity.class, paid).setup().get();
        LocalGateway.await("the withdrawal order is not shown: " + gateway.requests,
                () -> shows(result.getPendingLayout(), "TX-CB-W1"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
