package com.galviza.jalrevo.cash_in.ui.activity.instruction;

import static com.galviza.jalrevo.Touch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.db.entity.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Add money by bank transfer: a signed-in member opens Add money, sees the number to transfer to on the bank
 * transfer card, copies it, and taps the card for the transfer instructions, which name the same number and the
 * member as beneficiary.
 */
@RunWith(HostTestRunner.class)
public class AddMoneyHomeActivityTest {

    private static final String PHONE = "+2348031234567";

    @After
    public void signOut() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("");
        User user = app.getUser();
        user.clear();
        user.load();
    }

    @Test
    public void theBankTransferCardShowsCopiesAndOpensTheInstructionsForTheOwnNumber() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-a-signed-in-member");
        User user = app.getUser();
        user.setPhoneNumber(PHONE);
        user.setFullName("Ada Okafor");

        AddMoneyHomeActivity home = Robolectric.buildActivity(AddMoneyHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = home.getBinding().getAccountNoView().getText().toString();
        String digits = shown.replace(" ", "");
        assertFalse("no number on the bank transfer card", digits.isEmpty());
        assertTrue(shown + " is not the member's number", PHONE.endsWith(digits));

        tap(home.getBinding().getTierEntryView());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(digits, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        home.getBinding().getAccountCopyView().performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InterBankCashInInstructionActivity.class.getName(), next.getComponent().getClassName());

        InterBankCashInInstructionActivity instructions =
                Robolectric.buildActivity(InterBankCashInInstructionActivity.class, next).setup().get();
        assertEquals(shown, instructions.getAccountNoView().getText().toString());
        assertEquals(digits, instructions.getAccountInfo());
    }
}
