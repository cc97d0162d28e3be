package com.galviza.jalrevo.device.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.MessageDialog;

import app.account.res.ResourceIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.account.ui.activity.AuthenticationActivity;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in member sees the devices logged in to the account and opens one of them. */
@RunWith(HostTestRunner.class)
public class DeviceListActivityTest {

    private static final String DEVICES = "/api/cfront/device/queryDevice";
    private static final String REMOVE = "/api/cfront/device/removeDevice";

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
    public void theDevicesTheServerListsAreShownAndATapOpensTheDevice() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DEVICES, "{\"respCode\":\"00000000\",\"data\":["
                + "{\"nickName\":\"Ada's phone\",\"imei\":\"imei-1\",\"masterFlag\":1,\"deviceModel\":\"A1\",\"memberId\":\"9001\"},"
                + "{\"nickName\":\"Old tablet\",\"imei\":\"imei-2\",\"masterFlag\":0,\"deviceModel\":\"T7\",\"memberId\":\"9001\"}]}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ResourceIds.deviceList);
        await("the devices were not asked for: " + gateway.requests, () -> gateway.requests.contains(DEVICES));
        await("the devices were not shown", () -> list.getChildCount() == 2);
        assertEquals("Ada's phone(Master)",
                ((TextView) list.getChildAt(0).findViewById(ResourceIds.textViewLine1)).getText().toString());

        list.getChildAt(1).findViewById(ResourceIds.ll_container).performClick();
        await("the device did not open", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceDetail2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Old tablet", next.getStringExtra("name"));
        assertEquals("imei-2", next.getStringExtra("imei"));
        assertEquals("T7", next.getStringExtra("deviceModel"));
        assertFalse(next.getBooleanExtra("isCurrent", true));

        // The device page shows its rows; Remove asks to confirm and to authenticate, then removes the device.
        gateway.answer(REMOVE, "{\"respCode\":\"00000000\"}");
        DeviceDetail2Activity detail = Robolectric.buildActivity(DeviceDetail2Activity.class, next).setup().get();
        assertEquals("Old tablet", ((TextView) detail.findViewById(ResourceIds.line1)
                .findViewById(ResourceIds.textViewLine2)).getText().toString());
        assertEquals("T7", ((TextView) detail.findViewById(ResourceIds.line2)
                .findViewById(ResourceIds.textViewLine2)).getText().toString());
        // The list opened the device page for a result, which the host keeps with the screens started since.
        shadowOf(activity).getNextStartedActivityForResult();
        detail.findViewById(ResourceIds.textViewComplete).performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        await("the authentication did not open", () -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult check = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(AuthenticationActivity.class.getName(), check.intent.getComponent().getClassName());
        shadowOf(detail).receiveResult(check.intent, android.app.Activity.RESULT_OK, null);
        await("the device was not removed: " + gateway.requests, () -> gateway.requests.contains(REMOVE));
        String remove = gateway.bodies.get(REMOVE);
        assertTrue(remove, remove.contains("imei-2") && remove.contains("9001"));
    }
}
