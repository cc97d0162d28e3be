package com.galviza.jalrevo.core.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Routes through the router as the app opens them: a signed-out member is sent to sign-up first. */
@RunWith(HostTestRunner.class)
public class CheckLogInInterceptorTest {

    /** The stored token outlives the test (the app keeps it on disk); the next test starts signed out. */
    @After
    public void signOut() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
    }

    @Test
    public void signedOutRouteOpensSignUpWithTheRouteAndSignedInRouteOpensItsScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        afterTheDoubleTapWindow();
        ARouter.getInstance().build("/airtime/top_up_airtime").navigation(app);
        Intent next = awaitStarted(app);
        assertEquals("com.galviza.jalrevo.account.ui.activity.SignUpActivity", next.getComponent().getClassName());
        assertEquals("arouter://airtime/top_up_airtime", next.getStringExtra("business_path"));

        ((BaseApplication) app).setToken("token-of-a-signed-in-member");
        afterTheDoubleTapWindow();
        ARouter.getInstance().build("/send/money").navigation(app);
        next = awaitStarted(app);
        assertEquals("com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoHomeActivity", next.getComponent().getClassName());
    }

    /** The router's double-tap guard drops a repeat of the last route within half a second. */
    private static void afterTheDoubleTapWindow() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The router runs its interceptors on its own pool and starts the screen from the main thread. */
    private static Intent awaitStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        assertNotNull("nothing was started", null);
        return null;
    }
}
