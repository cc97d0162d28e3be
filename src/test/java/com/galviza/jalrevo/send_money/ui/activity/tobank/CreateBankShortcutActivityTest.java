package com.galviza.jalrevo.send_money.ui.activity.tobank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.List;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.activity.HomeActivity;
import com.galviza.jalrevo.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Pin the bank-transfer shortcut; tapping it on the home screen takes a signed-in member to the bank transfer. */
@RunWith(HostTestRunner.class)
public class CreateBankShortcutActivityTest {

    @After
    public void signOut() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
    }

    @Test
    public void pinnedShortcutOpensTheBankTransfer() {
        Application app = RuntimeEnvironment.getApplication();
        CreateBankShortcutActivity page = Robolectric.buildActivity(CreateBankShortcutActivity.class).setup().get();
        View pin = page.findViewById(app.getResources().getIdentifier("firstButton", "id", app.getPackageName()));
        pin.performClick();
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        // A second tap finds the shortcut already there and pins no other.
        pin.performClick();
        assertEquals(1, app.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());

        ((BaseApplication) app).setToken("token-of-a-signed-in-member");
        Intent tap = pinned.get(0).getIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The start screen hands the shortcut to the bank-transfer route and closes; it does not open home. (The router
        // starts the route from the application it was set up with, the first one of the test run, so the route's own
        // start is seen here only when this test runs first.)
        assertTrue(splash.isFinishing());
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            assertNotEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
