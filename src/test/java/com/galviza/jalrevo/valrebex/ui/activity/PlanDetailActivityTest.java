package com.galviza.jalrevo.valrebex.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.valrebex.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens a running fixed-term plan (as the auto-renew pop-up opens it: the plan's order and "r1"):
 * the screen loads the plan and shows its renewal row, when and how much it pays out, and how often it has renewed.
 */
@RunWith(HostTestRunner.class)
public class PlanDetailActivityTest {

    private static final String DETAIL = "/api/finance-saving-product/fixed/saving/getPlanDetail";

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
    public void aRunningPlanShowsItsPayoutAndRenewals() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"productId\":3,\"productName\":\"Fixed 90\",\"orderId\":\"FX-1\","
                        + "\"principal\":1000000,\"earning\":50000,\"totalPayback\":1050000,\"maturityDate\":1798804800000,"
                        + "\"planStatus\":2,\"renewDepositNum\":0}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, PlanDetailActivity.class).putExtra("orderNo", "FX-1").putExtra("transType", "r1");
        PlanDetailActivity activity = Robolectric.buildActivity(PlanDetailActivity.class, open).setup().get();
        LinearLayout renewal = activity.findViewById(R.id.autoRenewalContainer);
        await(() -> renewal.getChildCount() > 0);
        assertTrue("the plan was not asked for: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());

        // The renewal row, the payout tip of a running plan, and the renewal count.
        assertEquals(3, renewal.getChildCount());
        assertEquals(View.VISIBLE, activity.getSwitchView().getVisibility());
        String tip = ((TextView) renewal.getChildAt(1)).getText().toString();
        assertTrue(tip, tip.contains("10,500") && tip.contains("will be paid to your") && tip.endsWith("01 Jan 2027"));
    }

    @Test
    public void breakingAPlanOpensTheBreakPreview() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"productId\":3,\"productName\":\"Fixed 90\",\"orderId\":\"FX-2\","
                        + "\"principal\":1000000,\"earning\":50000,\"totalPayback\":1050000,\"maturityDate\":1798804800000,"
                        + "\"planStatus\":2,\"renewDepositNum\":0,\"showBreak\":true}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, PlanDetailActivity.class).putExtra("orderNo", "FX-2");
        PlanDetailActivity activity = Robolectric.buildActivity(PlanDetailActivity.class, open).setup().get();
        TextView breakRow = activity.findViewById(ViewIds.btnPlanBreak);
        await(() -> breakRow.getText() instanceof Spanned && breakRow.getVisibility() == View.VISIBLE);
        assertEquals("I Want to Break My Fixed Savings Plan", breakRow.getText().toString());
        Spanned text = (Spanned) breakRow.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(breakRow);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PlanBreakPreDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("FX-2", preview.getStringExtra("orderNo"));
    }
}
