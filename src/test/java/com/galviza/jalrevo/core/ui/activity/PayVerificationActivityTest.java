package com.galviza.jalrevo.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galviza.jalrevo.Cashier;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.dialog.DayPickDialog;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBirthdayFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The pay answer asks for the member's date of birth: the member picks it on the birthday check and taps Next, and
 * the check sends the picked date.
 */
@RunWith(HostTestRunner.class)
public class PayVerificationActivityTest {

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
    public void thePickedBirthdayIsSentOnNext() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(Cashier.CALC, "{\"respCode\":\"00000000\",\"data\":{\"paymentMethodList\":[{\"payType\":1,"
                        + "\"senderAccountType\":1,\"accountId\":\"W1\",\"showName\":\"Balance\",\"availableBalance\":5000000,"
                        + "\"enable\":true,\"defaultMethodFlag\":true,\"showInPreview\":true}],"
                        + "\"calculationDto\":{\"orderAmount\":150000,\"payAmount\":150000}}}")
                .answer(Cashier.PAY, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"B1\",\"flag\":true,"
                        + "\"payId\":\"PAY1\",\"verifyMethod\":3}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent order = new Intent(app, CoreCashierPreviewActivity.class).putExtra("mOrderNo", "B1")
                .putExtra("mTransType", "12").putExtra("mOrderType", "1").putExtra("mOrderAmount", 150000L);
        CoreCashierPreviewActivity cashier = Robolectric.buildActivity(CoreCashierPreviewActivity.class, order).setup().get();
        gateway.awaitOverTime(() -> cashier.calcResult != null && cashier.selectedPaymentMethod != null);
        Touch.clickPastTapGuard(cashier.getTvConfirmBtn());
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent verify = shadowOf(app).getNextStartedActivity();
        assertEquals(PayVerificationActivity.class.getName(), verify.getComponent().getClassName());
        PayVerificationActivity check = Robolectric.buildActivity(PayVerificationActivity.class, verify).setup().get();
        gateway.awaitOverTime(() -> check.getCurrentFragment() instanceof CheckBirthdayFragment
                && ((CheckBirthdayFragment) check.getCurrentFragment()).getBirthdayInput() != null);
        CheckBirthdayFragment birthday = (CheckBirthdayFragment) check.getCurrentFragment();

        // The member opens the picker from the field, turns its wheels to 5 March 1990 and confirms.
        birthday.getBirthdayInput().getEditText().performClick();
        DayPickDialog picker = birthday.getDayPickDialog();
        picker.setNowPickDate(1990, 3, 5);
        picker.modelDatePick.confirmView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/03/1990", birthday.getBirthdayValue());

        Touch.tapAndIdle(birthday.getNextButton());
        gateway.awaitOverTime(() -> gateway.bodies.containsKey(Cashier.CHECK) || gateway.bodies.containsKey(Cashier.CHECK_NEW_DESK));
        JsonObject checked = JsonParser.parseString(gateway.bodies.getOrDefault(Cashier.CHECK,
                gateway.bodies.get(Cashier.CHECK_NEW_DESK))).getAsJsonObject();
        assertEquals("05/03/1990", checked.get("verifyCode").getAsString());
        assertEquals(3, checked.get("verifyMethod").getAsInt());
    }
}
