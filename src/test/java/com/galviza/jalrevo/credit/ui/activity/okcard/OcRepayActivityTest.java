package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
 * Repay the credit line: a signed-in member opens the repay trial page of a card, which asks the gateway for the bill
 * and offers its outstanding total; the member types the amount to repay and submits, and the app creates the repay
 * order and opens the repay preview (the cashier step) with it.
 */
@RunWith(HostTestRunner.class)
public class OcRepayActivityTest {

    private static final String BILL = "/api/cfront/okcard/query/ok_card/repayment/info";
    private static final String EXIT = "/api/flexi-service/v1/flexi/query/queryRepaymentConfig";
    private static final String ORDER = "/api/cfront/okcard/v2/createOrder";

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

    @Test
    public void submittingTheTypedAmountCreatesTheOrderAndOpensThePreview() throws Exception {
        BaseApplication app = open("{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"ORD-77\"}}");
        OcRepayActivity repay = Robolectric.buildActivity(OcRepayActivity.class, repayIntent(app)).setup().get();
        EditText amount = repay.findViewById(R.id.amount_input);
        await(() -> amount.getText().length() > 0);
        assertTrue("the page did not offer the outstanding total: " + amount.getText(),
                amount.getText().toString().startsWith("2,500"));

        amount.setText("1500");
        clickPastTapGuard(repay.findViewById(R.id.submit_btn));
        await(() -> gateway.requests.contains(ORDER) && shadowOf(app).peekNextStartedActivity() != null);

        assertTrue("no repay order was asked for: " + gateway.requests, gateway.requests.contains(ORDER));
        JSONObject body = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals(150000L, body.getLong("amount"));
        assertEquals("OC-1001", body.getString("cardNo"));
        assertEquals("88", body.getString("billId"));
        assertEquals(2, body.getInt("operateType"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OcRePayPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(150000L, next.getLongExtra("ok_card_repay_amount", 0));
        assertEquals("OC-1001", next.getStringExtra("ok_card_repay_card_no"));
        assertEquals("ORD-77", next.getStringExtra("ok_card_repay_order_no"));
    }

    @Test
    public void aRefusedOrderShowsTheServersMessageAndStaysOnThePage() throws Exception {
        BaseApplication app = open("{\"respCode\":\"CS000123\",\"respMsg\":\"Repayment is closed today\"}");
        OcRepayActivity repay = Robolectric.buildActivity(OcRepayActivity.class, repayIntent(app)).setup().get();
        EditText amount = repay.findViewById(R.id.amount_input);
        await(() -> amount.getText().length() > 0);

        clickPastTapGuard(repay.findViewById(R.id.submit_btn));
        await(() -> gateway.requests.contains(ORDER) && ShadowToast.getLatestToast() != null);

        assertEquals("Repayment is closed today", toastText());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(repay.isFinishing());
    }

    /** Less than the page's minimum is refused on the page: the warning shows, Repay stays off and no order is made. */
    @Test
    public void lessThanTheMinimumIsRefusedWithoutAnOrder() throws Exception {
        BaseApplication app = open("{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"ORD-77\"}}");
        OcRepayActivity repay = Robolectric.buildActivity(OcRepayActivity.class, repayIntent(app)).setup().get();
        EditText amount = repay.findViewById(R.id.amount_input);
        await(() -> amount.getText().length() > 0);

        amount.setText("50");
        tapAndIdle(repay.findViewById(R.id.submit_btn));

        assertEquals(View.VISIBLE, repay.getWarnTv().getVisibility());
        assertFalse(repay.findViewById(R.id.submit_btn).isEnabled());
        assertFalse("an order was made for less than the minimum", gateway.requests.contains(ORDER));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Repay by instalments: a bill the member may spread shows its instalment offer, and tapping it opens the
     * instalment repay page of that card and bill.
     */
    @Test
    public void theInstalmentOfferOpensTheInstalmentRepayPage() throws Exception {
        BaseApplication app = open(",\"spreadTag\":1,\"spreadMaxTerm\":3,\"predictEveryTermSpreadAmount\":85000", "{}");
        OcRepayActivity repay = Robolectric.buildActivity(OcRepayActivity.class, repayIntent(app)).setup().get();
        await(() -> repay.getCouponLayout().getVisibility() == View.VISIBLE);

        clickPastTapGuard(repay.getCouponLayout());
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OcInstallmentRepayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OC-1001", next.getStringExtra("oc_repay_card_no"));
        assertEquals(88L, next.getLongExtra("oc_repay_bill_id", 0));
    }

    /** Extend the repayment: on a bill that may be extended, the extension row opens the extension page of the bill. */
    @Test
    public void theExtensionRowOpensTheExtensionPage() throws Exception {
        BaseApplication app = open(",\"extensionTag\":1,\"extensionAmount\":50000", "{}");
        OcRepayActivity repay = Robolectric.buildActivity(OcRepayActivity.class, repayIntent(app)).setup().get();
        EditText amount = repay.findViewById(R.id.amount_input);
        await(() -> amount.getText().length() > 0);

        clickPastTapGuard(repay.findViewById(R.id.footer_ll));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OcRepayExtendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(88L, next.getLongExtra("oc_extend_bill_id", 0));
        assertEquals("12", next.getStringExtra("oc_repay_operate_type"));
    }

    private BaseApplication open(String orderAnswer) throws Exception {
        return open("", orderAnswer);
    }

    private BaseApplication open(String billFields, String orderAnswer) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILL, "{\"respCode\":\"00000000\",\"data\":{\"cardNo\":\"OC-1001\",\"id\":88,"
                        + "\"outstandingAmount\":250000,\"unpaidPrincipal\":240000,\"unpaidInterest\":10000,\"stauts\":1"
                        + billFields + "}}")
                .answer(EXIT, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(ORDER, orderAnswer)
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        return app;
    }

    private static Intent repayIntent(BaseApplication app) {
        return new Intent(app, OcRepayActivity.class)
                .putExtra("oc_repay_card_no", "OC-1001")
                .putExtra("oc_repay_bill_id", 88L);
    }

    /** The app's toasts show their text in the message view of the toast's own layout. */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
