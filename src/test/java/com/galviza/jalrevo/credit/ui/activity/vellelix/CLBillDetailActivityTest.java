package com.galviza.jalrevo.credit.ui.activity.vellelix;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
 * Loan bill detail: a signed-in member opens the current bill of a loan; the page asks the gateway for the bill and
 * shows the loan amount and what stays unpaid of it (principal, interest, total), with its instalments listed.
 */
@RunWith(HostTestRunner.class)
public class CLBillDetailActivityTest {

    private static final String BILL = "/api/flexi-service/velleLix/query/current/repayment_plan";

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
    public void theBillShowsItsAmountsAndInstalments() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BILL, "{\"respCode\":\"00000000\",\"data\":{\"loanNo\":\"LN-9\",\"loanAmount\":500000,"
                + "\"unpaidAmount\":270000,\"unpaidPrincipal\":250000,\"unpaidInterest\":20000,"
                + "\"repaymentPlanBOList\":[{},{}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, CLBillDetailActivity.class).putExtra("cl_bill_loan_no", "LN-9").putExtra("cl_bill_id", 31L);
        CLBillDetailActivity bill = Robolectric.buildActivity(CLBillDetailActivity.class, open).setup().get();
        await(() -> bill.currentBill != null);

        assertEquals("LN-9", new JSONObject(gateway.bodies.get(BILL)).getString("loanNo"));
        assertEquals("5,000.00", bill.getAmountText().getText().toString().replace("\u20a6", ""));
        assertEquals("2,500.00", bill.getPrincipalText().getText().toString().replace("\u20a6", ""));
        assertEquals("200.00", bill.getInterestText().getText().toString().replace("\u20a6", ""));
        assertEquals("2,700.00", bill.getTotalText().getText().toString().replace("\u20a6", ""));
        assertEquals(2, bill.getRecyclerView().getAdapter().getItemCount());
    }
}
