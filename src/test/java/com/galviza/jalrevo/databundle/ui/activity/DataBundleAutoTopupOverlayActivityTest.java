package com.galviza.jalrevo.databundle.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.teller.bean.AutoRenewalOrderBean;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The data bundle auto-renew offer, opened on its route with a bought bundle's order and plan: the member turns
 * auto-renew on and the renewal task is added for that order and bundle.
 */
@RunWith(HostTestRunner.class)
public class DataBundleAutoTopupOverlayActivityTest {

    private static final String ADD = "/api/scene-data-product/data/autoRenewal/task/add";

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
    public void turningAutoRenewOnAddsTheTaskForTheOrderAndBundle() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ADD, "{\"respCode\":\"00000000\",\"data\":{}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        AutoRenewalOrderBean plan = new AutoRenewalOrderBean();
        plan.setItemId("D1GB");
        plan.setAmount(50000L);
        plan.setVolume("1");
        plan.setVolumeUnit("GB");
        plan.setTimeText("Month");
        ARouter.getInstance().build("/databundle/auto_renew_overlay")
                .withString("orderNo", "DB1").withParcelable("order_detail_type", plan).navigation();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opened nothing", offer);

        DataBundleAutoTopupOverlayActivity page =
                Robolectric.buildActivity(DataBundleAutoTopupOverlayActivity.class, offer).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.tapAndIdle(page.binding.bottomContainer.turnOnButton);
        gateway.waitFor(ADD);

        JSONObject task = new JSONObject(gateway.bodies.get(ADD));
        assertEquals("DB1", task.getString("orderNo"));
        assertEquals("D1GB", task.getString("itemId"));
        assertEquals("34", task.getString("transType"));
    }
}
