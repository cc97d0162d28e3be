package com.galviza.jalrevo.ui.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.account.ui.activity.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * A new user on the welcome page, whose buttons read Sign up and Log In, taps Sign up and lands on the app's sign-up
 * page.
 */
@RunWith(HostTestRunner.class)
public class WelcomeNewUserActivityTest {

    @Test
    public void signUpOpensTheSignUpPage() throws Exception {
        WelcomeNewUserActivity page = Robolectric.buildActivity(WelcomeNewUserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sign up", page.getBinding().btnSignUp.getTextView().getText().toString());
        assertEquals("Log In", page.getBinding().tvLogin.getText().toString());
        Touch.tap(page.getBinding().btnSignUp);
        LocalGateway.await("nothing was opened", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(SignUpActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
