package com.galviza.jalrevo.send_money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
 * Collect a voucher: the voucher list opens the collect page for a voucher's order; the page asks the gateway to pay
 * the voucher into the balance and shows the outcome.
 */
@RunWith(HostTestRunner.class)
public class CollectMoneyResultActivityTest {

    private static final String APPLY = "/api/cfront/sendMoney/withdraw2balance";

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
    public void collectedVoucherShowsTheAmountAndTheSender() throws Exception {
        CollectMoneyResultActivity page = collect("{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"V1001\","
                + "\"orderStatus\":5,\"amount\":250000,\"senderNickname\":\"Chidi\",\"senderRemark\":\"For lunch\"}}");
        JsonObject body = JsonParser.parseString(gateway.bodies.get(APPLY)).getAsJsonObject();
        assertEquals("V1001", body.get("orderId").getAsString());
        assertFalse("an empty remark is not sent", body.has("remark"));

        assertEquals("\u20a62,500", page.amountItem.contentText.getText().toString());
        assertEquals("Chidi", page.senderItem.contentText.getText().toString());
        assertEquals("For lunch", page.senderMsgItem.contentText.getText().toString());
        assertEquals(View.VISIBLE, page.completeButton.getVisibility());
    }

    @Test
    public void voucherNotPaidShowsTheServersReason() throws Exception {
        CollectMoneyResultActivity page = collect("{\"respCode\":\"00000000\",\"data\":{\"orderId\":\"V1001\","
                + "\"orderStatus\":7,\"orderStatusDesc\":\"This voucher has expired\"}}");
        assertEquals(View.VISIBLE, page.resultDesc.getVisibility());
        assertEquals("This voucher has expired", page.resultDesc.getText().toString());
    }

    private CollectMoneyResultActivity collect(String answer) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(APPLY, answer).start(app);
        app.setToken("token-of-a-signed-in-member");
        // As the voucher list starts it for a tapped voucher.
        Intent intent = new Intent(app, CollectMoneyResultActivity.class).putExtra("orderId", "V1001").putExtra("remark", "");
        CollectMoneyResultActivity page = Robolectric.buildActivity(CollectMoneyResultActivity.class, intent).setup().get();
        gateway.awaitOverTime(() -> page.resultTitle.getText().length() > 0);
        return page;
    }
}
