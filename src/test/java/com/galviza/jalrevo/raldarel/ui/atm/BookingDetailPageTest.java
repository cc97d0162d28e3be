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

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * See a cash booking's detail: the page asks the gateway for the booking and shows what it returns. A booking the
 * agent has confirmed (awaiting withdrawal) shows its booking code, the agent, the booking ID and a cancel button,
 * but no pay button. A booking awaiting payment is paid at the cashier desk, which orders the balance for it.
 */
@RunWith(HostTestRunner.class)
public class BookingDetailPageTest {

    private static final String DETAIL = "/api/scene-offline-product/appointmentForm/orderDetail";
    private static final String PAY_BALANCE = "/api/scene-offline-product/balanceSheet/createBizOrder";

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
        for (int i = 0; i < 300 && page.detailPresenter().getOrderData() == null; i++) {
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

    @Test
    public void payingABookingOrdersItsBalanceAtTheCashierDesk() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"AP20261215001\",\"orderStatus\":9,"
                        + "\"bookingCode\":\"BK7788\",\"merchantName\":\"Corner Shop\",\"bookingMoney\":200000,"
                        + "\"depositMoney\":2000,\"systemTime\":" + now + ",\"chronologyBeginTime\":" + now
                        + ",\"chronologyEndTime\":" + (now + 600_000L) + "}}")
                .answer(PAY_BALANCE, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"BP20261215001\",\"depositMoney\":2000,"
                        + "\"bookingAmount\":200000,\"networkName\":\"Corner Shop\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, BookingDetailPage.class).putExtra("APPOINTMENT_ORDER_ID", "AP20261215001");
        BookingDetailPage page = Robolectric.buildActivity(BookingDetailPage.class, intent).setup().get();
        for (int i = 0; i < 300 && page.detailPresenter().getOrderData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, page.primaryButtonView().getVisibility());
        Thread.sleep(600);
        page.primaryButtonView().rootCard.performClick();
        Intent desk = shadowOf(page).getNextStartedActivity();
        assertEquals(CashierDeskPage.class.getName(), desk.getComponent().getClassName());

        Robolectric.buildActivity(CashierDeskPage.class, desk).setup();
        for (int i = 0; i < 300 && !gateway.requests.contains(PAY_BALANCE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("no balance order was sent: " + gateway.requests, gateway.requests.contains(PAY_BALANCE));
        assertEquals("AP20261215001", new JSONObject(gateway.bodies.get(PAY_BALANCE)).getString("bookingOrderNo"));
    }
}
