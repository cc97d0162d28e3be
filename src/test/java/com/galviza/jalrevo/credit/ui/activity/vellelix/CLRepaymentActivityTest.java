package com.galviza.jalrevo.credit.ui.activity.vellelix;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.credit.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Repay a cash loan: a signed-in member opens the repayment trial page of a loan, which asks the gateway for the
 * current bill and offers its unpaid total; the member types a part of it and confirms, and the app creates the
 * repayment order for that amount and that loan and opens the repayment preview (the cashier step) with it.
 */
@RunWith(HostTestRunner.class)
public class CLRepaymentActivityTest {

    private static final String BILL = "/api/flexi-service/velleLix/query/current/repayment_plan";
    private static final String EXIT = "/api/flexi-service/v1/flexi/query/queryRepaymentConfig";
    private static final String ORDER = "/api/cfront/velleLix/rePayment/createOrder";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /** The router keeps the application it was first started with; it starts screens from this test's application. */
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
    public void confirmingTheTypedAmountCreatesTheLoansRepaymentOrderAndOpensThePreview() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        CLRepaymentActivity repay = open(app);
        EditText amount = repay.findViewById(R.id.input_amount);
        JSONObject asked = new JSONObject(gateway.bodies.get(BILL));
        assertEquals(31L, asked.getLong("billId"));
        assertEquals("LN-2024", asked.getString("loanNo"));

        amount.setText("2000");
        clickPastTapGuard(repay.findViewById(R.id.tv_confirm));
        await(() -> gateway.requests.contains(ORDER) && shadowOf(app).peekNextStartedActivity() != null);

        assertTrue("no repayment order was asked for: " + gateway.requests, gateway.requests.contains(ORDER));
        JSONObject body = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals(200000L, body.getLong("amount"));
        assertEquals(2, body.getInt("operateType"));
        JSONObject extension = new JSONObject(body.getString("extensionInfo"));
        assertEquals("LN-2024", extension.getString("loanNo"));
        assertEquals(false, extension.getBoolean("repayAllFlag"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CLRepaymentPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(200000L, next.getLongExtra("cl_repay_amount", 0));
        assertEquals("RO-31", next.getStringExtra("cl_repay_order_no"));
    }

    /** More than the loan's unpaid total is refused on the page: the member is told the most and no order is made. */
    @Test
    public void moreThanTheUnpaidTotalIsRefusedWithoutAnOrder() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        CLRepaymentActivity repay = open(app);
        EditText amount = repay.findViewById(R.id.input_amount);

        amount.setText("6000");
        clickPastTapGuard(repay.findViewById(R.id.tv_confirm));
        await(() -> ShadowToast.getLatestToast() != null);

        assertNotNull("the member was not told the most", ShadowToast.getLatestToast());
        assertTrue(toastText(), toastText().startsWith("max repaid amount is"));
        assertFalse("an order was made for more than is owed", gateway.requests.contains(ORDER));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Less than the page's minimum is refused on the page: the tip tells the least, Repay stays off, no order is made. */
    @Test
    public void lessThanTheMinimumIsRefusedWithoutAnOrder() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        CLRepaymentActivity repay = open(app);
        EditText amount = repay.findViewById(R.id.input_amount);

        amount.setText("50");
        tapAndIdle(repay.findViewById(R.id.btn_repay));

        assertEquals(View.VISIBLE, repay.getTipsTv().getVisibility());
        assertTrue(repay.getTipsTv().getText().toString(), repay.getTipsTv().getText().toString().contains("100"));
        assertFalse(repay.findViewById(R.id.btn_repay).isEnabled());
        assertFalse("an order was made for less than the minimum", gateway.requests.contains(ORDER));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Opened to repay the whole loan, the page locks the amount to the unpaid total and makes no order until Repay. */
    @Test
    public void repayingTheWholeLoanWaitsForTheMembersRepay() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILL, "{\"respCode\":\"00000000\",\"data\":{\"loanNo\":\"LN-2024\",\"unpaidAmount\":500000,"
                        + "\"unpaidPrincipal\":450000,\"unpaidInterest\":50000,\"extensionTag\":0}}")
                .answer(EXIT, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"RO-31\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent open = new Intent(app, CLRepaymentActivity.class)
                .putExtra("cl_repayment_loan_no", "LN-2024")
                .putExtra("cl_repayment_bill_id", "31")
                .putExtra("cl_repay_scope_flag", "cl_repay_all_loan");
        CLRepaymentActivity repay = Robolectric.buildActivity(CLRepaymentActivity.class, open).setup().get();
        EditText amount = repay.findViewById(R.id.input_amount);
        await(() -> amount.getText().length() > 0);
        assertFalse("the amount was not locked", amount.isEnabled());
        for (int i = 0; i < 20 && !gateway.requests.contains(ORDER); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertFalse("an order was made before the member tapped Repay", gateway.requests.contains(ORDER));
        assertNull(shadowOf(app).getNextStartedActivity());

        clickPastTapGuard(repay.findViewById(R.id.btn_repay));
        await(() -> gateway.requests.contains(ORDER) && shadowOf(app).peekNextStartedActivity() != null);
        JSONObject body = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals(500000L, body.getLong("amount"));
        assertTrue(new JSONObject(body.getString("extensionInfo")).getBoolean("repayAllFlag"));
    }

    /** The extension's cashier asks for payment methods for the same payee account as its fee preview. */
    @Test
    public void theExtensionCashierUsesOnePayeeAccountType() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        String methods = "/api/cfront/account/queryDefaultMethod";
        gateway.answer(methods, "{\"respCode\":\"00000000\",\"data\":{}}").start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent open = new Intent(app, CLRepaymentExtendPreviewActivity.class)
                .putExtra("cl_repay_amount", 50000L).putExtra("cl_repay_order_no", "EXT-31");
        CLRepaymentExtendPreviewActivity cashier =
                Robolectric.buildActivity(CLRepaymentExtendPreviewActivity.class, open).setup().get();
        await(() -> gateway.bodies.containsKey(methods));

        assertEquals(cashier.buildPreviewRequest("1").payeeAccountType,
                new JSONObject(gateway.bodies.get(methods)).getString("payeeAccountType"));
    }

    /** Opens the repayment trial page of loan LN-2024 (bill 31, 5,000 unpaid) once it shows the unpaid total. */
    private CLRepaymentActivity open(BaseApplication app) throws Exception {
        gateway.answer(BILL, "{\"respCode\":\"00000000\",\"data\":{\"loanNo\":\"LN-2024\",\"unpaidAmount\":500000,"
                        + "\"unpaidPrincipal\":450000,\"unpaidInterest\":50000,\"extensionTag\":0}}")
                .answer(EXIT, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"RO-31\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent open = new Intent(app, CLRepaymentActivity.class)
                .putExtra("cl_repayment_loan_no", "LN-2024")
                .putExtra("cl_repayment_bill_id", "31");
        CLRepaymentActivity repay = Robolectric.buildActivity(CLRepaymentActivity.class, open).setup().get();
        EditText amount = repay.findViewById(R.id.input_amount);
        await(() -> amount.getText().length() > 0);
        assertTrue("the page did not offer the unpaid total: " + amount.getText(),
                amount.getText().toString().startsWith("5,000"));
        return repay;
    }

    /** The app's toasts show their text in the message view of the toast's own layout. */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
