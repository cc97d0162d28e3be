package com.galviza.jalrevo.send_money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.ui.activity.topp.RequestMoneyResultActivity;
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
 * Send to a wallet account number, as the common-account history opens the mobile transfer page for a type-10
 * account: the page looks the payee up, loads the limits, the member types an amount on the page's keypad and
 * confirms; the payee is checked, the order created and its result page opens.
 */
@RunWith(HostTestRunner.class)
public class TransferToMobileActivityTest {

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
        gateway.signOutAndStop();
    }

    @Test
    public void confirmedAmountBecomesTheOrder() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MEMBER, "{\"respCode\":\"00000000\",\"data\":{\"memberId\":\"M1001\",\"fullName\":\"Ada Obi\","
                        + "\"phone\":\"08031234567\",\"accountNo\":\"8031234567\"}}")
                .answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"balanceAmount\":5000000,\"minAmount\":100,"
                        + "\"maxAmount\":1000000,\"firstTransfer\":true}}")
                .answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"accountName\":\"Ada Obi\",\"status\":0}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"T20261216001\",\"amount\":250000,"
                        + "\"businessType\":10,\"recipientFullName\":\"Ada Obi\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, TransferToMobileActivity.class).putExtra("MEMBER_ID", "M1001")
                .putExtra("extra_type", 10).putExtra("is_send", true).putExtra("extra_data", "8031234567");
        TransferToMobileActivity page = Robolectric.buildActivity(TransferToMobileActivity.class, intent).setup().get();
        gateway.awaitOverTime(() -> page.getBalanceAndLimit() != null);
        assertEquals("Ada Obi", page.getSendMobileReq().recipientFullName);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup keypad = page.getKeyboard();
        for (int key : new int[] {1, 4, 9, 9}) {
            keypad.getChildAt(key).performClick();
        }
        keypad.getChildAt(keypad.getChildCount() - 1).performClick();

        gateway.awaitOverTime(() -> gateway.requests.contains(ORDER));
        JsonObject check = JsonParser.parseString(gateway.bodies.get(CHECK)).getAsJsonObject();
        assertEquals(250000L, check.get("amount").getAsLong());
        assertEquals("8031234567", check.get("accountNo").getAsString());
        JsonObject order = JsonParser.parseString(gateway.bodies.get(ORDER)).getAsJsonObject();
        assertEquals(10, order.get("businessType").getAsInt());
        assertEquals(250000L, order.get("amount").getAsLong());
        assertEquals("8031234567", order.get("accountNo").getAsString());

        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(RequestMoneyResultActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
