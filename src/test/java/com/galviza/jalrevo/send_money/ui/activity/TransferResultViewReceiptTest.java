package com.galviza.jalrevo.send_money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.PayOrderParams;
import app.util.PayResultRouter;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A money transfer's payment comes back successful: the pay-result router opens the transfer result page, which
 * offers "View receipt", and the tap opens the transfer's receipt. (Its own class: the router keeps the first test's
 * Application, beside TransferResultActivityTest's routed failure.)
 */
@RunWith(HostTestRunner.class)
public class TransferResultViewReceiptTest {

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
    public void successfulTransferViewReceiptOpensTheReceipt() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");

        PayByOrderResp.DataBean result = new PayByOrderResp.DataBean();
        result.orderNo = "T20261215002";
        result.payId = "P1002";
        result.payStatus = 1;
        result.payStatusDesc = "Successful";
        result.orderData = "{\"payAmount\":500000,\"businessType\":1,\"orderNo\":\"T20261215002\"}";
        PayOrderParams params = new PayOrderParams();
        params.orderType = "1";
        params.orderNo = "T20261215002";
        params.transType = "03";
        params.payResultRespBean = result;

        assertTrue(PayResultRouter.routePayResult(params));
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent routed = shadowOf(app).getNextStartedActivity();
        TransferResultActivity page = Robolectric.buildActivity(TransferResultActivity.class, routed).setup().get();
        gateway.awaitOverTime(page::getResultShown);

        // The member taps the "View receipt" the page shows.
        View receipt = shown(page.getWindow().getDecorView(), "View receipt");
        assertTrue("no View receipt shown", receipt != null);
        receipt.performClick();
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TransReceiptActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("T20261215002", opened.getStringExtra("extra_id"));
    }

    /** The view on screen (it and its parents visible) that shows the text, or null. */
    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
