package com.galviza.jalrevo.valrebex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.resources.ViewIds;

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
 * A member who won a cash box coupon in the campaign agrees to the terms and uses it: the app creates the coupon order
 * with the coupon's id and opens the cash box with the coupon's value and the order.
 */
@RunWith(HostTestRunner.class)
public class CashBoxCampaignMainActivityTest {

    private static final String THRESHOLD = "/api/scene-activity-product/cashbox/getThreshold";
    private static final String COUPON_ORDER = "/api/finance-saving-product/cash/saving/createCashCoupon";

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
    public void usingTheWonCouponOrdersItAndOpensTheCashBox() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(THRESHOLD, "{\"respCode\":\"00000000\",\"data\":{\"hasAccount\":true,\"opened\":true,"
                        + "\"couponId\":\"C9\",\"nominalValue\":50000}}")
                .answer(COUPON_ORDER, "{\"respCode\":\"00000000\",\"data\":{\"principal\":50000,\"paymentType\":1,"
                        + "\"orderId\":\"CO1\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Activity campaign = Robolectric.buildActivity(CashBoxCampaignMainActivity.class).setup().get();
        TextView couponAmount = campaign.findViewById(ViewIds.tvCouponAmount);
        for (int i = 0; i < 300 && couponAmount.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("the won coupon is not offered: " + gateway.requests, "₦500", couponAmount.getText().toString());
        View useCoupon = campaign.findViewById(ViewIds.saveNowForFreeAnimView);

        ((CheckBox) campaign.findViewById(ViewIds.ckProtocol)).setChecked(true);
        Thread.sleep(600);
        useCoupon.performClick();

        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && !CashBoxMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertTrue("no coupon order was created: " + gateway.requests, gateway.requests.contains(COUPON_ORDER));
        assertEquals("C9", new JSONObject(gateway.bodies.get(COUPON_ORDER)).getString("couponId"));
        assertNotNull("the cash box did not open", next);
        assertEquals(50000L, next.getLongExtra("orderAmount", -1));
        assertEquals("CO1", next.getStringExtra("orderNo"));
    }
}
