package com.galviza.jalrevo.send_money.ui.activity.st4bu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Bank-downtime bookings: the booking list shows the active bookings and the completed ones under a month header,
 * and a tapped active booking opens its detail by its booking number.
 */
@RunWith(HostTestRunner.class)
public class ScheduleTransferForBankUnstableOrderListActivityTest {

    private static final String LIST = "/api/transfer-product/book/transfer/pageBookingHistory";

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
    public void activeBookingIsListedAndOpensItsDetail() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(LIST, "{\"respCode\":\"00000000\",\"data\":{\"currentTime\":1765843200000,"
                + "\"activeBookingHistoryDTO\":{\"total\":1,\"list\":[{\"bookNo\":\"B1001\",\"bookStatus\":1,"
                + "\"amount\":500000,\"payeeFullName\":\"Ada Obi\"}]},"
                + "\"completedBookingHistory\":{\"total\":1,\"list\":[{\"orderNo\":\"O1001\",\"bookStatus\":3,"
                + "\"amount\":250000,\"payeeFullName\":\"Ada Obi\"}]}}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        ScheduleTransferForBankUnstableOrderListActivity page =
                Robolectric.buildActivity(ScheduleTransferForBankUnstableOrderListActivity.class).setup().get();
        gateway.awaitOverTime(() -> page.getActiveBookingAdapter().getData().size() == 1);
        assertEquals(1, page.getOrderAdapter().getData().size());
        assertEquals(View.VISIBLE, page.getActiveBookingList().getVisibility());
        assertEquals("Dec 2025", page.getDateView().getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.getActiveBookingAdapter().getOnItemClickListener()
                .onItemClick(page.getActiveBookingAdapter(), page.getActiveBookingList(), 0);
        Intent detail = null;
        for (int i = 0; i < 300 && detail == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            detail = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ScheduleTransferForBankUnstableDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("B1001", detail.getStringExtra("orderId"));
    }
}
