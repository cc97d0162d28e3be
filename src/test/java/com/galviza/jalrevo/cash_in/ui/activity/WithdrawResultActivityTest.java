package com.galviza.jalrevo.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.resources4.ViewIdRes;
import app.resources9.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A bank withdrawal still being paid out: the result page (as confirm-and-pay opens it, with the pay answer's data)
 * shows it pending with the receiving account, asks the gateway for the payment's result five seconds later, and
 * shows it paid when the gateway says so.
 */
@RunWith(HostTestRunner.class)
public class WithdrawResultActivityTest {

    private static final String PAY_RESULT = "/api/cashier/pay/queryPayRlt";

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
    public void aPendingWithdrawalIsCheckedAgainAndShownPaid() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        String bill = "{\"orderNo\":\"CO20261215001\",\"totalAmount\":250000,\"businessAmount\":250000,\"payFee\":1000,"
                + "\"transType\":\"02\",\"bankName\":\"GT Bank\",\"bankAccNo\":\"0123456789\"}";
        gateway.answer(PAY_RESULT, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CO20261215001\",\"payId\":\"P-1\","
                        + "\"payStatus\":1,\"orderData\":" + JSONObject.quote(bill) + "}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        PayByOrderResp.DataBean paid = new PayByOrderResp.DataBean();
        paid.orderNo = "CO20261215001";
        paid.payId = "P-1";
        paid.subPayId = "SP-1";
        paid.payStatus = 4;
        paid.orderData = bill;
        Intent open = new Intent(app, WithdrawResultActivity.class).putExtra("extra_data", paid);
        WithdrawResultActivity activity = Robolectric.buildActivity(WithdrawResultActivity.class, open).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.viewPendingRoot).getVisibility());
        assertNull(activity.findViewById(ViewIds.viewSuccessRoot));
        assertEquals(View.VISIBLE, activity.payMethodItem.getVisibility());
        String account = ((TextView) activity.findViewById(ViewIdRes.ciar_receipt_tv)).getText().toString();
        assertTrue(account, account.startsWith("GT Bank") && account.contains("6789"));

        gateway.awaitOverTime(() -> activity.findViewById(ViewIds.viewSuccessRoot) != null);
        JSONObject check = new JSONObject(gateway.bodies.get(PAY_RESULT));
        assertEquals("CO20261215001", check.getString("orderNo"));
        assertEquals("P-1", check.getString("payId"));
        assertEquals("02", check.getString("transType"));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.viewSuccessRoot).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.viewPendingRoot).getVisibility());
    }
}
