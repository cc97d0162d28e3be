package com.galviza.jalrevo.ui.activity.paycode;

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

/** A pay-code order, opened on its route, asks for its detail and shows the merchant, status, fee and reference. */
@RunWith(HostTestRunner.class)
public class PayCodeOrderDetailActivityTest {

    private static final String DETAIL = "/api/scene-offline-product/payCode/queryPayCodeOrderDetail";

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
    public void thePayCodeOrderShowsItsMerchantStatusFeeAndReference() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"PC-88\",\"payeeMerchantName\":\"Mama Put\","
                + "\"orderStatusDesc\":\"Successful\",\"amount\":150000,\"payAmount\":151000,\"payFee\":1000,"
                + "\"payTypeDesc\":\"Balance\",\"createTime\":1700000000000}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/main/paycode_order_detail").withString("orderNo", "PC-88").navigation();
        await("the detail page was not started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        PayCodeOrderDetailActivity page = Robolectric.buildActivity(PayCodeOrderDetailActivity.class, opened).setup().get();
        gateway.waitFor(DETAIL);
        await("the order is not shown", () -> page.payCodeOrderDetail != null);

        assertEquals("Mama Put", page.binding.modelResultHeader.getOrderTitleTv().getText().toString());
        assertEquals("Successful", page.binding.modelResultHeader.getOrderStatusTv().getText().toString());
        // The amount, then the fee the order carries.
        assertEquals(2, page.binding.layoutResultAmountList.getChildCount());
        OrderResultItemModel reference = (OrderResultItemModel) page.binding.layoutResultInfoList.getChildAt(1);
        assertEquals("PC-88", reference.getItemValueTv().getText().toString());
    }
}
