package com.galviza.jalrevo.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.R;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.fragment.PalmZoneTaskRewardsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rewards tab's Rewards entry opens the task rewards page, which shows its tasks fragment. */
@RunWith(HostTestRunner.class)
public class PalmZoneRewardsActivityTest {

    @After
    public void signOut() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
    }

    @Test
    public void theTaskRewardsAreShown() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("token-of-a-signed-in-member");
        PalmZoneRewardsActivity page = Robolectric.buildActivity(PalmZoneRewardsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(shown instanceof PalmZoneTaskRewardsFragment);
        assertNotNull(shown.getView());
    }
}
