package com.galviza.jalrevo.valrebex.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.valrebex.R;
import com.galviza.jalrevo.valrebex.bean.ProductBean;
import com.galviza.jalrevo.valrebex.ui.fragment.UserWelvaRoFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens the payout of a matured fixed-term plan (one with no savings advance), as the app opens it
 * from the plan: the app asks for the payout order and shows how much was paid back.
 */
@RunWith(HostTestRunner.class)
public class PaybackDetailActivityTest {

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
    public void thePayoutShowsWhatWasPaidBack() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"PB-1\",\"payStatus\":1,"
                        + "\"totalPayback\":1050000,\"amount\":1000000,\"earning\":50000,\"durationDay\":90,"
                        + "\"transactionTime\":1798804800000}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        // A matured plan with no advance, as the plan detail gives it, opened by the payout page's own opener.
        ProductBean plan = new Gson().fromJson("{\"orderId\":\"FX-1\",\"planStatus\":3,\"principal\":1000000}", ProductBean.class);
        Activity plans = Robolectric.buildActivity(Activity.class).setup().get();
        PaybackDetailActivity.Companion.start(plans, plan, UserWelvaRoFragment.WelvaRoType.PAYBACK);
        Intent payout = shadowOf(plans).getNextStartedActivity();
        assertEquals(PaybackDetailActivity.class.getName(), payout.getComponent().getClassName());
        PaybackDetailActivity activity = Robolectric.buildActivity(PaybackDetailActivity.class, payout).setup().get();
        TextView amount = activity.findViewById(R.id.tv_advance_amount);
        await(() -> amount.getText().length() > 0);
        assertTrue("the payout was not asked for: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertEquals("₦10,500.00", amount.getText().toString());
    }
}
