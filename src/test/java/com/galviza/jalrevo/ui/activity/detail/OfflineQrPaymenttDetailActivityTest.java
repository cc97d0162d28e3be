package com.galviza.jalrevo.ui.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.bill.BillDetailHelper;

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
 * An offline QR payment's detail: the member's bill of type c0 opens the offline payment detail, which loads the
 * order from the gateway and shows what was paid to whom.
 */
@RunWith(HostTestRunner.class)
public class OfflineQrPaymenttDetailActivityTest {

    private static final String DETAIL = "/api/cfront/sendMoney/getSendMoneyOrderByOrderId";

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
    public void theOfflinePaymentShowsWhatWasPaid() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"OQ20261215001\",\"orderStatusDesc\":\"Successful\","
                + "\"amount\":150000,\"payAmount\":150000,\"recipientFirstName\":\"Mama Put\",\"recipientAccountId\":\"B9\","
                + "\"createTime\":1765800000000}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        assertTrue(BillDetailHelper.INSTANCE.navigateToBillDetailDefault("c0", "OQ20261215001"));
        LocalGateway.await("the detail did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OfflineQrPaymenttDetailActivity.class.getName(), opened.getComponent().getClassName());

        OfflineQrPaymenttDetailActivity page = Robolectric.buildActivity(OfflineQrPaymenttDetailActivity.class, opened).setup().get();
        LocalGateway.await("the detail did not load", () -> page.detailRsp != null);
        assertTrue("the order was not asked for: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertEquals("-1,500.00", page.titleInfo.tradeAmountText.getText().toString());
        assertEquals("Successful", page.titleInfo.tradeStateText.getText().toString());
        assertTrue(page.titleInfo.titleText.getText().toString(), page.titleInfo.titleText.getText().toString().contains("Mama Put"));
    }
}
