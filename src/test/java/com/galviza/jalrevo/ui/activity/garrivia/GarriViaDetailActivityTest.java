package com.galviza.jalrevo.ui.activity.garrivia;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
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

/** A face-scan account protection order, opened on its route, asks for its detail and shows it. */
@RunWith(HostTestRunner.class)
public class GarriViaDetailActivityTest {

    private static final String DETAIL = "/api/risk-control/compensationInfo/compensationDetail";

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
    public void theProtectionOrderShowsItsTitleStatusAndReference() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"GV-501\",\"title\":\"Account protection\","
                + "\"orderStatusDesc\":\"Successful\",\"payAmount\":250000,\"amount\":250000,\"gmtCreated\":1700000000000}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/main/palm_safe_detail").withString("orderId", "GV-501").navigation();
        await("the detail page was not started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        GarriViaDetailActivity page = Robolectric.buildActivity(GarriViaDetailActivity.class, opened).setup().get();
        gateway.waitFor(DETAIL);
        await("the order is not shown", () -> page.getResult() != null);

        assertEquals("Account protection", page.getBinding().modelResultHeader.getOrderTitleTv().getText().toString());
        assertEquals("Successful", page.getBinding().modelResultHeader.getOrderStatusTv().getText().toString());
        OrderResultItemModel reference = (OrderResultItemModel) page.getBinding().layoutResultInfoList.getChildAt(1);
        assertEquals("GV-501", reference.getItemValueTv().getText().toString());
    }
}
