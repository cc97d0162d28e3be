package com.galviza.jalrevo.cash_in.ui.activity;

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
 * A cash withdrawal at an agent comes back failed: the pay-result router (order type 69) opens the agent payment
 * result page with the payment result, and the page shows the failure reason it was handed.
 */
@RunWith(HostTestRunner.class)
public class WithdrawAgentPaymentResultActivityTest {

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
    public void failedAgentWithdrawalShowsTheReasonItWasSent() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");

        PayByOrderResp.DataBean result = new PayByOrderResp.DataBean();
        result.orderNo = "W20261215001";
        result.payId = "P1001";
        result.payStatus = 2;
        result.errorMsg = "The agent did not confirm the withdrawal";
        PayOrderParams params = new PayOrderParams();
        params.orderType = "69";
        params.orderNo = "W20261215001";
        params.payResultRespBean = result;

        assertTrue(PayResultRouter.routePayResult(params));
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(WithdrawAgentPaymentResultActivity.class.getName(), routed.getComponent().getClassName());

        WithdrawAgentPaymentResultActivity page = Robolectric.buildActivity(WithdrawAgentPaymentResultActivity.class, routed).setup().get();
        TextView tips = page.findViewById(ViewIds.tv_order_result_status_tips);
        gateway.awaitOverTime(() -> tips.getText().length() > 0);
        assertEquals("The agent did not confirm the withdrawal", tips.getText().toString());
    }
}
