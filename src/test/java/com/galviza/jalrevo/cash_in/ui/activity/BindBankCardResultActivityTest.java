package com.galviza.jalrevo.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Linking a bank card while topping up: the result page opens on the still-processing payment, asks the gateway for
 * the payment's result, and shows the card linked once the gateway reports it paid.
 */
@RunWith(HostTestRunner.class)
public class BindBankCardResultActivityTest {

    private static final String PAY_RESULT = "/api/cfront/pay/queryPayRlt";
    private static final String ORDER = "{\\\"orderId\\\":\\\"BC001\\\",\\\"transType\\\":\\\"28\\\",\\\"bankCardNo\\\":\\\"539983******1234\\\",\\\"payAmount\\\":5000}";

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
    public void aProcessingLinkIsCheckedUntilTheGatewayReportsItPaid() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        String answer = "{\"respCode\":\"00000000\",\"data\":{\"payId\":\"P001\",\"orderNo\":\"BC001\",\"payStatus\":%d,"
                + "\"orderData\":\"" + ORDER + "\"}}";
        // Still processing while the page opens (its first check may come back before it is shown), paid after.
        gateway.answer(PAY_RESULT, String.format(answer, 4)).start(app);
        app.setToken("token-of-a-signed-in-member");

        PayByOrderResp.DataBean payment = new PayByOrderResp.DataBean();
        payment.payId = "P001";
        payment.orderNo = "BC001";
        payment.payStatus = 4;
        payment.orderData = ORDER.replace("\\\"", "\"");
        Intent intent = new Intent(app, BindBankCardResultActivity.class).putExtra("extra_data", payment);
        BindBankCardResultActivity page = Robolectric.buildActivity(BindBankCardResultActivity.class, intent).setup().get();
        assertTrue(texts(page).toString(), texts(page).contains(page.getString(com.galviza.jalrevo.cash_in.R.string.core_processing)));
        gateway.answer(PAY_RESULT, String.format(answer, 1));

        String successful = page.getString(com.galviza.jalrevo.cash_in.R.string.core_successful);
        for (int i = 0; i < 300 && !texts(page).contains(successful); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        JSONObject check = new JSONObject(gateway.bodies.get(PAY_RESULT));
        assertEquals("P001", check.getString("payId"));
        assertEquals("BC001", check.getString("orderNo"));
        assertEquals("7", check.getString("orderType"));
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains(successful));
        assertTrue(shown.toString(), shown.contains("539983******1234"));
    }

    private static List<String> texts(BindBankCardResultActivity page) {
        List<String> texts = new ArrayList<>();
        collect(page.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
