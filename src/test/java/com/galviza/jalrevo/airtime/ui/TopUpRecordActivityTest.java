package com.galviza.jalrevo.airtime.ui;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens the airtime history (the top-up page's history entry starts it with no extras): the first page of the
 * member's airtime orders comes from the gateway and is listed; tapping an order opens its bill detail.
 */
@RunWith(HostTestRunner.class)
public class TopUpRecordActivityTest {

    private static final String ORDERS = "/api/cfront/airtime/airtimeOrderList";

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
    public void theHistoryListsTheMembersAirtimeOrdersAndAnOrderOpensItsDetail() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ORDERS, "{\"respCode\":\"00000000\",\"data\":{\"curPage\":1,\"totalPage\":1,\"list\":["
                        + "{\"orderNo\":\"A1\",\"orderType\":\"04\",\"payAmount\":10000,\"orderStatus\":1,\"createTime\":1700000000000},"
                        + "{\"orderNo\":\"A2\",\"orderType\":\"03\",\"amount\":20000,\"orderStatus\":21,\"createTime\":1700000100000}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        TopUpRecordActivity history = Robolectric.buildActivity(TopUpRecordActivity.class).setup().get();
        await(() -> history.getDataList().size() == 2);

        assertEquals("the orders were not listed: " + gateway.requests, 2, history.getDataList().size());
        JSONObject page = new JSONObject(gateway.bodies.get(ORDERS));
        assertEquals(1, page.getInt("pageNum"));
        assertEquals(15, page.getInt("pageSize"));
        assertEquals("A1", history.getDataList().get(0).getOrderNo());
        assertEquals("A2", history.getDataList().get(1).getOrderNo());

        RecyclerView list = history.getMSwipeRecyclerView().getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertNotNull("the second order has no row", second);
        second.itemView.performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertNotNull("no order detail opened", detail);
        assertEquals(AirtimeBillDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A2", detail.getStringExtra("orderNo"));
    }
}
