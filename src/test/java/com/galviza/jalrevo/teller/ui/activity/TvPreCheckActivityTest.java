package com.galviza.jalrevo.teller.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import app.resources9.ResourceIds;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.teller.R;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.teller.bean.TvRenewDataInfoBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Renew a TV subscription: the TV bill page hands the subscriber's renewal data to the pre-check page (route
 * /quick_teller/tv_home_pre, the data under "extra_renew_data" and the customer id under "channel"), which shows
 * whose account is being renewed instead of closing; Pay orders the renewal for that subscriber and takes the order to
 * the bill cashier, where the member pays it with the PIN; the bill's result page shows the paid order. The renewal's
 * bouquet items are listed one row each, and a row can be tapped.
 */
@RunWith(HostTestRunner.class)
public class TvPreCheckActivityTest {

    private static final String ORDER = "/api/gateway/airtime/recharge/createBizOrder";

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
    public void thePreCheckShowsTheSubscriberAndTheRenewalsItemsAndItsRenewalIsOrderedAndPaid() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"TV1\"}}").start(app);
        app.setToken("token-of-a-signed-in-member");
        TvRenewDataInfoBean data = new TvRenewDataInfoBean();
        data.setFullName("Ada Obi");
        data.setAccountNumber("7023456789");
        data.setBillerName("StarView");
        data.setBillerId("SV");
        data.setAccountAmount(250000L);
        data.setRenewalAmount(250000L);
        data.setItems(new ArrayList<>(Arrays.asList(new TvRenewDataInfoBean.Item("Compact", "1 month"),
                new TvRenewDataInfoBean.Item("HD access", "1 month"))));
        ARouter.getInstance().build("/quick_teller/tv_home_pre")
                .withSerializable("extra_renew_data", data).withString("channel", "C-17").navigation();
        Intent opened = null;
        for (int i = 0; i < 300 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(TvPreCheckActivity.class.getName(), opened.getComponent().getClassName());

        TvPreCheckActivity page = Robolectric.buildActivity(TvPreCheckActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the pre-check closed", page.isFinishing());
        assertEquals("Ada Obi", ((TextView) page.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals("7023456789", ((TextView) page.findViewById(R.id.tvNumber)).getText().toString());
        RecyclerView items = page.findViewById(R.id.rv_renew_expired);
        assertEquals(2, items.getChildCount());
        View row = Touch.rowShowing(items, "HD access");
        assertNotNull("no row shows the second item", row);
        assertNotNull("the first item is not shown", Touch.rowShowing(items, "Compact"));
        Touch.clickPastTapGuard(row.findViewById(ViewIds.iv_more));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the pre-check closed", page.isFinishing());

        Touch.clickPastTapGuard(page.findViewById(R.id.tv_renew_pay));
        gateway.waitFor(ORDER);
        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals("7023456789", order.getString("customerId"));
        assertEquals("SV", order.getString("billerId"));
        assertEquals("2", order.getString("categoryId"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertNotNull("no cashier opened for the order", cashier);
        assertEquals(CashierBillPaymentPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("TV1", cashier.getStringExtra("mOrderNo"));

        Intent paid = Cashier.pay(gateway, cashier, 250000L, "{\"payStatus\":\"1\"}",
                "{\"orderNo\":\"TV1\",\"orderStatus\":1,\"payAmount\":250000,\"transType\":\""
                        + cashier.getStringExtra("mTransType") + "\"}");
        assertEquals(BillerTransactionResultActivity.class.getName(), paid.getComponent().getClassName());
        BillerTransactionResultActivity result =
                Robolectric.buildActivity(BillerTransactionResultActivity.class, paid).setup().get();
        assertEquals("TV1", result.getOrderNo());
        assertEquals(result.getString(ResourceIds.core_successful),
                result.binding.headerModel.getOrderStatusTv().getText().toString());
    }
}
