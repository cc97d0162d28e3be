package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferCreateResp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Schedule a transfer to a bank account, on the create page as the schedule's to-bank page opens it with the payee
 * and the amount: the page loads the member's payment types, the member agrees to the terms, taps create and confirms;
 * the plan (once, tomorrow) goes to the gateway and the created plan opens its result page.
 */
@RunWith(HostTestRunner.class)
public class ScheduleTransferCreateV2ActivityTest {

    private static final String HOME = "/api/transfer-product/schedule/transfer/scheduleTransferHome";
    private static final String CONFIG = "/api/cfront/sendMoney/v3/sendmoeny/config";
    private static final String CREATE = "/api/transfer-product/schedule/transfer/createScheduleTask";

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
    public void confirmedPlanIsCreatedAndOpensItsResult() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(HOME, "{\"respCode\":\"00000000\",\"data\":{\"payTypeList\":[{\"paymentType\":1,"
                        + "\"paymentTypeDesc\":\"Balance\",\"balance\":900000}]}}")
                .answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"balanceAmount\":900000,\"minAmount\":100,"
                        + "\"maxAmount\":1000000}}")
                .answer(CREATE, "{\"respCode\":\"00000000\",\"data\":{\"taskNo\":\"TK1001\",\"type\":2,"
                        + "\"payeeName\":\"Ada Obi\",\"businessAmount\":500000,\"taskType\":1}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        // The extras the schedule's to-bank page routes with.
        Intent intent = new Intent(app, ScheduleTransferCreateV2Activity.class).putExtra("extra_type", 3)
                .putExtra("extra_data", "{\"bankCode\":\"058\",\"bankName\":\"Guaranty Trust Bank\"}")
                .putExtra("BANK_ACCOUNT_NUMBER", "0123456789").putExtra("contact_name", "Ada Obi")
                .putExtra("extra_amount", 5000.0);
        ScheduleTransferCreateV2Activity page =
                Robolectric.buildActivity(ScheduleTransferCreateV2Activity.class, intent).setup().get();
        gateway.awaitOverTime(() -> page.getPaymentAdapter().getData().size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Integer.valueOf(1), page.getPayType());

        page.binding.cbAgreement.setChecked(true);
        page.binding.tvCreateOrder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(app.getResources().getIdentifier("tv_confirm", "id", app.getPackageName())).performClick();

        gateway.awaitOverTime(() -> gateway.requests.contains(CREATE));
        JsonObject plan = JsonParser.parseString(gateway.bodies.get(CREATE)).getAsJsonObject();
        assertEquals(500000L, plan.get("businessAmount").getAsLong());
        assertEquals(2, plan.get("type").getAsInt());
        assertEquals(1, plan.get("taskType").getAsInt());
        assertEquals(1, plan.get("payType").getAsInt());
        assertEquals("058", plan.get("payeeBankCode").getAsString());
        assertEquals("0123456789", plan.get("payeeBankNo").getAsString());

        Intent opened = null;
        for (int i = 0; i < 300 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ScheduleTransferCreateResultActivity.class.getName(), opened.getComponent().getClassName());
        ScheduleTransferCreateResp created = opened.getParcelableExtra("extra_data");
        assertEquals("TK1001", created.getTaskNo());
    }

    @Test
    public void weeklyPlanCarriesItsFrequencyAndDay() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(HOME, "{\"respCode\":\"00000000\",\"data\":{\"payTypeList\":[{\"paymentType\":1,"
                        + "\"paymentTypeDesc\":\"Balance\",\"balance\":900000}]}}")
                .answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"balanceAmount\":900000,\"minAmount\":100,"
                        + "\"maxAmount\":1000000}}")
                .answer(CREATE, "{\"respCode\":\"00000000\",\"data\":{\"taskNo\":\"TK1002\",\"type\":2,"
                        + "\"payeeName\":\"Ada Obi\",\"businessAmount\":500000,\"taskType\":3}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent intent = new Intent(app, ScheduleTransferCreateV2Activity.class).putExtra("extra_type", 3)
                .putExtra("extra_data", "{\"bankCode\":\"058\",\"bankName\":\"Guaranty Trust Bank\"}")
                .putExtra("BANK_ACCOUNT_NUMBER", "0123456789").putExtra("contact_name", "Ada Obi")
                .putExtra("extra_amount", 5000.0);
        ScheduleTransferCreateV2Activity page =
                Robolectric.buildActivity(ScheduleTransferCreateV2Activity.class, intent).setup().get();
        gateway.awaitOverTime(() -> page.getPaymentAdapter().getData().size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The member chooses Every week; its section shows the day the plan runs on.
        page.findViewById(app.getResources().getIdentifier("rb_weekly", "id", app.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView day = page.findViewById(app.getResources().getIdentifier("tv_weekly_day", "id", app.getPackageName()));
        assertEquals("Every Monday", day.getText().toString());

        page.binding.cbAgreement.setChecked(true);
        page.binding.tvCreateOrder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(app.getResources().getIdentifier("tv_confirm", "id", app.getPackageName())).performClick();

        gateway.awaitOverTime(() -> gateway.requests.contains(CREATE));
        JsonObject plan = JsonParser.parseString(gateway.bodies.get(CREATE)).getAsJsonObject();
        assertEquals(3, plan.get("taskType").getAsInt());
        assertEquals(2, plan.get("transferTime").getAsInt());
        // With no end, the plan starts on the first Monday ahead.
        assertTrue(plan.get("taskStartTime").getAsInt() > 19700101);
    }
}
