package com.galviza.jalrevo.send_money.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A money request someone sent the member, opened from the member's records as the receiver: the detail loads the
 * pending request and shows its Cancel; the member taps it and the cancel goes to the gateway as the receiver's.
 */
@RunWith(HostTestRunner.class)
public class TradeRecordDetailActivityTest {

    private static final String DETAIL = "/api/transfer-product/transfer/querytransferOrderDetail";
    private static final String CANCEL = "/api/cfront/sendMoney/moneyCancel";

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
    public void cancelOnAPendingRequestSendsTheReceiversCancel() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"R20261215001\",\"businessType\":4,"
                        + "\"orderStatus\":2,\"orderStatusDesc\":\"Pending\",\"amount\":150000,\"payAmount\":150000,"
                        + "\"senderFullName\":\"Ada Obi\",\"senderPhone\":\"08031234567\"}}")
                .answer(CANCEL, "{\"respCode\":\"00000000\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        // The records list opens a request the member received with order type 2, the receiver's.
        Intent intent = new Intent(app, TradeRecordDetailActivity.class).putExtra("orderId", "R20261215001")
                .putExtra("orderType", 2);
        TradeRecordDetailActivity page = Robolectric.buildActivity(TradeRecordDetailActivity.class, intent).setup().get();
        View cancel = page.binding.actionButton;
        gateway.awaitOverTime(() -> gateway.requests.contains(DETAIL) && cancel.getVisibility() == View.VISIBLE);
        assertEquals("Cancel", page.binding.actionButton.getText().toString());

        cancel.performClick();

        gateway.awaitOverTime(() -> gateway.requests.contains(CANCEL));
        JsonObject body = JsonParser.parseString(gateway.bodies.get(CANCEL)).getAsJsonObject();
        assertEquals("R20261215001", body.get("orderId").getAsString());
        assertEquals(2, body.get("role").getAsInt());
    }
}
