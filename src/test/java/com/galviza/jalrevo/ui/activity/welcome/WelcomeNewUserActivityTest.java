package com.galviza.jalrevo.ui.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.account.ui.activity.LogInActivity;
import com.galviza.jalrevo.account.ui.activity.SignUpActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A new user on the welcome page, whose buttons read Sign up and Log In, one apart from the other, taps Sign up at its
 * centre and lands on the app's sign-up page, then taps Log In at its centre and lands on the log-in page, in a
 * phone's 1080x1920 window.
 */
@RunWith(HostTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WelcomeNewUserActivityTest {

    @Test
    public void signUpAndLogInOpenTheirPages() throws Exception {
        WelcomeNewUserActivity page = Robolectric.buildActivity(WelcomeNewUserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1080, page.getWindow().getDecorView().getWidth());
        assertEquals("Sign up", page.getBinding().btnSignUp.getTextView().getText().toString());
        assertEquals("Log In", page.getBinding().tvLogin.getText().toString());
        assertFalse("Log In lies on Sign up", Rect.intersects(Touch.onScreen(page.getBinding().btnSignUp), Touch.onScreen(page.getBinding().tvLogin)));

        Touch.tapAtCentre(page, page.getBinding().btnSignUp);
        LocalGateway.await("nothing was opened", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(SignUpActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // the member's next tap comes a second later, past the app's tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.tapAtCentre(page, page.getBinding().tvLogin);
        LocalGateway.await("nothing was opened", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(LogInActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
