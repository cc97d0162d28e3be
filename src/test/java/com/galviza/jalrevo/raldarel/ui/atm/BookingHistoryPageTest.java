package com.galviza.jalrevo.raldarel.ui.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import p2pres.ViewResIds;

/**
 * Find a cash booking again: the booking history asks for the first page of the member's bookings, shows each
 * with its status and agent, and a tap on one opens that booking's detail.
 */
@RunWith(HostTestRunner.class)
public class BookingHistoryPageTest {

    private static final String HISTORY = "/api/scene-offline-product/appointmentForm/getAppointmentFormHistory";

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
    public void aListedBookingOpensItsDetail() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        gateway.answer(HISTORY, "{\"respCode\":\"00000000\",\"data\":{\"list\":[{\"orderNo\":\"AP20261215001\","
                        + "\"orderStatus\":4,\"merchantName\":\"Corner Shop\",\"bookingCode\":\"BK7788\","
                        + "\"bookingMoney\":200000,\"bookingStartTime\":" + now + ",\"bookingEndTime\":" + (now + 3_600_000L)
                        + "}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        BookingHistoryPage page = Robolectric.buildActivity(BookingHistoryPage.class).setup().get();
        RecyclerView list = BookingHistoryPage.getSwipeRecyclerView(page).getRecyclerView();
        for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the page did not ask for bookings: " + gateway.requests, gateway.requests.contains(HISTORY));
        assertEquals(1, new JSONObject(gateway.bodies.get(HISTORY)).getInt("pageNum"));
        View row = list.getChildAt(0);
        assertEquals(page.getString(com.galviza.jalrevo.R.string.p2p_str_awaiting_withdrawal),
                ((TextView) row.findViewById(ViewResIds.p2p_status_txt)).getText().toString());
        assertEquals("Corner Shop", ((TextView) row.findViewById(ViewResIds.p2p_agent_name)).getText().toString());

        row.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(BookingDetailPage.class.getName(), detail.getComponent().getClassName());
        assertEquals("AP20261215001", detail.getStringExtra("APPOINTMENT_ORDER_ID"));
    }
}
