package com.galviza.jalrevo.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.resources12.ViewIds;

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
 * A signed-in member opens Messages & Notifications and taps Payments: the app opens the notification list on the
 * payment messages, which asks the gateway for the first page of message type 0.
 */
@RunWith(HostTestRunner.class)
public class NotificationListV2ActivityTest {

    private static final String MESSAGES = "/api/cfront/message/v2/queryMsgBySceneType";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
        gateway.stop();
    }

    @Test
    public void tappingPaymentsListsThePaymentMessages() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MESSAGES, "{\"respCode\":\"00000000\",\"data\":{\"list\":[]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Activity notifications = Robolectric.buildActivity(NotificationListV2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        notifications.findViewById(ViewIds.item1).performClick();

        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && !NotificationsActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertNotNull("the payment notifications did not open", next);
        assertEquals("com.galviza.jalrevo.action.notification.payment", next.getStringExtra("extra_data"));

        Robolectric.buildActivity(NotificationsActivity.class, next).setup();
        for (int i = 0; i < 100 && !gateway.requests.contains(MESSAGES); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the messages were not asked for: " + gateway.requests, gateway.requests.contains(MESSAGES));
        JSONObject body = new JSONObject(gateway.bodies.get(MESSAGES));
        assertEquals(0, body.getInt("msgType"));
        assertEquals(1, body.getInt("pageNum"));
    }
}
