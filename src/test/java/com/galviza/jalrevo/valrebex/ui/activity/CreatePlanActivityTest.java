package com.galviza.jalrevo.valrebex.ui.activity;

import static com.galviza.jalrevo.Touch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
 * A signed-in member opens a fixed-term savings plan: the product's terms arrive, the member types the amount and taps
 * Next; the app places the plan order (product, amount in kobo, days, state, plan name) and opens the order detail,
 * whose Pay opens the plan's payment preview.
 */
@RunWith(HostTestRunner.class)
public class CreatePlanActivityTest {

    private static final String BEFORE_ORDER = "/api/finance-saving-product/fixed/saving/getBeforeOrder";
    private static final String CREATE_ORDER = "/api/finance-saving-product/fixed/saving/createOrder";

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
        LocalGateway.await("the plan preview has no Pay",
                () -> detail.findViewById(com.galviza.jalrevo.valrebex.R.id.loadingView) != null);
        shadowOf(app).clearNextStartedActivities();
        detail.findViewById(com.galviza.jalrevo.valrebex.R.id.loadingView).performClick();
        LocalGateway.await("Pay opened nothing", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WelvaRoPreviewActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
