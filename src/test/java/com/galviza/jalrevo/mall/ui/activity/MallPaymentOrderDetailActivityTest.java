package com.galviza.jalrevo.mall.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.model.ModelAmountList;
import com.galviza.jalrevo.mall.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens a mall payment and a grab order from their bills (each with its order id): the app asks
 * for the payment's detail and shows what was paid.
 */
@RunWith(HostTestRunner.class)
public class MallPaymentOrderDetailActivityTest {

    private static final String DETAIL = "/api/cfront/ecommerce/queryPaymentDetail";
    private static final String ANSWER = "{\"respCode\":\"00000000\",\"data\":{\"createTime\":1798804800000,"
            + "\"orderAmount\":1000000,\"orderNo\":\"MO-1\",\"paymentOrderNo\":\"MP-1\",\"payAmount\":1050000,\"payFee\":50000,"
            + "\"payId\":\"P1\",\"paySuccessTime\":1798804800000,\"payType\":1,\"payerAccountId\":\"A1\",\"payerAccountType\":1,"
            + "\"payerBankCode\":\"\",\"payerBankName\":\"\",\"payerBankUrl\":\"\",\"payerCardNo\":\"\",\"platformFee\":0,"
            + "\"platformVat\":0,\"returnPoint\":0,\"transType\":\"e6\",\"taxFee\":0,\"orderStatus\":2,"
            + "\"orderStatusDesc\":\"Successful\",\"errorMessage\":\"\",\"couponAmount\":0}}";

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
    public void aMallPaymentShowsWhatWasPaid() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, ANSWER).start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, MallPaymentOrderDetailActivity.class).putExtra("orderId", "MP-1");
        MallPaymentOrderDetailActivity payment = Robolectric.buildActivity(MallPaymentOrderDetailActivity.class, open)
                .setup().get();
        await(() -> payment.getBinding().billDetailTitle.tradeStateText.getText().length() > 0);
        assertTrue("the detail was not asked for: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertEquals("Successful", payment.getBinding().billDetailTitle.tradeStateText.getText().toString());
        assertTrue(payment.getBinding().amountList.total.contentText.getText().toString().contains("10,500"));
    }

    @Test
    public void aGrabOrderShowsWhatWasPaid() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, ANSWER).start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, GrabOrderDetailActivity.class).putExtra("orderId", "MP-1");
        GrabOrderDetailActivity grab = Robolectric.buildActivity(GrabOrderDetailActivity.class, open).setup().get();
        ModelAmountList amounts = grab.findViewById(R.id.amount_list);
        await(() -> amounts.total.contentText.getText().length() > 0);
        assertTrue("the detail was not asked for: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertTrue(amounts.total.contentText.getText().toString().contains("10,500"));
    }
}
