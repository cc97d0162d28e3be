package com.galviza.jalrevo.send_money.ui.activity.topp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.ui.activity.CashierTransferPreviewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Send money to another wallet user: the amount page loads the payee and the limits, the member types an amount on
 * the page's keypad and confirms; the app checks the payee, creates the transfer order and opens the cashier.
 */
@RunWith(HostTestRunner.class)
public class TransferToJalreVoInputAmountActivityTest {

    private static final String MEMBER = "/api/transfer-product/transfer/queryMemberVoDetail";
    private static final String CONFIG = "/api/cfront/sendMoney/v3/sendmoeny/config";
    private static final String CHECK = "/api/transfer-product/transfer/strangerCheck";
    private static final String ORDER = "/api/transfer-product/transfer/createBizOrder";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
        gateway.stop();
    }

    @Test
    public void typedAmountBecomesTheOrderAndOpensTheCashier() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MEMBER, "{\"respCode\":\"00000000\",\"data\":{\"memberId\":\"M1001\",\"fullName\":\"Ada Obi\","
                        + "\"phone\":\"08031234567\",\"ppAccountNo\":\"8031234567\"}}")
                .answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"balanceAmount\":5000000,\"minAmount\":100,"
                        + "\"maxAmount\":1000000}}")
                .answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"accountName\":\"Ada Obi\",\"status\":0}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"T20261215001\",\"amount\":250000,"
                        + "\"businessType\":2,\"recipientFullName\":\"Ada Obi\",\"recipientPhone\":\"08031234567\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        // As the to-bank beneficiary list opens it for a wallet member.
        ARouter.getInstance().build("/sm/jalrevo_personal_transfer").withString("MEMBER_ID", "M1001")
                .withInt("extra_type", 2).withBoolean("existRecipient", true)
                .withString("core_order_source_type", "2BANK2JALREVO_5").navigation();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        TransferToJalreVoInputAmountActivity page =
                Robolectric.buildActivity(TransferToJalreVoInputAmountActivity.class, intent).setup().get();
        waitFor(() -> page.getBalanceLimitData() != null);
        JsonObject member = JsonParser.parseString(gateway.bodies.get(MEMBER)).getAsJsonObject();
        assertEquals("M1001", member.get("accountNo").getAsString());
        assertTrue(member.get("existRecipient").getAsBoolean());
        assertEquals("M1001", JsonParser.parseString(gateway.bodies.get(CONFIG)).getAsJsonObject()
                .get("recipientMemberId").getAsString());

        // The member reads the page a moment before typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Keypad: digits 1-9 are its first nine keys, 0 the tenth, the action key the last.
        ViewGroup keypad = page.binding.keyboardView;
        keypad.getChildAt(1).performClick();
        keypad.getChildAt(4).performClick();
        keypad.getChildAt(9).performClick();
        keypad.getChildAt(9).performClick();
        keypad.getChildAt(keypad.getChildCount() - 1).performClick();

        waitFor(() -> gateway.requests.contains(ORDER));
        JsonObject check = JsonParser.parseString(gateway.bodies.get(CHECK)).getAsJsonObject();
        assertEquals(250000L, check.get("amount").getAsLong());
        assertEquals("M1001", check.get("payeeMemberId").getAsString());
        JsonObject order = JsonParser.parseString(gateway.bodies.get(ORDER)).getAsJsonObject();
        assertEquals("03", order.get("transType").getAsString());
        assertEquals(250000L, order.get("amount").getAsLong());
        assertEquals("M1001", order.get("payeeMemberId").getAsString());
        assertEquals("08031234567", order.get("accountNo").getAsString());
        assertEquals("2BANK2JALREVO_5", order.get("orderSourceType").getAsString());

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertNotNull(cashier);
        assertEquals(CashierTransferPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("T20261215001", cashier.getStringExtra("mOrderNo"));
        assertEquals("03", cashier.getStringExtra("mTransType"));
    }

    /** Polls while the app's calls run; the device clock moves on with the wait (the app drops taps 500 ms apart). */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue("timed out: " + gateway.requests, condition.getAsBoolean());
    }
}
