package com.galviza.jalrevo.raldarel.ui.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayDepositDialog;
import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;

import p2pres.ViewResIds;

/**
 * Book cash with a nearby agent: on the agent's booking page the member types an amount and taps next, picks the
 * first free hour in the time sheet and confirms; the cashier desk then sends the booking order for that agent,
 * shop, amount and hour, asks the cashier for the booking's deposit and offers it to pay; the member pays it with
 * the PIN and the booking's detail opens.
 */
@RunWith(HostTestRunner.class)
public class BookingNotesPageTest {

    private static final String MONEY_LIST = "/api/scene-offline-product/virtualAtmHome/commonMoneyList";
    private static final String TIMES = "/api/scene-offline-product/virtualAtmHome/appointmentTime";
    private static final String BUSY = "/api/scene-offline-product/virtualAtmHome/appointmentTimeBusinessCount";
    private static final String CREATE = "/api/scene-offline-product/appointmentForm/createBizOrder";
    private static final String CASHIER_INFO = "/api/cashier/payment/method/getCashierInfo";
    private static final String DESK_PAY = "/api/cashier/pay/payByOrderNo";
    private static final String DETAIL = "/api/scene-offline-product/appointmentForm/orderDetail";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /**
     * The router keeps the application it was first started with, and a test run starts a fresh one for every test
     * (a device has one): the router starts screens from this test's application.
     */
    @Before
    public void routeFromThisTestsApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    private static long at(Calendar day, int hour) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void theTypedAmountAndPickedHourAreBookedWithTheAgentAndTheDepositPaid() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2027, Calendar.JANUARY, 4);
        long serverNow = at(day, 6);
        long nine = at(day, 9);
        long ten = at(day, 10);
        long eleven = at(day, 11);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MONEY_LIST, "{\"respCode\":\"00000000\",\"data\":{\"startMoney\":10000,\"endMoney\":5000000,"
                        + "\"commontMoey\":[100000,200000]}}")
                .answer(TIMES, "{\"respCode\":\"00000000\",\"data\":{\"currentTime\":" + serverNow + ",\"timeRangeList\":"
                        + "[{\"beginTime\":9,\"endTime\":10},{\"beginTime\":10,\"endTime\":11}]}}")
                .answer(BUSY, "{\"respCode\":\"00000000\",\"data\":[{\"startTime\":" + nine + ",\"endTime\":" + ten + "},"
                        + "{\"startTime\":" + ten + ",\"endTime\":" + eleven + "}]}")
                .answer(CREATE, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"AP20270104001\",\"type\":3,"
                        + "\"depositMoney\":2000}}")
                .answer(CASHIER_INFO, "{\"respCode\":\"00000000\",\"data\":{\"limitAmountResp\":{\"minAmount\":100,"
                        + "\"maxAmount\":10000000},\"paymentMethodList\":[{\"payType\":1,\"senderAccountType\":1,"
                        + "\"accountId\":\"W1\",\"availableBalance\":5000000,\"enable\":true}],"
                        + "\"calculationDto\":{\"orderAmount\":2000,\"payAmount\":2000}}}")
                .answer(DESK_PAY, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"AP20270104001\",\"flag\":true,"
                        + "\"payId\":\"PAY1\",\"verifyMethod\":7}}")
                .answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"AP20270104001\",\"orderStatus\":1,"
                        + "\"merchantName\":\"Corner Shop\",\"bookingMoney\":200000,\"depositMoney\":2000,"
                        + "\"systemTime\":" + serverNow + ",\"bookingStartTime\":" + nine + ",\"bookingEndTime\":" + ten
                        + ",\"chronologyBeginTime\":" + serverNow + ",\"chronologyEndTime\":" + nine + "}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        String agent = "{\"agentId\":\"AG1001\",\"shopId\":\"SH2002\",\"networkName\":\"Corner Shop\","
                + "\"networkAddress\":\"12 Allen Avenue\",\"distance\":0.35}";
        Intent intent = new Intent(app, BookingNotesPage.class).putExtra("MAP_DATA", agent);
        BookingNotesPage notes = Robolectric.buildActivity(BookingNotesPage.class, intent).setup().get();
        gateway.waitFor(MONEY_LIST);
        for (int i = 0; i < 300 && notes.amountInputView().listener == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        notes.amountInputView().editText.setText("2000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200000L, notes.notesState().getAmount());

        Thread.sleep(600);
        ((P2PButton) notes.getContentHolder().getValue()).rootCard.performClick();
        gateway.waitFor(TIMES);
        // The time sheet follows the loading dialog of its request.
        LocalGateway.await(() -> ShadowDialog.getLatestDialog() instanceof ReservationTimeDialog);
        ReservationTimeDialog sheet = (ReservationTimeDialog) ShadowDialog.getLatestDialog();
        LinearLayout hours = sheet.getP2p_time_selector().quantumContainer;
        // The hours are drawn with the sheet, and drawn again once the agent's busy hours are in.
        LocalGateway.await("the agent's busy hours were not shown",
                () -> !sheet.getMD().getTimeQuantumData2().isEmpty() && hours.getChildCount() == 2);
        JSONObject firstHour = new JSONArray(gateway.bodies.get(BUSY)).getJSONObject(0);
        assertEquals("SH2002", firstHour.getString("shopId"));
        assertEquals(nine, firstHour.getLong("startTime"));

        Thread.sleep(600);
        hours.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        sheet.getP2p_confirm().rootCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent desk = shadowOf(notes).getNextStartedActivity();
        assertEquals(CashierDeskPage.class.getName(), desk.getComponent().getClassName());

        Robolectric.buildActivity(CashierDeskPage.class, desk).setup();
        gateway.waitFor(CREATE);
        assertTrue("no booking order was sent: " + gateway.requests, gateway.requests.contains(CREATE));
        LocalGateway.await(() -> ShadowDialog.getLatestDialog() instanceof PayDepositDialog);
        JSONObject order = new JSONObject(gateway.bodies.get(CREATE));
        assertEquals("AG1001", order.getString("agentId"));
        assertEquals("SH2002", order.getString("merchantId"));
        assertEquals(200000L, order.getLong("bookingMoney"));
        assertEquals(nine, order.getLong("bookingStartTime"));
        assertEquals(ten, order.getLong("bookingEndTime"));
        JSONObject asked = new JSONObject(gateway.bodies.get(CASHIER_INFO));
        assertEquals("AP20270104001", asked.getString("orderId"));
        assertEquals(2000L, asked.getLong("orderAmount"));

        // The member pays the deposit from the balance the cashier offered.
        Thread.sleep(600);
        P2PButton pay = ShadowDialog.getLatestDialog().findViewById(ViewResIds.p2p_pay);
        pay.rootCard.performClick();
        gateway.waitFor(DESK_PAY);
        JSONObject paid = new JSONObject(gateway.bodies.get(DESK_PAY));
        assertEquals("AP20270104001", paid.getString("orderNo"));
        assertEquals("62", paid.getString("orderType"));
        assertEquals("W1", paid.getString("payerAccountId"));
        assertEquals(2000L, paid.getLong("amount"));

        Intent booked = Cashier.pin(gateway, "AP20270104001", "{\"payStatus\":\"1\"}", "{}");
        assertEquals(BookingDetailPage.class.getName(), booked.getComponent().getClassName());
        assertEquals("AP20270104001", booked.getStringExtra("APPOINTMENT_ORDER_ID"));
        BookingDetailPage detail = Robolectric.buildActivity(BookingDetailPage.class, booked).setup().get();
        for (int i = 0; i < 300 && detail.detailPresenter().getOrderData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(detail.getString(com.galviza.jalrevo.R.string.p2p_str_awaiting_confirmation),
                detail.statusLabelView().getText().toString());
        assertEquals("AP20270104001", detail.bookingDetailView().bookingIdItem.valueText.getText().toString());
    }

    /** The agent's maximum caps what the member types: more than the maximum books the maximum. */
    @Test
    public void anAmountAboveTheAgentsMaximumBooksTheMaximum() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MONEY_LIST, "{\"respCode\":\"00000000\",\"data\":{\"startMoney\":10000,\"endMoney\":5000000,"
                        + "\"commontMoey\":[100000,200000]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, BookingNotesPage.class).putExtra("MAP_DATA", "{\"agentId\":\"AG1001\",\"shopId\":\"SH2002\"}");
        BookingNotesPage notes = Robolectric.buildActivity(BookingNotesPage.class, intent).setup().get();
        gateway.waitFor(MONEY_LIST);
        for (int i = 0; i < 300 && notes.amountInputView().listener == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        notes.amountInputView().editText.setText("60000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5000000L, notes.notesState().getAmount());
        assertEquals("50,000", notes.amountInputView().editText.getText().toString());
    }

    /** An amount under the agent's minimum shows the minimum and asks for no booking times. */
    @Test
    public void anAmountUnderTheAgentsMinimumIsRefused() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MONEY_LIST, "{\"respCode\":\"00000000\",\"data\":{\"startMoney\":10000,\"endMoney\":5000000,"
                        + "\"commontMoey\":[100000,200000]}}")
                .answer(TIMES, "{\"respCode\":\"00000000\",\"data\":{\"currentTime\":0,\"timeRangeList\":[]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, BookingNotesPage.class).putExtra("MAP_DATA", "{\"agentId\":\"AG1001\",\"shopId\":\"SH2002\"}");
        BookingNotesPage notes = Robolectric.buildActivity(BookingNotesPage.class, intent).setup().get();
        gateway.waitFor(MONEY_LIST);
        for (int i = 0; i < 300 && notes.amountInputView().listener == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        notes.amountInputView().editText.setText("50");
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        ((P2PButton) notes.getContentHolder().getValue()).rootCard.performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, notes.amountInputView().errorText.getVisibility());
        assertTrue(notes.amountInputView().errorText.getText().toString().endsWith("100"));
        assertTrue("booking times were asked for: " + gateway.requests, !gateway.requests.contains(TIMES));
    }

    /** An hour that starts within ten minutes of the server's time can't be picked; a later one can. */
    @Test
    public void anHourStartingWithinTenMinutesCannotBePicked() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2027, Calendar.JANUARY, 4);
        long serverNow = at(day, 9) - 5 * 60_000L;
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MONEY_LIST, "{\"respCode\":\"00000000\",\"data\":{\"startMoney\":10000,\"endMoney\":5000000,"
                        + "\"commontMoey\":[100000]}}")
                .answer(TIMES, "{\"respCode\":\"00000000\",\"data\":{\"currentTime\":" + serverNow + ",\"timeRangeList\":"
                        + "[{\"beginTime\":9,\"endTime\":10},{\"beginTime\":10,\"endTime\":11}]}}")
                .answer(BUSY, "{\"respCode\":\"00000000\",\"data\":[{\"startTime\":" + at(day, 9) + ",\"endTime\":" + at(day, 10)
                        + "},{\"startTime\":" + at(day, 10) + ",\"endTime\":" + at(day, 11) + "}]}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, BookingNotesPage.class).putExtra("MAP_DATA", "{\"agentId\":\"AG1001\",\"shopId\":\"SH2002\"}");
        BookingNotesPage notes = Robolectric.buildActivity(BookingNotesPage.class, intent).setup().get();
        gateway.waitFor(MONEY_LIST);
        for (int i = 0; i < 300 && notes.amountInputView().listener == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        notes.amountInputView().editText.setText("2000");
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        ((P2PButton) notes.getContentHolder().getValue()).rootCard.performClick();
        gateway.waitFor(TIMES);
        // The time sheet follows the loading dialog of its request.
        LocalGateway.await(() -> ShadowDialog.getLatestDialog() instanceof ReservationTimeDialog);
        ReservationTimeDialog sheet = (ReservationTimeDialog) ShadowDialog.getLatestDialog();
        LinearLayout hours = sheet.getP2p_time_selector().quantumContainer;
        // The hours are drawn with the sheet, and drawn again once the agent's busy hours are in.
        LocalGateway.await("the agent's busy hours were not shown",
                () -> !sheet.getMD().getTimeQuantumData2().isEmpty() && hours.getChildCount() == 2);
        Thread.sleep(600);
        hours.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the 9am hour was taken at 8:55", 2, sheet.getP2p_confirm().status);
        Thread.sleep(600);
        hours.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sheet.getP2p_confirm().status);
    }
}
