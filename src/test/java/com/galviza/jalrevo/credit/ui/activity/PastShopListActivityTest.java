package com.galviza.jalrevo.credit.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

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
 * See past shops: a signed-in member opens the shops paid before; the first page the gateway returns is listed,
 * and tapping a shop looks it up again and opens the pay-shop amount page for it.
 */
@RunWith(HostTestRunner.class)
public class PastShopListActivityTest {

    private static final String RECENT = "/api/scene-offline-product/codePlate/recentlyMerchantPage";
    private static final String IDENTIFY = "/api/cfront/qrcode/instation/indentify";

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
    public void pastShopsAreListedAndATappedShopOpensItsAmountPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(RECENT, "{\"respCode\":\"00000000\",\"data\":{\"total\":2,\"list\":["
                        + "{\"merchantName\":\"Mama Put Kitchen\",\"snNo\":\"0123456789\"},"
                        + "{\"merchantName\":\"Ade Pharmacy\",\"snNo\":\"87654321\"}]}}")
                .answer(IDENTIFY, "{\"respCode\":\"00000000\",\"data\":{\"type\":2,\"soNoType\":2,\"transType\":\"u4\","
                        + "\"snNo\":\"87654321\",\"merchantName\":\"Ade Pharmacy\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        PastShopListActivity shops = Robolectric.buildActivity(PastShopListActivity.class).setup().get();
        RecyclerView list = shops.findViewById(ViewIds.recycler_view);
        await(() -> shops.getAdapter().getData().size() == 2);
        JSONObject page = new JSONObject(gateway.bodies.get(RECENT));
        assertEquals(1, page.getInt("pageNum"));
        assertEquals(10, page.getInt("pageSize"));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ade Pharmacy", ((TextView) second.findViewById(ViewIds.tv_merchant)).getText().toString());

        second.performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("87654321", new JSONObject(gateway.bodies.get(IDENTIFY)).getString("snNo"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PayShopInputAmountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("87654321", next.getStringExtra("sn_no"));
    }
}
