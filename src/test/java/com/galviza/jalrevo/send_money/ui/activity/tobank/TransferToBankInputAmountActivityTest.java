package com.galviza.jalrevo.send_money.ui.activity.tobank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources8.ViewIds;
import app.util.CommonUtils;

import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.send_money.ui.activity.CashierTransferPreviewActivity;
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Send money to a bank account: the amount page for a picked bank and account loads the limits and the account's
 * details, the member types an amount on the keypad and confirms; the app checks the payee, creates the bank transfer
 * order with the name the bank returned and opens the cashier, where the member pays it with the PIN; the transfer
 * result page shows the paid order.
 */
@RunWith(HostTestRunner.class)
public class TransferToBankInputAmountActivityTest {

    private static final String CONFIG = "/api/cfront/sendMoney/v3/sendmoeny/config";
    private static final String ACCOUNT = "/api/transfer-product/transfer/getInputAmountBankDetail";
    private static final String CHECK = "/api/transfer-product/transfer/strangerCheck";
    private static final String ORDER = "/api/transfer-product/transfer/createBizOrder";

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
    public void typedAmountBecomesTheBankOrderPaidAtTheCashier() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"balanceAmount\":5000000,\"minAmount\":100,"
                        + "\"maxAmount\":1000000}}")
                .answer(ACCOUNT, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"accountName\":\"ADA OBI NWOSU\",\"status\":0}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"B20261215001\",\"amount\":500000,"
                        + "\"businessType\":3,\"accountNo\":\"0123456789\",\"recipientFullName\":\"ADA OBI NWOSU\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        BankInfo bank = new BankInfo();
        bank.bankCode = "058";
        bank.bankName = "Guaranty Trust Bank";
        // The account picked on the to-bank page (an activity) opens the amount page.
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        TransferToBankInputAmountActivity.Companion.startAct(picker, "0123456789", bank, "Ada Obi", "COMMON", true);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        TransferToBankInputAmountActivity page =
                Robolectric.buildActivity(TransferToBankInputAmountActivity.class, intent).setup().get();
        gateway.awaitOverTime(() -> page.balanceAndLimit != null && gateway.requests.contains(ACCOUNT));
        assertTrue(gateway.bodies.get(ACCOUNT), gateway.bodies.get(ACCOUNT).contains("bankAccount=0123456789"));
        assertTrue(gateway.bodies.get(ACCOUNT), gateway.bodies.get(ACCOUNT).contains("bankCode=058"));
        assertEquals(6, JsonParser.parseString(gateway.bodies.get(CONFIG)).getAsJsonObject()
                .get("payeeAccountType").getAsInt());

        // The member reads the page a moment, then types 5000 on the keypad and taps its action key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup keypad = page.binding.keyboardView;
        keypad.getChildAt(4).performClick();
        keypad.getChildAt(9).performClick();
        keypad.getChildAt(9).performClick();
        keypad.getChildAt(9).performClick();
        keypad.getChildAt(keypad.getChildCount() - 1).performClick();

        gateway.awaitOverTime(() -> gateway.requests.contains(ORDER));
        JsonObject check = JsonParser.parseString(gateway.bodies.get(CHECK)).getAsJsonObject();
        assertEquals(500000L, check.get("amount").getAsLong());
        assertEquals("0123456789", check.get("accountNo").getAsString());
        assertEquals("058", check.get("payeeBankCode").getAsString());
        JsonObject order = JsonParser.parseString(gateway.bodies.get(ORDER)).getAsJsonObject();
        assertEquals("03", order.get("transType").getAsString());
        assertEquals(3, order.get("businessType").getAsInt());
        assertEquals(500000L, order.get("amount").getAsLong());
        assertEquals("0123456789", order.get("accountNo").getAsString());
        assertEquals("058", order.get("payeeBankCode").getAsString());
        assertEquals("ADA OBI NWOSU", order.get("accountName").getAsString());
        assertEquals("COMMON", order.get("orderSourceType").getAsString());

        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertEquals(CashierTransferPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("B20261215001", cashier.getStringExtra("mOrderNo"));
        assertTrue(cashier.getBooleanExtra("is_to_bank", false));

        Intent paid = Cashier.pay(gateway, cashier, 500000, "{\"payStatus\":\"1\"}",
                "{\"orderNo\":\"B20261215001\",\"payAmount\":500000,\"transType\":\"03\"}");
        assertEquals(TransferResultActivity.class.getName(), paid.getComponent().getClassName());
        TransferResultActivity result = Robolectric.buildActivity(TransferResultActivity.class, paid).setup().get();
        gateway.awaitOverTime(() -> result.getResultShown());
        assertEquals("B20261215001", result.getTransferData().orderNo);
        assertEquals("Successful", result.binding.vHeader.getOrderStatusTv().getText().toString());
        TextView amount = result.binding.vHeader.findViewById(ViewIds.tv_order_result_amount);
        assertEquals(CommonUtils.formatCurrency(500000L, true), amount.getText().toString());
    }
}
