package com.galviza.jalrevo.send_money.ui.activity.st4bu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Book a transfer to a bank that is down, on the booking page as the bank transfer opens it with the bank, the account
 * and the amount: the form offers the balance, the member books, enters the PIN, the booking goes to the gateway and
 * its result page shows the wait text and the booking's date.
 */
@RunWith(HostTestRunner.class)
public class ScheduleTransferForBankUnstableHomeActivityTest {

    private static final String FORM = "/api/transfer-product/book/transfer/getBookTransferForm";
    private static final String CHECK = "/api/transfer-product/transfer/strangerCheck";
    private static final String CREATE = "/api/transfer-product/book/transfer/createBookTransfer";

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
    public void bookingAfterThePinOpensItsResult() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(FORM, "{\"respCode\":\"00000000\",\"data\":{\"minAmount\":5000,\"maxAmount\":100000000,"
                        + "\"paymentList\":[{\"paymentType\":1,\"paymentTypeDesc\":\"Balance\",\"balance\":900000}]}}")
                .answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"accountName\":\"Ada Obi\"}}")
                .answer(CREATE, "{\"respCode\":\"00000000\",\"data\":{\"bookTransferBusinessType\":1,"
                        + "\"waitDesc\":\"We will send it when the bank is back\","
                        + "\"bookTransferDetail\":{\"bookNo\":\"B1001\",\"createTime\":1765843200000}}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent intent = new Intent(app, ScheduleTransferForBankUnstableHomeActivity.class)
                .putExtra("extra_data", "{\"bankCode\":\"058\",\"bankName\":\"Guaranty Trust Bank\"}")
                .putExtra("core_extra_bank_account_data", "0123456789")
                .putExtra("extra_amount", 500000L);
        ScheduleTransferForBankUnstableHomeActivity page =
                Robolectric.buildActivity(ScheduleTransferForBankUnstableHomeActivity.class, intent).setup().get();
        gateway.awaitOverTime(() -> page.selectedPayment != null && page.verifiedAccount != null);
        // The name shows, and the looking text is gone with its row.
        TextView name = page.findViewById(R.id.tv_displayName);
        assertEquals("Ada Obi", name.getText().toString());
        assertTrue(name.isShown());
        assertFalse(page.findViewById(R.id.text_looking_for_user).isShown());

        page.findViewById(app.getResources().getIdentifier("btn_action", "id", app.getPackageName())).performClick();
        LocalGateway.await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pin = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("the PIN did not open", pin);
        assertEquals(102, pin.requestCode);
        shadowOf(page).receiveResult(pin.intent, Activity.RESULT_OK, new Intent());

        LocalGateway.await("the booking's result did not open", () -> {
            Intent next;
            while ((next = shadowOf(app).peekNextStartedActivity()) != null && !ScheduleTransferForBankUnstableResultActivity
                    .class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(app).getNextStartedActivity();
            }
            return next != null;
        });
        JSONObject booking = new JSONObject(gateway.bodies.get(CREATE));
        assertEquals(500000L, booking.getLong("amount"));
        assertEquals("0123456789", booking.getString("payeeBankCardNo"));
        assertEquals("058", booking.getString("payeeBankCode"));
        assertEquals(1, booking.getInt("paymentType"));

        ScheduleTransferForBankUnstableResultActivity result = Robolectric.buildActivity(
                ScheduleTransferForBankUnstableResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView wait = result.findViewById(app.getResources().getIdentifier("tv_recurring_desc", "id", app.getPackageName()));
        assertEquals("We will send it when the bank is back", wait.getText().toString());
        TextView date = result.findViewById(app.getResources().getIdentifier("tv_recurring_date", "id", app.getPackageName()));
        assertTrue(date.getText().length() > 0);
    }
}
