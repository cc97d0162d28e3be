package com.galviza.jalrevo.device.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.res.ResourceIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A signed-in member sees the devices logged in to the account and opens one of them. */
@RunWith(HostTestRunner.class)
public class DeviceListActivityTest {

    private static final String DEVICES = "/api/cfront/device/queryDevice";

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
    }
}
