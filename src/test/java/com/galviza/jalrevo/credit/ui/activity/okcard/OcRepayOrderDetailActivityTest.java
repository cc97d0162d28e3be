package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The repay order of an instalment: from the instalment's detail page the member opens the repay order it was paid
 * by, and the order detail shows the order's dates and numbers once the gateway answers.
 */
@RunWith(HostTestRunner.class)
public class OcRepayOrderDetailActivityTest {

    private static final String INSTALMENT = "/api/cfront/okcard/query/installment/order";
    private static final String ORDER = "/api/cfront/okcard/queryOrder";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /** The router keeps the application it was first started with; it starts screens from this test's application. */
    @Before
    public void routeFromThisTestsApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void theInstalmentsRepayOrderShowsItsDatesAndNumbers() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(INSTALMENT, "{\"respCode\":\"00000000\",\"data\":{\"cardNo\":\"OC-1001\",\"payId\":\"PAY-9\","
                        + "\"bizDesc\":\"Phone on instalments\",\"installmentTerm\":3,\"unpaidAmount\":120000}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"amount\":60000,\"createTime\":1710000000000,"
                        + "\"updateTime\":1710086400000,\"reference\":\"JV-5501\",\"status\":1,\"operationType\":2,"
                        + "\"payTypeName\":\"Wallet\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, OcOfflineInstallmentDetailActivity.class).putExtra("oc_installment_order_id", "IN-3");
        OcOfflineInstallmentDetailActivity instalment =
                Robolectric.buildActivity(OcOfflineInstallmentDetailActivity.class, open).setup().get();
        await(() -> instalment.billData != null);
        clickPastTapGuard(((PpTitleBar) instalment.getTitleBar()).getRightTextView());
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OcRepayOrderDetailActivity.class.getName(), next.getComponent().getClassName());

        OcRepayOrderDetailActivity detail = Robolectric.buildActivity(OcRepayOrderDetailActivity.class, next).setup().get();
        await(() -> detail.getOrderDetail() != null);
        assertEquals("PAY-9", new JSONObject(gateway.bodies.get(ORDER)).getString("payId"));
        assertEquals("Reference no PAY-9", text(detail, ViewIds.lite_ard_order_number));
        assertEquals("JalreVo order no JV-5501", text(detail, ViewIds.lite_jalrevo_order_number));
        assertEquals(true, text(detail, ViewIds.lite_ard_create_time).startsWith("Transaction date "));
        assertEquals(true, text(detail, ViewIds.lite_ard_posted_time).startsWith("Post date "));
    }

    private static String text(OcRepayOrderDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
