package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.credit.R;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The result of a repayment by instalments: once the order is paid, the page asks for the spread plan and shows the
 * next payment (the plan's second entry), its due date and the number of plans.
 */
@RunWith(HostTestRunner.class)
public class OcRepayResultActivityTest {

    private static final String DETAIL = "/api/cfront/okcard/queryDetail";
    private static final String PLAN = "/api/cfront/okcard/repayment/queryByOrderNo";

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
    public void aPaidRepaymentWithThreePlansShowsTheNextPaymentAndStaysOpen() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long day = 24L * 3600 * 1000;
        JSONArray plans = new JSONArray();
        for (int term = 1; term <= 3; term++) {
            plans.put(new JSONObject().put("currentTerm", term).put("currentAmountSum", 215000 - 5000 * term)
                    .put("repaymentDateStamp", 1767225600000L + 30 * day * term));
        }
        String extension = new JSONObject().put("spreadInfoDto",
                new JSONObject().put("spreadRepaymentPlanList", plans)).toString();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"RP-66120\",\"status\":1,\"payType\":1}}")
                .answer(PLAN, new JSONObject().put("respCode", "00000000").put("data",
                        new JSONObject().put("orderId", "RP-66120").put("extensionInfo", extension)).toString())
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, OcRepayResultActivity.class).putExtra("orderNo", "RP-66120").putExtra("payStatus", "1");
        OcRepayResultActivity page = Robolectric.buildActivity(OcRepayResultActivity.class, open).setup().get();
        View card = page.findViewById(R.id.upcoming_payment_cl);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return card.getVisibility() == View.VISIBLE;
        });
        assertTrue(gateway.requests.toString(), gateway.requests.contains(PLAN));
        assertEquals("₦2,050.00", ((TextView) page.findViewById(R.id.coming_payment_amount_tv)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.coming_due_date_tv)).getText().toString().contains("Mar"));
        assertTrue(((TextView) page.findViewById(R.id.repayment_plan_tv)).getText().toString().contains("3"));
        assertFalse(page.isFinishing());

        // A plan of one entry has no next payment: the card stays hidden.
        String single = new JSONObject().put("spreadInfoDto", new JSONObject().put("spreadRepaymentPlanList",
                new JSONArray().put(plans.get(0)))).toString();
        gateway.answer(PLAN, new JSONObject().put("respCode", "00000000").put("data",
                new JSONObject().put("orderId", "RP-66121").put("extensionInfo", single)).toString());
        gateway.requests.clear();
        open.putExtra("orderNo", "RP-66121");
        OcRepayResultActivity once = Robolectric.buildActivity(OcRepayResultActivity.class, open).setup().get();
        await(() -> gateway.requests.contains(PLAN));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(View.GONE, once.findViewById(R.id.upcoming_payment_cl).getVisibility());
    }
}
