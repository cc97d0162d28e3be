package com.galviza.jalrevo.send_money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.resources8.ViewIds;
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
 * A money transfer's payment comes back failed: the pay-result router opens the transfer result page with the
 * payment result, and the page shows the result it was handed (the server's reason and the amount of the order).
 */
@RunWith(HostTestRunner.class)
public class TransferResultActivityTest {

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
    public void failedTransferResultShowsTheReasonAndAmountItWasSent() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");

        PayByOrderResp.DataBean result = new PayByOrderResp.DataBean();
        result.orderNo = "T20261215001";
        result.payId = "P1001";
        result.payStatus = 2;
        result.payStatusDesc = "Failed";
        result.errorMsg = "The recipient's bank is unavailable";
        result.orderData = "{\"payAmount\":500000,\"businessType\":1,\"orderNo\":\"T20261215001\"}";
        PayOrderParams params = new PayOrderParams();
        params.orderType = "1";
        params.orderNo = "T20261215001";
        params.transType = "03";
        params.payResultRespBean = result;

        assertTrue(PayResultRouter.routePayResult(params));
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(TransferResultActivity.class.getName(), routed.getComponent().getClassName());

        TransferResultActivity page = Robolectric.buildActivity(TransferResultActivity.class, routed).setup().get();
        TextView tips = page.findViewById(ViewIds.tv_order_result_status_tips);
        gateway.awaitOverTime(() -> tips.getText().length() > 0);
        assertEquals("The recipient's bank is unavailable", tips.getText().toString());
        assertEquals("Failed", ((TextView) page.findViewById(ViewIds.tv_order_status)).getText().toString());
        assertEquals("\u20a65,000.00", ((TextView) page.findViewById(ViewIds.tv_order_result_amount)).getText().toString());
    }
}
