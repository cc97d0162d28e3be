package com.galviza.jalrevo.raldarel.ui.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * See a cash booking's detail: the page asks the gateway for the booking and shows what it returns. A booking the
 * agent has confirmed (awaiting withdrawal) shows its booking code, the agent, the booking ID and a cancel button,
 * but no pay button.
 */
@RunWith(HostTestRunner.class)
public class BookingDetailPageTest {

    private static final String DETAIL = "/api/scene-offline-product/appointmentForm/orderDetail";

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
    public void aConfirmedBookingShowsItsCodeAgentAndCancel() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"AP20261215001\",\"orderStatus\":4,"
                        + "\"bookingCode\":\"BK7788\",\"merchantName\":\"Corner Shop\",\"networkAddress\":\"12 Allen Avenue\","
                        + "\"merchantPhone\":\"2348012345678\",\"bookingMoney\":200000,\"depositMoney\":2000,"
                        + "\"systemTime\":" + now + ",\"bookingStartTime\":" + (now + 3_600_000L)
                        + ",\"finishTime\":" + (now + 7_200_000L) + ",\"createTime\":" + now + "}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, BookingDetailPage.class).putExtra("APPOINTMENT_ORDER_ID", "AP20261215001");
        BookingDetailPage page = Robolectric.buildActivity(BookingDetailPage.class, intent).setup().get();
        for (int i = 0; i < 100 && page.detailPresenter().getOrderData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the page did not ask for the booking: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertEquals(page.getString(com.galviza.jalrevo.R.string.p2p_str_awaiting_withdrawal),
                page.statusLabelView().getText().toString());
        assertTrue(page.getAppointDetailView().codeText.getText().toString().contains("BK7788"));
        assertEquals("Corner Shop", page.getAgentItemView().nameView.getText().toString());
        assertEquals("AP20261215001", page.bookingDetailView().bookingIdItem.valueText.getText().toString());
        assertEquals(View.VISIBLE, page.secondaryButtonView().getVisibility());
        assertEquals(View.GONE, page.primaryButtonView().getVisibility());
    }
}
