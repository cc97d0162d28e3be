package com.galviza.jalrevo.send_money.ui.activity.tobank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.galviza.jalrevo.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Pin the bank-transfer shortcut; tapping it on the home screen opens the bank transfer of a signed-in member. */
@RunWith(HostTestRunner.class)
public class CreateBankShortcutActivityTest {

    @After
    public void signOut() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
    }

    @Test
    public void pinnedShortcutOpensTheBankTransfer() throws InterruptedException {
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
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        assertEquals(TransferToBankAccountActivity.class.getName(), awaitStarted(app).getComponent().getClassName());
    }

    /** The start screen waits its delay, then the router starts the next screen from the main thread. */
    private static Intent awaitStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && !next.getComponent().getClassName().equals(CreateBankShortcutActivity.class.getName())) {
                return next;
            }
            Thread.sleep(100);
        }
        assertNotNull("nothing was started", null);
        return null;
    }
}
