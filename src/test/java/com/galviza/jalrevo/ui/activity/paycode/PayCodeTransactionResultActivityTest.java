package com.galviza.jalrevo.ui.activity.paycode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A pay-code payment's result page shows the failed order with the reason the payment gave. */
@RunWith(HostTestRunner.class)
public class PayCodeTransactionResultActivityTest {

    @Test
    public void aFailedOrderShowsThePaymentsErrorMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCodeTransactionResultActivity.class)
                .putExtra("orderType", "73")
                .putExtra("pay_result_data", "{\"orderData\":\"{\\\"payStatus\\\":2,\\\"payAmount\\\":151000,"
                        + "\\\"payeeMerchantName\\\":\\\"Mama Put\\\"}\",\"errorMsg\":\"Insufficient balance\"}");
        PayCodeTransactionResultActivity page = Robolectric.buildActivity(PayCodeTransactionResultActivity.class, intent).setup().get();

        assertEquals("Insufficient balance", page.binding.viewHeader.getOrderResultStatusTipsTv().getText().toString());
    }
}
