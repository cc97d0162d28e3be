package com.galviza.jalrevo.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.cash_in.R;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * An agent withdrawal's record detail: the detail route opens the page for the order, which loads the order from the
 * gateway and lists its rows; its receipt row opens the withdrawal receipt.
 */
@RunWith(HostTestRunner.class)
public class WithdrawAgentTradeRecordDetailActivityTest {

    private static final String DETAIL = "/api/scene-offline-product/codePlate/queryOrderDetail";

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
    public void theRecordDetailListsTheOrderRows() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"W20261215002\",\"orderStatus\":1,"
                + "\"payAmount\":500000,\"payeeName\":\"Musa Cash Point\",\"payeeMappingCode\":\"AG0012345678\",\"orderTitleInfo\":{\"title\":\"Withdraw at agent\"},"
                + "\"displayItemList\":[{\"label\":\"Agent\",\"value\":\"Musa Cash Point\"}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/cash_in_out/detail").withString("orderId", "W20261215002").navigation();
        LocalGateway.await("the detail did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WithdrawAgentTradeRecordDetailActivity.class.getName(), opened.getComponent().getClassName());

        WithdrawAgentTradeRecordDetailActivity page =
                Robolectric.buildActivity(WithdrawAgentTradeRecordDetailActivity.class, opened).setup().get();
        List<String> texts = new ArrayList<>();
        LocalGateway.await(() -> {
            texts.clear();
            collect(page.getWindow().getDecorView(), texts);
            return texts.contains("Musa Cash Point");
        });
        assertTrue("the detail did not load: " + gateway.requests, gateway.requests.contains(DETAIL));
        assertTrue(texts.toString(), texts.contains("Agent"));
        assertTrue(texts.toString(), texts.contains("Musa Cash Point"));
        assertEquals("W20261215002", page.orderDetail.orderNo);

        // The receipt row opens the withdrawal's receipt, which loads the order again and shows where the money went.
        page.findViewById(R.id.receiptModel).performClick();
        LocalGateway.await("the receipt did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent receiptIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(CashInReceiptActivity.class.getName(), receiptIntent.getComponent().getClassName());
        CashInReceiptActivity receipt = Robolectric.buildActivity(CashInReceiptActivity.class, receiptIntent).setup().get();
        LocalGateway.await("the receipt did not load", () -> receipt.getProgressView().getText().length() > 0);
        assertEquals("Musa Cash Point", receipt.getStatusView().getText().toString());
        assertTrue(receipt.getProgressView().getText().toString(), receipt.getProgressView().getText().toString().endsWith(" | 0012345678"));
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
