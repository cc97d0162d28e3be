package com.galviza.jalrevo.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.message.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Top up the wallet from a bank account: the member adds the account (the add-account page hands it back as the
 * funding method), types the amount and goes on; the app creates the cash-in order for that amount and account.
 * An amount under the N100 minimum is refused on the field and creates no order.
 */
@RunWith(HostTestRunner.class)
public class RechargeActivityTest {

    private static final String CREATE_ORDER = "/api/cfront/cashin/v2/createOrder";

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
    public void goingOnWithAnAmountCreatesTheCashInOrderFromTheAddedAccount() throws Exception {
        RechargeActivity page = openWithAnAddedAccount();
        page.getAmountInput().setAmount("2500");
        page.getAmountInput().actionButton.performClick();
        for (int i = 0; i < 300 && !gateway.requests.contains(CREATE_ORDER); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("no order was created: " + gateway.requests, gateway.requests.contains(CREATE_ORDER));

        JSONObject order = new JSONObject(gateway.bodies.get(CREATE_ORDER));
        assertEquals(250000L, order.getLong("amount"));
        assertEquals("01", order.getString("transType"));
        JSONObject account = order.getJSONObject("extendField");
        assertEquals("058", account.getString("payerBankCode"));
        assertEquals("0123456789", account.getString("payerBankAccNo"));
        assertEquals("GT Bank", account.getString("payerBankName"));
    }

    @Test
    public void anAmountUnderTheMinimumIsRefusedOnTheField() throws Exception {
        RechargeActivity page = openWithAnAddedAccount();
        page.getAmountInput().setAmount("99");
        page.getAmountInput().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(page.getString(com.galviza.jalrevo.cash_in.R.string.ci_above_amount, "\u20a6100"),
                String.valueOf(page.getAmountInput().getError()));
        assertFalse(gateway.requests.contains(CREATE_ORDER));
    }

    /** A signed-in member opens top-up by bank account and adds the account to pay from. */
    private RechargeActivity openWithAnAddedAccount() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CREATE_ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"CI20261215001\"}}").start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent intent = new Intent(app, RechargeActivity.class).putExtra("extra_type", RechargeActivity.TYPE_BANK_ACCOUNT);
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // As the add-account page hands the new account back (AddBankAccountBaseFragment.sendBankAccountEvent).
        PaymentMethod account = new PaymentMethod();
        account.payType = 7;
        account.senderAccountType = 6;
        account.bankCode = "058";
        account.bankName = "GT Bank";
        account.bankAccountNo = "0123456789";
        account.cardNo = "0123456789";
        MessageEvent event = new MessageEvent(291, page.getLocalClassName());
        event.setEventObj(account);
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(account, page.getSelectedPayMethod());
        return page;
    }
}
