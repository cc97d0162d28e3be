package com.galviza.jalrevo.send_money.ui.activity.st4bu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowActivity;

/**
 * Book a transfer to a bank that is down for an amount the member types with a fraction: the booking carries it in
 * full minor units. (A class of its own: the router's repeat guard keeps the PIN page's last launch time across the
 * cases of one JVM, while each case restarts the clock, so a second case's PIN page would not open.)
 */
@RunWith(HostTestRunner.class)
public class ScheduleTransferForBankUnstableAmountTest {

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
    public void typedAmountWithAFractionIsBookedInFullMinorUnits() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(FORM, "{\"respCode\":\"00000000\",\"data\":{\"minAmount\":5000,\"maxAmount\":100000000,"
                        + "\"paymentList\":[{\"paymentType\":1,\"paymentTypeDesc\":\"Balance\",\"balance\":900000}]}}")
                .answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"accountName\":\"Ada Obi\"}}")
                .answer(CREATE, "{\"respCode\":\"00000000\",\"data\":{\"bookTransferBusinessType\":1,"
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
        // 1234.75 is 123475 in minor units, not 123400.
        page.getAmountEditText().setText("1234.75");

        page.findViewById(app.getResources().getIdentifier("btn_action", "id", app.getPackageName())).performClick();
        LocalGateway.await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pin = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("the PIN did not open", pin);
        shadowOf(page).receiveResult(pin.intent, Activity.RESULT_OK, new Intent());

        gateway.waitFor(CREATE);
        assertEquals(123475L, new JSONObject(gateway.bodies.get(CREATE)).getLong("amount"));
    }
}
