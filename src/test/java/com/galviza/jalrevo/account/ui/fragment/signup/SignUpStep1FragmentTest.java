package com.galviza.jalrevo.account.ui.fragment.signup;

import static com.galviza.jalrevo.Touch.tapAndIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.account.ui.activity.SignUpActivityForSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The sign-up screen's first step: the number a new user types decides whether the sign-up button goes on. */
@RunWith(HostTestRunner.class)
public class SignUpStep1FragmentTest {

    private static SignUpStep1Fragment openStep1() {
        SignUpActivityForSplash activity = Robolectric.buildActivity(SignUpActivityForSplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SignUpStep1Fragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void type(SignUpStep1Fragment step, String number) {
        step.phoneEditText.getEditText().setText(number);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTenDigitNumberTurnsSignUpOnAndAShorterOneOff() {
        SignUpStep1Fragment step = openStep1();
        assertFalse(step.getBinding().textViewSignUp.isEnabled());
        type(step, "8012345678");
        assertTrue(step.getBinding().textViewSignUp.isEnabled());
        type(step, "801234");
        assertFalse(step.getBinding().textViewSignUp.isEnabled());
    }

    @Test
    public void aNumberThatIsNoMobileNumberIsRefusedOnSignUp() {
        SignUpStep1Fragment step = openStep1();
        type(step, "1234567890");
        tapAndIdle(step.getBinding().textViewSignUp);
        assertEquals("Please enter a 10 or 11-digit phone number.", step.phoneEditText.bottomMessageView.getText().toString());
    }
}
