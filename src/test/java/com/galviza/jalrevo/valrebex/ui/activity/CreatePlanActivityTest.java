package com.galviza.jalrevo.valrebex.ui.activity;

import static com.galviza.jalrevo.Touch.tap;
import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.valrebex.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens a fixed-term savings plan: the product's terms arrive, the member types the amount and taps
 * Next; the app places the plan order (product, amount in kobo, days, state, plan name) and opens the plan preview,
 * whose Pay stays off until the member agrees to the terms; Pay then opens the plan's cashier, and paid there with the
 * PIN, the plan's order detail shows the paid plan.
 */
@RunWith(HostTestRunner.class)
public class CreatePlanActivityTest {

    private static final String BEFORE_ORDER = "/api/finance-saving-product/fixed/saving/getBeforeOrder";
    private static final String CREATE_ORDER = "/api/finance-saving-product/fixed/saving/createOrder";
    private static final String DETAIL = "/api/finance-saving-product/fixed/saving/getOrderDetail";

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
    public void nextPlacesThePlanOrderAndOpensItsDetail() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        gateway.answer(BEFORE_ORDER, "{\"respCode\":\"00000000\",\"data\":{\"memberBalance\":5000000,\"cashBoxBalance\":0,"
                        + "\"productId\":7,\"durationDay\":30,\"maxDurationDay\":30,\"startDate\":" + now + ",\"endDate\":"
                        + (now + 30L * 86400000L) + ",\"defaultStateInfo\":{\"stateCode\":\"LA\",\"stateName\":\"Lagos\"},"
                        + "\"buyMinLimit\":100000,\"buyMaxLimit\":10000000}}")
                .answer(CREATE_ORDER, "{\"respCode\":\"00000000\",\"data\":{\"productId\":7,\"orderId\":\"FS1\","
                        + "\"goal\":\"Rent\",\"principal\":200000,\"durationDay\":30}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent plan = new Intent(app, CreatePlanActivity.class)
                .putExtra("product_id", 7L).putExtra("duration_day", 30L).putExtra("plan_name", "Rent");
        CreatePlanActivity screen = Robolectric.buildActivity(CreatePlanActivity.class, plan).setup().get();
        for (int i = 0; i < 300 && screen.getBeforeOrder() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull("the product's terms did not arrive: " + gateway.requests, screen.getBeforeOrder());

        screen.binding.etAmount.setText("2000");
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        tap(screen.binding.btnNext);

        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && !DetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertTrue("no plan order was placed: " + gateway.requests, gateway.requests.contains(CREATE_ORDER));
        JSONObject body = new JSONObject(gateway.bodies.get(CREATE_ORDER));
        assertEquals(7L, body.getLong("productId"));
        assertEquals(200000L, body.getLong("principal"));
        assertEquals(30L, body.getLong("durationDay"));
        assertEquals("LA", body.getString("stateCode"));
        assertEquals("Rent", body.getString("goal"));
        assertNotNull("the order detail did not open", next);

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        LocalGateway.await("the plan preview has no Pay", () -> detail.findViewById(R.id.loadingView) != null);
        TextView pay = detail.findViewById(R.id.loadingView);
        assertEquals("Pay", pay.getText().toString());
        assertFalse("Pay is on before the terms are agreed to", pay.isEnabled());

        // The member agrees to the terms last, then pays.
        shadowOf(app).clearNextStartedActivities();
        tapAndIdle(detail.findViewById(R.id.rightTextView));
        assertTrue("Pay stays off with the terms agreed to", pay.isEnabled());
        tapAndIdle(pay);
        LocalGateway.await("Pay opened nothing", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertEquals(WelvaRoPreviewActivity.class.getName(), cashier.getComponent().getClassName());

        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"FS1\",\"payStatus\":1,"
                + "\"amount\":200000,\"productName\":\"Rent\",\"durationDay\":30}}");
        Intent paid = Cashier.pay(gateway, cashier, 200000, "{\"payStatus\":\"1\"}", "{\"orderNo\":\"FS1\"}");
        assertEquals(DetailActivity.class.getName(), paid.getComponent().getClassName());
        DetailActivity paidPlan = Robolectric.buildActivity(DetailActivity.class, paid).setup().get();
        LocalGateway.await("the paid plan is not shown", () -> paidPlan.findViewById(R.id.mm_fixed_plan_info_status) != null
                && ((TextView) paidPlan.findViewById(R.id.mm_fixed_plan_info_status)).length() > 0);
        assertEquals(paidPlan.getString(R.string.mm_transaction_completed),
                ((TextView) paidPlan.findViewById(R.id.mm_fixed_plan_info_status)).getText().toString());
        assertEquals("Rent", ((TextView) paidPlan.findViewById(R.id.mm_fixed_plan_info_product_name)).getText().toString());
    }
}
