package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.resources7.ViewIds;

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
 * Withdraw an overpayment: a signed-in member who paid more than owed sees the overpaid balance and that it goes
 * back to the wallet of the member's phone tomorrow; with nothing overpaid there is nothing to refund.
 */
@RunWith(HostTestRunner.class)
public class OcOverpaymentActivityTest {

    private static final String OVERPAYMENT = "/api/v1/flexi/query/user/overpayment/info";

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
    public void theOverpaidBalanceIsShownWithItsRefundToTheMembersWallet() throws Exception {
        OcOverpaymentActivity page = open("{\"respCode\":\"00000000\",\"data\":{\"totalOverpaymentBalance\":150000}}");
        TextView amount = page.findViewById(ViewIds.overpayment_amount_tv);
        await(() -> amount.getText().length() > 0);

        assertTrue(amount.getText().toString(), amount.getText().toString().contains("1,500.00"));
        assertEquals("Refund automatically tomorrow", ((TextView) page.findViewById(ViewIds.overpayment_content_tv)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.overpayment_receive_acc_ll).getVisibility());
        String account = ((TextView) page.findViewById(ViewIds.overpayment_receive_acc_tv)).getText().toString();
        assertTrue(account, account.endsWith("4567"));
    }

    @Test
    public void withNothingOverpaidThereIsNothingToRefund() throws Exception {
        OcOverpaymentActivity page = open("{\"respCode\":\"00000000\",\"data\":{\"totalOverpaymentBalance\":0}}");
        TextView tip = page.findViewById(ViewIds.overpayment_content_tv);
        await(() -> tip.getText().length() > 0);

        assertEquals("Overpayment nothing", tip.getText().toString());
        assertEquals(View.GONE, page.findViewById(ViewIds.overpayment_receive_acc_ll).getVisibility());
    }

    private OcOverpaymentActivity open(String answer) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(OVERPAYMENT, answer).start(app);
        app.setToken("token-of-a-signed-in-member");
        app.getUser().setPhoneNumber("08031234567");
        return Robolectric.buildActivity(OcOverpaymentActivity.class).setup().get();
    }
}
