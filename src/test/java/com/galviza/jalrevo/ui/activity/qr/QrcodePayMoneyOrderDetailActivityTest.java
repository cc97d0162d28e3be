package com.galviza.jalrevo.ui.activity.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
 * The detail of a QR payment to a business: the page loads the order it is opened with and shows the shop paid,
 * the amount taken from the wallet and the order's reference.
 */
@RunWith(HostTestRunner.class)
public class QrcodePayMoneyOrderDetailActivityTest {

    private static final String DETAIL = "/api/cfront/offline/merchant/queryAcqOrderDetail";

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
    public void theOrderIsLoadedAndShown() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"QR001\",\"shopName\":\"Mama Put\","
                + "\"orderAmount\":150000,\"payAmount\":150000,\"orderStatus\":1,\"createTime\":1765800000000}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, QrcodePayMoneyOrderDetailActivity.class).putExtra("orderId", "QR001");
        QrcodePayMoneyOrderDetailActivity page = Robolectric.buildActivity(QrcodePayMoneyOrderDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && page.orderDetail == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the order was not asked for: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertEquals("To Mama Put", page.billDetailTitle.titleText.getText().toString());
        assertEquals("-1,500.00", page.billDetailTitle.tradeAmountText.getText().toString());
        assertTrue(page.orderNumberTv.getText().toString(), page.orderNumberTv.getText().toString().contains("QR001"));
    }
}
