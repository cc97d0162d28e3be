package com.galviza.jalrevo.ui.activity.qr;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * After a business is paid the result page opens with the payment's order data (as the pay result router sends it):
 * it loads that order, shows it paid with the amount, the business and the reference, and Complete goes home.
 */
@RunWith(HostTestRunner.class)
public class PayMoneyToJalreVoBusinessResultActivityTest {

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
    public void aPaidOrderIsShownPaidAndCompleteGoesHome() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"QR-ORD-7\",\"orderStatus\":5,"
                        + "\"amount\":25000,\"recipientFirstName\":\"Ada\",\"recipientLastName\":\"Stores\","
                        + "\"recipientPhone\":\"08031234567\",\"sendAccountType\":1}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        // The extras the pay result router puts on its route for a business order (order type 23).
        Intent opened = new Intent(app, PayMoneyToJalreVoBusinessResultActivity.class)
                .putExtra("tf_result", "{\"orderNo\":\"QR-ORD-7\"}")
                .putExtra("pay_result_data", "{\"orderId\":\"QR-ORD-7\",\"orderStatus\":5}")
                .putExtra("key_fail_message", (String) null)
                .putExtra("key_pending_message", (String) null)
                .putExtra("key_pending_time", 0L);

        PayMoneyToJalreVoBusinessResultActivity page =
                Robolectric.buildActivity(PayMoneyToJalreVoBusinessResultActivity.class, opened).setup().get();
        await("the order was not shown: " + gateway.requests, () -> page.orderDetail != null);
        assertEquals("QR-ORD-7", page.orderId);
        assertEquals("QR-ORD-7", ((TextView) page.referenceRow.e).getText().toString());
        String amount = ((TextView) page.amountRow.e).getText().toString();
        assertTrue(amount, amount.contains("250"));
        String recipient = ((TextView) page.recipientRow.e).getText().toString();
        assertTrue(recipient, recipient.contains("Ada Stores"));
        assertEquals(View.VISIBLE, page.orderDataArea.getVisibility());
        assertEquals(View.VISIBLE, page.shareImageView.getVisibility());

        Touch.clickPastTapGuard(page.completeButton);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
