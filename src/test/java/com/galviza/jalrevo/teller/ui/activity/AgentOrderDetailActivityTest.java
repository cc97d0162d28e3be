package com.galviza.jalrevo.teller.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Work as an online agent: an agent opens one of its commission orders (from its records or the transaction
 * history); the page asks for that order and lists its type and amount, status, bank, card, reference and completion time.
 */
@RunWith(HostTestRunner.class)
public class AgentOrderDetailActivityTest {

    private static final String DETAIL = "/api/online-agent-product/agent/commissionOrderDetail";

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
    public void theOrderTheGatewayReturnsIsListed() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CO20261215007\","
                        + "\"businessTransTypeName\":\"Airtime commission\",\"totalAmount\":150000,"
                        + "\"orderStatusDesc\":\"Settled\",\"bankName\":\"First Bank\",\"payerCardNo\":\"5399****1234\",\"completeTime\":1765800000000}}")
                .start(app);
        app.setToken("token-of-a-signed-in-agent");

        Intent intent = new Intent(app, AgentOrderDetailActivity.class).putExtra("orderNo", "CO20261215007");
        AgentOrderDetailActivity page = Robolectric.buildActivity(AgentOrderDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && page.orderDetail == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the page did not ask for the order: " + gateway.requests, gateway.requests.contains(DETAIL));
        LinearLayout root = (LinearLayout) page.binding.getRoot();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof OrderResultItemModel) {
                OrderResultItemModel row = (OrderResultItemModel) root.getChildAt(i);
                rows.add(row.getItemKeyTv().getText() + "=" + row.getItemValueTv().getText());
            }
        }
        assertEquals(6, rows.size());
        assertEquals("Airtime commission=\u20a61,500", rows.get(0));
        assertTrue(rows.get(1).endsWith("=Settled"));
        assertTrue(rows.get(4).endsWith("=CO20261215007"));
    }
}
