package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static com.galviza.jalrevo.Touch.clickPastTapGuard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentActivity;

import app.resources7.ViewIds;

import creditres.CreditIds;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Repay all bills: a signed-in member with a cash loan bill due opens the page of all their bills and taps Repay on
 * the cash loan card, which opens the repayment of that bill.
 */
@RunWith(HostTestRunner.class)
public class OcTotalBillActivityTest {

    private static final String CASH_LOAN = "/api/cfront/velleLix/mainPage";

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
    public void repayOnTheCashLoanCardOpensItsBillsRepayment() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CASH_LOAN, "{\"respCode\":\"00000000\",\"data\":{\"applyStatus\":1,"
                        + "\"creditCard\":{\"accountStatus\":0,\"allOutstandingAmount\":120000},"
                        + "\"currentVelleLixBill\":{\"billId\":77,\"outstandingAmount\":120000,\"currentCleared\":false}}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        OcTotalBillActivity page = Robolectric.buildActivity(OcTotalBillActivity.class).setup().get();
        View card = page.findViewById(ViewIds.cash_bill_card);
        TextView amount = card.findViewById(CreditIds.tv_bill_amount);
        await("the cash loan card did not show its bill", () -> amount.getText().length() > 0);
        View repay = card.findViewById(CreditIds.tv_repay);
        assertEquals(View.VISIBLE, repay.getVisibility());
        clickPastTapGuard(repay);
        await("the tap on Repay opened nothing", () -> shadowOf(app).peekNextStartedActivity() != null);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CLRepaymentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("77", opened.getStringExtra("cl_repayment_bill_id"));
    }
}
