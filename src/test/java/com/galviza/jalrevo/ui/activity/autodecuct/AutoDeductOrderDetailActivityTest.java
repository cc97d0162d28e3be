package com.galviza.jalrevo.ui.activity.autodecuct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources9.CoreResourceRefs;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * An auto-debit order's detail: the order detail route opens the page for the order, which loads it from the gateway
 * and shows its progress with every step.
 */
@RunWith(HostTestRunner.class)
public class AutoDeductOrderDetailActivityTest {

    private static final String DETAIL = "/api/cfront/merchantdeduce/queryMerchantDecudeDetail";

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
    public void theOrderShowsItsProgress() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"AD20261215001\",\"merchantName\":\"StarTimes\","
                + "\"orderAmount\":250000,\"totalAmount\":250000,\"payerAccountType\":1,\"orderStatusInfo\":{"
                + "\"tips\":[{\"checked\":true,\"shortTips\":\"Paid\"},{\"checked\":true,\"shortTips\":\"Done\"}],"
                + "\"fullTips\":[{\"node\":\"1\",\"nodeStatus\":1,\"orderStatus\":\"1\",\"selected\":true,\"shortTips\":\"Paid\",\"tips\":\"Paid to StarTimes\"},"
                + "{\"node\":\"2\",\"nodeStatus\":1,\"orderStatus\":\"1\",\"selected\":true,\"shortTips\":\"Done\",\"tips\":\"Renewed\"}]}}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/main/auto_deduct_order_detail").withString("orderId", "AD20261215001").navigation();
        LocalGateway.await("the order detail did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        AutoDeductOrderDetailActivity page = Robolectric.buildActivity(AutoDeductOrderDetailActivity.class, opened).setup().get();
        LocalGateway.await("the order did not load", () -> page.processWidget.getVisibility() == View.VISIBLE);

        assertEquals(2, page.processWidget.processList.size());
        RecyclerView steps = page.processWidget.findViewById(CoreResourceRefs.cwb_process_rcv);
        assertNotNull(steps);
        assertEquals(2, steps.getAdapter().getItemCount());
        assertEquals(4, page.processWidget.titleList.size());
    }
}
