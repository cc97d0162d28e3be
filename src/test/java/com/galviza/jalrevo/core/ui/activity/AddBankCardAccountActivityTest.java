package com.galviza.jalrevo.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.dialog.MonthPickDialog;
import com.galviza.jalrevo.core.ui.fragment.AddBankCardFragmentV2;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Add a bank card: a typed card number is looked up at the gateway, and the card's bank is taken from the answer; the
 * expiry is picked on the month picker and confirmed, the CVV and PIN are typed, and the card goes out to be bound
 * with that expiry.
 */
@RunWith(HostTestRunner.class)
public class AddBankCardAccountActivityTest {

    private static final String CARD_BANK = "/api/c-bff-product/account/getBankInfoByCardNoV2";
    private static final String CHECK_BINDING = "/api/cfront/account/checkCardBindNum";
    private static final String BIND = "/api/cfront/pay/v2/payByOrderNo";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    /** The wheel turned to the row and settled there, as after the member's swipe. */
    private static void turn(WheelView<?> wheel, int row) {
        WheelView.selectItem(wheel, row);
        shadowOf(Looper.getMainLooper()).idle();
        WheelView.refreshVisibleItems(wheel, true);
    }

    @Test
    public void theTypedCardWithItsPickedExpiryGoesOutToBeBound() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CARD_BANK, "{\"respCode\":\"00000000\",\"data\":{\"bankCode\":\"058\",\"bankName\":\"GT Bank\"}}")
                .answer(CHECK_BINDING, "{\"respCode\":\"00000000\"}")
                .answer(BIND, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"C1\",\"flag\":false}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        AddBankCardAccountActivity page = Robolectric.buildActivity(AddBankCardAccountActivity.class).setup().get();
        AddBankCardFragmentV2 card = (AddBankCardFragmentV2) page.getFragmentCache().get(0);
        card.getCardNoInput().setText("5399 8312 3456 7890");
        gateway.awaitOverTime(() -> gateway.requests.contains(CARD_BANK));
        LocalGateway.await("the card's bank was not taken", () -> card.getBankInfo() != null);
        assertEquals("058", card.getBankInfo().bankCode);

        Touch.tapAndIdle(card.getExpiryInput());
        MonthPickDialog picker = card.getMonthPickDialog().getValue();
        assertTrue("the month picker did not open", picker.isShowing());
        assertEquals(View.VISIBLE, picker.modelDatePick.confirmBtn.getVisibility());
        // the member turns the wheels to June, two years on: each wheel settles on its row
        turn(picker.modelDatePick.monthWheel, 5);
        turn(picker.modelDatePick.yearWheel, 2);
        assertEquals("06/" + (Calendar.getInstance().get(Calendar.YEAR) + 2), picker.getNowPickDate());
        Touch.tapAndIdle(picker.modelDatePick.confirmBtn);
        assertEquals(picker.getNowPickDate(), card.getExpiryInput().getText().toString());
        assertEquals(6, card.getExpiryMonth());
        // then the CVV and PIN, typed last
        card.getCvvInput().setText("123");
        card.getPinInput().setText("1234");

        assertTrue("the card could not be sent", card.getSubmitButton().isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.tapAndIdle(card.getSubmitButton());
        gateway.awaitOverTime(() -> gateway.bodies.containsKey(BIND));
        JsonObject bind = JsonParser.parseString(gateway.bodies.get(BIND)).getAsJsonObject();
        assertEquals("5399831234567890", bind.get("payerCardNo").getAsString());
        assertEquals("06", bind.get("payerCardExpiryMon").getAsString());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 2), bind.get("payerCardExpiryYear").getAsString());
    }

    @Test
    public void aCardLeftTypedIsKeptAsADraftWithoutItsNumberInTheClear() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");

        ActivityController<AddBankCardAccountActivity> first = Robolectric.buildActivity(AddBankCardAccountActivity.class).setup();
        AddBankCardFragmentV2 card = (AddBankCardFragmentV2) first.get().getFragmentCache().get(0);
        card.getCardNoInput().setText("5399 8312 3456 7890");
        // the member leaves the screen with the number typed
        first.pause().stop().destroy();
        String draft = app.getSharedPreferences("draft_record", Context.MODE_PRIVATE).getString("_key_bank_draft", "");
        assertFalse("no draft was kept", draft.isEmpty());
        assertFalse(draft, draft.contains("5399 8312 3456 7890") || draft.contains("5399831234567890"));

        // back on the screen, the member continues the draft and has the number again
        AddBankCardAccountActivity page = Robolectric.buildActivity(AddBankCardAccountActivity.class).setup().get();
        AddBankCardFragmentV2 again = (AddBankCardFragmentV2) page.getFragmentCache().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the draft was not offered", again.getDialog() != null && again.getDialog().isShowing());
        again.getDialog().positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5399831234567890", again.getCardNoText());
    }
}
