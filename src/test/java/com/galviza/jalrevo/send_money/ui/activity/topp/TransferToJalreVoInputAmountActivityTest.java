package com.galviza.jalrevo.send_money.ui.activity.topp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources8.ViewIds;
import app.util.CommonUtils;

import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.send_money.ui.activity.CashierTransferPreviewActivity;
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The amount page for another wallet user, opened as the to-bank beneficiary list opens it for a wallet member: it
 * loads the payee and the limits, the member types an amount on the page's keypad and confirms. On the send tab the
 * app checks the payee, creates the transfer order and opens the cashier; on the request tab it creates a request
 * order and shows its result. A send is then paid at the cashier with the PIN and the transfer result page shows it.
 */
@RunWith(HostTestRunner.class)
public class TransferToJalreVoInputAmountActivityTest {

    private static final String MEMBER = "/api/transfer-product/transfer/queryMemberVoDetail";
    private static final String CONFIG = "/api/cfront/sendMoney/v3/sendmoeny/config";
    private static final String CHECK = "/api/transfer-product/transfer/strangerCheck";
    private static final String ORDER = "/api/transfer-product/transfer/createBizOrder";
    private static final String RECIPIENT = "/api/cfront/sendMoney/query/one/memberId";
    private static final String UPDATE = "/api/cfront/sendMoney/updateRecipient";

    private final LocalGateway gateway = new LocalGateway();
    private BaseApplication app;

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @Before
    public void signIn() {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MEMBER, "{\"respCode\":\"00000000\",\"data\":{\"memberId\":\"M1001\",\"fullName\":\"Ada Obi\","
                        + "\"phone\":\"08031234567\",\"ppAccountNo\":\"8031234567\",\"hasFavorite\":true}}")
                .answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"balanceAmount\":5000000,\"minAmount\":100,"
                        + "\"maxAmount\":1000000}}");
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void sendingBecomesTheOrderPaidAtTheCashier() throws Exception {
        gateway.answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"accountName\":\"Ada Obi\",\"status\":0}}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"T20261215001\",\"amount\":250000,"
                        + "\"businessType\":2,\"recipientFullName\":\"Ada Obi\",\"recipientPhone\":\"08031234567\"}}");
        TransferToJalreVoInputAmountActivity page = open();
        JsonObject member = JsonParser.parseString(gateway.bodies.get(MEMBER)).getAsJsonObject();
        assertEquals("M1001", member.get("accountNo").getAsString());
        assertTrue(gateway.bodies.get(MEMBER), member.get("existRecipient").getAsBoolean());
        assertEquals("M1001", JsonParser.parseString(gateway.bodies.get(CONFIG)).getAsJsonObject()
                .get("recipientMemberId").getAsString());

        type(page, 1, 4, 9, 9);

        gateway.awaitOverTime(() -> gateway.requests.contains(ORDER));
        JsonObject check = JsonParser.parseString(gateway.bodies.get(CHECK)).getAsJsonObject();
        assertEquals(250000L, check.get("amount").getAsLong());
        assertEquals("M1001", check.get("payeeMemberId").getAsString());
        JsonObject order = JsonParser.parseString(gateway.bodies.get(ORDER)).getAsJsonObject();
        assertEquals("03", order.get("transType").getAsString());
        assertEquals(2, order.get("businessType").getAsInt());
        assertEquals(250000L, order.get("amount").getAsLong());
        assertEquals("M1001", order.get("payeeMemberId").getAsString());
        assertEquals("08031234567", order.get("accountNo").getAsString());
        assertEquals("2BANK2JALREVO_5", order.get("orderSourceType").getAsString());

        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertEquals(CashierTransferPreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("T20261215001", cashier.getStringExtra("mOrderNo"));
        assertEquals("03", cashier.getStringExtra("mTransType"));

        Intent paid = Cashier.pay(gateway, cashier, 250000, "{\"payStatus\":\"1\"}",
                "{\"orderNo\":\"T20261215001\",\"payAmount\":250000,\"transType\":\"03\"}");
        assertEquals(TransferResultActivity.class.getName(), paid.getComponent().getClassName());
        TransferResultActivity result = Robolectric.buildActivity(TransferResultActivity.class, paid).setup().get();
        gateway.awaitOverTime(() -> result.getResultShown());
        assertEquals("T20261215001", result.getTransferData().orderNo);
        assertEquals("Successful", result.binding.vHeader.getOrderStatusTv().getText().toString());
        TextView amount = result.binding.vHeader.findViewById(ViewIds.tv_order_result_amount);
        assertEquals(CommonUtils.formatCurrency(250000L, true), amount.getText().toString());
    }

    /** Request money from someone: the request tab sends a request order (business type 4) and shows its result. */
    @Test
    public void requestTabCreatesARequestOrderAndShowsItsResult() throws Exception {
        gateway.answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"R20261215001\",\"amount\":150000,"
                + "\"businessType\":4,\"recipientFullName\":\"Ada Obi\"}}");
        TransferToJalreVoInputAmountActivity page = open();
        page.getTabLayout().getTabAt(1).select();
        assertFalse(page.getPayMode());

        type(page, 0, 4, 9, 9);

        gateway.awaitOverTime(() -> gateway.requests.contains(ORDER));
        assertFalse("a request asks for no payee check", gateway.requests.contains(CHECK));
        JsonObject order = JsonParser.parseString(gateway.bodies.get(ORDER)).getAsJsonObject();
        assertEquals(4, order.get("businessType").getAsInt());
        assertEquals(150000L, order.get("amount").getAsLong());
        assertEquals("08031234567", order.get("accountNo").getAsString());

        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestMoneyResultActivity.class.getName(), result.getComponent().getClassName());
        TransferOrderCreateResp.Data data = (TransferOrderCreateResp.Data) result.getSerializableExtra("request_result");
        assertEquals("R20261215001", data.orderNo);
    }

    /**
     * The payee's permission icon in the title bar opens the payee's request permission page; the member unticks its
     * check box and the payee may no longer request money from the member.
     */
    @Test
    public void permissionIconOpensThePayeesPermissionWhoseCheckBoxChangesIt() throws Exception {
        gateway.answer(RECIPIENT, "{\"respCode\":\"00000000\",\"data\":{\"recipientId\":\"RC1001\","
                        + "\"recipientNickname\":\"Ada Obi\",\"recipientPhone\":\"08031234567\",\"request\":true}}")
                .answer(UPDATE, "{\"respCode\":\"00000000\"}");
        TransferToJalreVoInputAmountActivity page = open();
        ImageView icon = page.binding.titleBar.rightImageView1;
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestPermissionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("M1001", opened.getStringExtra("RECIPIENT_ID"));
        RequestPermissionDetailsActivity permission =
                Robolectric.buildActivity(RequestPermissionDetailsActivity.class, opened).setup().get();
        gateway.awaitOverTime(() -> permission.getCheckBox().isChecked());

        permission.getCheckBox().performClick();

        gateway.awaitOverTime(() -> gateway.requests.contains(UPDATE));
        JsonObject update = JsonParser.parseString(gateway.bodies.get(UPDATE)).getAsJsonObject();
        assertEquals("RC1001", update.get("recipientId").getAsString());
        assertFalse(update.get("request").getAsBoolean());
    }

    private TransferToJalreVoInputAmountActivity open() throws Exception {
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");
        // The extras the to-bank beneficiary list puts on its route to this page for a wallet member.
        Intent intent = new Intent(app, TransferToJalreVoInputAmountActivity.class).putExtra("MEMBER_ID", "M1001")
                .putExtra("extra_type", 2).putExtra("existRecipient", true)
                .putExtra("core_order_source_type", "2BANK2JALREVO_5");
        TransferToJalreVoInputAmountActivity page =
                Robolectric.buildActivity(TransferToJalreVoInputAmountActivity.class, intent).setup().get();
        gateway.awaitOverTime(() -> page.getBalanceLimitData() != null);
        return page;
    }

    /**
     * After a moment on the page the member types on its keypad (digits 1-9 are its first nine keys, 0 the tenth,
     * key 9) and taps the action key, its last.
     */
    private static void type(TransferToJalreVoInputAmountActivity page, int... keys) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup keypad = page.binding.keyboardView;
        for (int key : keys) {
            keypad.getChildAt(key).performClick();
        }
        keypad.getChildAt(keypad.getChildCount() - 1).performClick();
    }
}
