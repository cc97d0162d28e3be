package com.galviza.jalrevo.valrebex.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.StringIds;

import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity;
import com.galviza.jalrevo.valrebex.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member breaks a fixed-term plan early: the break preview (as the plan's links open it, with the plan's
 * order) shows what the plan pays back; breaking it, for a member without a cash box, creates the withdraw order for
 * the plan and hands the payback to the cash box cashier; paid there with the PIN, the break result page shows the
 * paid cash order.
 */
@RunWith(HostTestRunner.class)
public class PlanBreakPreDetailActivityTest {

    private static final String PREVIEW = "/api/finance-saving-product/v2/fixed/saving/getWithdrawOrderPreview";
    private static final String NEWCOMER = "/api/postpay-virtual-bank/v1/postpay/account/isCashBoxNewcomer";
    private static final String WITHDRAW = "/api/finance-saving-product/fixed/saving/createWithdrawOrder";
    private static final String DETAIL = "/api/finance-saving-product/fixed/saving/getWithdrawOrderDetail";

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
    public void breakingThePlanOrdersTheWithdrawalAndOpensTheCashierWithThePayback() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PREVIEW, "{\"respCode\":\"00000000\",\"data\":{\"productId\":3,\"productName\":\"Fixed 90\",\"orderId\":\"FX-1\","
                        + "\"principal\":1000000,\"earning\":50000,\"realEarning\":10000,\"lostInterest\":40000,"
                        + "\"totalPayback\":1010000,\"maturityDate\":1798761600000,\"interestSwitchStatus\":0}}")
                .answer(NEWCOMER, "{\"respCode\":\"00000000\",\"data\":{\"cashBoxMemberStatus\":false}}")
                .answer(WITHDRAW, "{\"respCode\":\"00000000\",\"data\":{\"cashOrderId\":\"CO-9\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, PlanBreakPreDetailActivity.class).putExtra("orderNo", "FX-1");
        PlanBreakPreDetailActivity activity = Robolectric.buildActivity(PlanBreakPreDetailActivity.class, open).setup().get();
        await(() -> activity.getProduct() != null);
        assertNotNull("the break preview was not loaded: " + gateway.requests, activity.getProduct());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mm_break_fee).getVisibility());
        assertTrue(activity.getInfoLayout().getChildCount() >= 6);

        // The member takes a moment before tapping to break the plan (the screen's second button; taps within half a
        // second of another are ignored).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.tap(activity.findViewById(R.id.mm_cancel_button));
        await(() -> gateway.requests.contains(WITHDRAW));
        assertTrue("no withdraw order: " + gateway.requests, gateway.requests.contains(WITHDRAW));
        assertEquals("FX-1", new JSONObject(gateway.bodies.get(WITHDRAW)).getString("orderId"));

        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertNotNull(cashier);
        assertEquals(CashBoxPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("CO-9", cashier.getStringExtra("mOrderNo"));
        assertEquals(1010000, cashier.getLongExtra("mOrderAmount", 0));
        assertEquals("r2", cashier.getStringExtra("mTransType"));

        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"payStatus\":1,\"amount\":1010000,"
                + "\"completionTime\":1798761600000,\"orderId\":\"CO-9\",\"transType\":\"r2\"}}");
        Intent paid = Cashier.pay(gateway, cashier, 1010000, "{\"payStatus\":\"1\"}", "{\"orderNo\":\"CO-9\"}");
        // This cashier pays by itself once its calculation is in, so the member's tap on Pay may ask for the PIN again.
        if (PayVerificationActivity.class.getName().equals(paid.getComponent().getClassName())) {
            gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
            paid = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(WelvaRoOrderForBreakResultActivity.class.getName(), paid.getComponent().getClassName());
        WelvaRoOrderForBreakResultActivity result =
                Robolectric.buildActivity(WelvaRoOrderForBreakResultActivity.class, paid).setup().get();
        await(() -> result.getContentLayout().getChildCount() > 0);
        assertTrue("the break result asked nothing: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertEquals(result.getString(StringIds.mm_transaction_completed),
                result.getResultHeader().getOrderStatusTv().getText().toString());
        assertTrue("the paid cash order is not shown", shows(result.getContentLayout(), "CO-9"));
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
