package com.galviza.jalrevo.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.util.PayOrderParams;
import app.util.PayResultRouter;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.cash_in.R;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The receipt of a cash withdrawal at an agent: the paid withdrawal's result page (as the pay-result router opens it
 * for order type 69) has View Receipt, which opens the receipt; the receipt loads the order and shows the agent paid
 * and the order number.
 */
@RunWith(HostTestRunner.class)
public class CashInReceiptActivityTest {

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
    public void aPaidAgentWithdrawalOpensItsReceipt() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer("/api/scene-offline-product/codePlate/queryOrderDetail", "{\"respCode\":\"00000000\",\"data\":{"
                + "\"orderNo\":\"W20261215003\",\"orderStatus\":1,\"payeeName\":\"Musa Cash Point\",\"amount\":500000}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        PayByOrderResp.DataBean result = new PayByOrderResp.DataBean();
        result.orderNo = "W20261215003";
        result.payId = "P1003";
        result.payStatus = 1;
        PayOrderParams params = new PayOrderParams();
        params.orderType = "69";
        params.orderNo = "W20261215003";
        params.payResultRespBean = result;

        assertTrue(PayResultRouter.routePayResult(params));
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        WithdrawAgentPaymentResultActivity page =
                Robolectric.buildActivity(WithdrawAgentPaymentResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        page.findViewById(R.id.btn_bottom).performClick();
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent receiptIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(CashInReceiptActivity.class.getName(), receiptIntent.getComponent().getClassName());

        CashInReceiptActivity receipt = Robolectric.buildActivity(CashInReceiptActivity.class, receiptIntent).setup().get();
        gateway.awaitOverTime(() -> "Musa Cash Point".equals(receipt.getStatusView().getText().toString()));
        assertEquals("W20261215003", receipt.getDateView().getText().toString());
    }
}
