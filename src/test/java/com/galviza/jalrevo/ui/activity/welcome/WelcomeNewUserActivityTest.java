package com.galviza.jalrevo.ui.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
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
        assertFalse("Log In lies on Sign up", Rect.intersects(onScreen(page.getBinding().btnSignUp), onScreen(page.getBinding().tvLogin)));

        tapAtCentre(page, page.getBinding().btnSignUp);
        LocalGateway.await("nothing was opened", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(SignUpActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // the member's next tap comes a second later, past the app's tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapAtCentre(page, page.getBinding().tvLogin);
        LocalGateway.await("nothing was opened", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(LogInActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** A finger down and lifted at the view's centre on the screen, given to the window as the device gives it. */
    private static void tapAtCentre(Activity page, View view) {
        Rect at = onScreen(view);
        float x = at.exactCenterX();
        float y = at.exactCenterY();
        View window = page.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
