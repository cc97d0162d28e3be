package com.galviza.jalrevo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The coin rain counts down, rains coins and, when the member taps none, ends without claiming any: it goes home
 * rather than to the reward screen.
 */
@RunWith(HostTestRunner.class)
public class CoinRainActivityTest {

    @Test
    public void aRainWithNoCoinTappedGoesHome() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        CoinRainActivity rain = Robolectric.buildActivity(CoinRainActivity.class).setup().get();
        for (int i = 0; i < 300 && !rain.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("the coin rain did not end", rain.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
