package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
 * Bill instalments: a signed-in member opens an instalment order of a bill; the page shows what stays unpaid and the
 * plan's instalments, and Repay opens the repay page for that card and order.
 */
@RunWith(HostTestRunner.class)
public class OcBillInstallmentActivityTest {

    private static final String ORDER = "/api/cfront/okcard/query/spread/order";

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
    public void theInstalmentsAreShownAndRepayOpensTheRepayPageOfTheOrder() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"cardNo\":\"OC-1001\",\"orderNo\":\"SP-4\","
                + "\"unpaidAmount\":180000,\"spreadTerm\":3,\"spreadRepaymentPlanList\":[{},{},{}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, OcBillInstallmentActivity.class).putExtra("oc_bill_installment_order_id", "SP-4");
        OcBillInstallmentActivity page = Robolectric.buildActivity(OcBillInstallmentActivity.class, open).setup().get();
        await(() -> page.billData != null);
        assertEquals("1,800.00", page.getAmountView().getText().toString().replace("\u20a6", ""));
        assertEquals(3, page.getInstallmentAdapter().getItemCount());

        clickPastTapGuard(page.getSubmitButton());
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OcRepayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OC-1001", next.getStringExtra("oc_repay_card_no"));
        assertEquals("SP-4", next.getStringExtra("oc_repay_order_no"));
        assertEquals("24", next.getStringExtra("oc_repay_operate_type"));
    }
}
