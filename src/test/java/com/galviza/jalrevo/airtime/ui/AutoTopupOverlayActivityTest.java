package com.galviza.jalrevo.airtime.ui;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * An airtime top-up succeeds and its result page asks which prompt follows: the gateway offers auto top-up, the
 * prompt opens with the order's number, network and plan, and turning it on saves the scheduled task.
 */
@RunWith(HostTestRunner.class)
public class AutoTopupOverlayActivityTest {

    private static final String DETAIL = "/api/airtime/airtimeOrderDetailV2";
    private static final String PROMPTS = "/api/c-bff-product/toastFatigue/queryToast";
    private static final String SAVE = "/api/airtime/scheduledAirtimeTopUp/edit/confirm/save";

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
    public void aSuccessfulTopUpOffersAutoTopUpAndTurningItOnSavesTheTask() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"A9\",\"orderStatus\":1,"
                        + "\"payAmount\":10000,\"phone\":\"2348021234567\",\"network\":\"MTN\",\"transType\":\"04\","
                        + "\"autoRenewalOrderFields\":{\"itemId\":\"W100\",\"amount\":10000,\"timeType\":1,\"timeValue\":2,"
                        + "\"timeText\":\"Monday\"}}}")
                .answer(PROMPTS, "{\"respCode\":\"00000000\",\"data\":{\"style\":7}}")
                .answer(SAVE, "{\"respCode\":\"00000000\",\"data\":{\"id\":\"T1\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        PayByOrderResp.DataBean paid = new PayByOrderResp.DataBean();
        paid.orderNo = "A9";
        paid.orderData = "{\"orderNo\":\"A9\",\"orderStatus\":4,\"payAmount\":10000,\"phone\":\"2348021234567\",\"transType\":\"04\"}";
        Intent opened = new Intent(app, TopupResultActivityV2.class)
                .putExtra("key_pending_count_down_message", "")
                .putExtra("pay_result_data", paid);
        Robolectric.buildActivity(TopupResultActivityV2.class, opened).setup();
        gateway.waitFor(PROMPTS);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertNotNull("no prompt opened after the settings answer: " + gateway.requests, prompt);
        assertEquals(AutoTopupOverlayActivity.class.getName(), prompt.getComponent().getClassName());

        AutoTopupOverlayActivity overlay = Robolectric.buildActivity(AutoTopupOverlayActivity.class, prompt).setup().get();
        // The member reads the offer a moment before tapping (the app ignores taps within half a second of another).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.tapAndIdle(overlay.binding.bottomLayout.turnOnButton);
        gateway.waitFor(SAVE);
        JSONObject task = new JSONObject(gateway.bodies.get(SAVE));
        assertEquals("2348021234567", task.getString("phone"));
        assertEquals("MTN", task.getString("billerId"));
        assertEquals("W100", task.getString("itemId"));
        assertEquals(10000, task.getLong("rechargeAmount"));
    }
}
