package com.galviza.jalrevo.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resourceids.ViewIds;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.R;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A shop order's shipping: the shipping route opens the page for the order, which loads the shipping from the gateway
 * and lists its tracks, the newest first.
 */
@RunWith(HostTestRunner.class)
public class ExpressageInfoActivityTest {

    private static final String SHIPPING = "/api/cfront/ecommerce/queryLogisticsInfo";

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
    public void theShippingTracksAreListed() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(SHIPPING, "{\"respCode\":\"00000000\",\"data\":{\"shippingCompany\":\"GIG Logistics\",\"shippingNo\":\"GIG778\","
                + "\"trackList\":[{\"messageEng\":\"Delivered\",\"time\":\"2026-12-15 10:00\"},"
                + "{\"messageEng\":\"Left the warehouse\",\"time\":\"2026-12-14 08:00\"}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/coreImpl/expressage_infomation").withString("orderNo", "MO1001").withInt("orderType", 1).navigation();
        LocalGateway.await("the shipping page did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        ExpressageInfoActivity page = Robolectric.buildActivity(ExpressageInfoActivity.class, opened).setup().get();
        RecyclerView tracks = page.findViewById(R.id.rv_track);
        LocalGateway.await("the shipping did not load", () -> tracks.getAdapter().getItemCount() == 2);
        assertEquals("GIG778", ((TextView) page.findViewById(R.id.tv_shipping_no)).getText().toString());

        tracks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tracks.layout(tracks.getLeft(), tracks.getTop(), tracks.getLeft() + 1080, tracks.getTop() + 1920);
        View newest = tracks.findViewHolderForAdapterPosition(0).itemView;
        View older = tracks.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Delivered", ((TextView) newest.findViewById(ViewIds.gieaExpressageTv)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(ViewIds.gieaArriveIcon).getVisibility());
        assertEquals("Left the warehouse", ((TextView) older.findViewById(ViewIds.gieaExpressageTv)).getText().toString());
        assertEquals(View.VISIBLE, older.findViewById(ViewIds.gieaGrayPoint).getVisibility());
    }
}
