package com.galviza.jalrevo.ui.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.PayOrderParams;
import app.util.PayResultRouter;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.main.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A coupon package is still being paid when the cashier hands over (order type 72): the pay-result router opens the
 * coupon package result, which asks the gateway for the order's status until it is paid, then shows the paid amount,
 * the package bought and the way to the member's coupons.
 */
@RunWith(HostTestRunner.class)
public class CouponPackageResultActivityTest {

    private static final String STATUS = "/api/cfront/pay/queryOrderStatus";
    private static final String ORDER = "{\\\"orderNo\\\":\\\"CP1\\\",\\\"payAmount\\\":150000,"
            + "\\\"couponName\\\":\\\"Food voucher pack\\\",\\\"beneficiaryName\\\":\\\"Jalrevo\\\"}";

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
    public void aPendingPackagePaymentIsFollowedUntilPaidAndShowsThePackage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(STATUS, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CP1\",\"payStatus\":1,"
                        + "\"payStatusDesc\":\"Successful\",\"orderData\":\"" + ORDER + "\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        PayByOrderResp.DataBean pending = new PayByOrderResp.DataBean();
        pending.orderNo = "CP1";
        pending.payStatus = 0;
        pending.payStatusDesc = "Processing";
        pending.pendingAcTime = System.currentTimeMillis() + 60_000L;
        pending.orderData = ORDER.replace("\\", "");
        PayOrderParams params = new PayOrderParams();
        params.orderType = "72";
        params.orderNo = "CP1";
        params.payResultRespBean = pending;
        assertTrue(PayResultRouter.routePayResult(params));
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(CouponPackageResultActivity.class.getName(), routed.getComponent().getClassName());

        CouponPackageResultActivity page = Robolectric.buildActivity(CouponPackageResultActivity.class, routed).setup().get();
        gateway.awaitOverTime(() -> gateway.requests.contains(STATUS));
        assertEquals("CP1", new JSONObject(gateway.bodies.get(STATUS)).getString("orderNo"));
        gateway.awaitOverTime(() -> page.getBinding().resultRightBtn.getText().length() > 0);
        assertEquals(page.getString(R.string.main_view_coupon), page.getBinding().resultRightBtn.getText().toString());
        assertEquals(View.VISIBLE, page.getBinding().resultRightBtn.getVisibility());
        assertEquals("Successful", page.getHeaderModel().getOrderStatusTv().getText().toString());
        assertTrue(shows(page.getBinding().llOrderInfo, "Food voucher pack"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
