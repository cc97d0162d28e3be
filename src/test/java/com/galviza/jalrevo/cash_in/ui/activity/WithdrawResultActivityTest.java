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
        String bill = "{\"orderNo\":\"CO20261215001\",\"totalAmount\":250000,\"businessAmount\":250000,\"payFee\":1000,"
                + "\"transType\":\"02\",\"bankName\":\"GT Bank\",\"bankAccNo\":\"0123456789\"}";
        WithdrawResultActivity activity = openPending(bill);

        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.viewPendingRoot).getVisibility());
        assertNull(activity.findViewById(ViewIds.viewSuccessRoot));
        assertEquals(View.VISIBLE, activity.payMethodItem.getVisibility());
        String account = ((TextView) activity.findViewById(ViewIdRes.ciar_receipt_tv)).getText().toString();
        assertTrue(account, account.startsWith("GT Bank") && account.contains("6789"));

        JSONObject check = awaitShownPaid(activity);
        assertEquals("02", check.getString("transType"));
    }

    @Test
    public void aPendingWithdrawalWithoutOrderDataIsCheckedAgainAndShownPaid() throws Exception {
        WithdrawResultActivity activity = openPending("");
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.viewPendingRoot).getVisibility());
        awaitShownPaid(activity);
    }

    /** Opens the result page for pending withdrawal CO20261215001 whose gateway check answers paid. */
    private WithdrawResultActivity openPending(String orderData) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(PAY_RESULT, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CO20261215001\",\"payId\":\"P-1\","
                        + "\"payStatus\":1,\"orderData\":" + JSONObject.quote(orderData) + "}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        PayByOrderResp.DataBean pending = new PayByOrderResp.DataBean();
        pending.orderNo = "CO20261215001";
        pending.payId = "P-1";
        pending.subPayId = "SP-1";
        pending.payStatus = 4;
        pending.orderData = orderData;
        Intent open = new Intent(app, WithdrawResultActivity.class).putExtra("extra_data", pending);
        return Robolectric.buildActivity(WithdrawResultActivity.class, open).setup().get();
    }

    /** Waits for the recheck to show the withdrawal paid and returns the check sent. */
    private JSONObject awaitShownPaid(WithdrawResultActivity activity) throws Exception {
        gateway.awaitOverTime(() -> activity.findViewById(ViewIds.viewSuccessRoot) != null);
        JSONObject check = new JSONObject(gateway.bodies.get(PAY_RESULT));
        assertEquals("CO20261215001", check.getString("orderNo"));
        assertEquals("P-1", check.getString("payId"));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.viewSuccessRoot).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.viewPendingRoot).getVisibility());
        return check;
    }
}
