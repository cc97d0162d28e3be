package com.galviza.jalrevo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The rate dialog asks the member to rate the app or not now; Not now closes it. */
@RunWith(HostTestRunner.class)
public class RateAppActivityTest {

    @Test
    public void notNowClosesTheRateDialog() {
        RateAppActivity page = Robolectric.buildActivity(RateAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = page.getSupportFragmentManager().findFragmentByTag("dialog");
        View content = dialog.requireView();
        assertEquals("Rate JalreVo", ((TextView) content.findViewById(ViewIds.rate_tv)).getText().toString());
        TextView notNow = content.findViewById(ViewIds.rate_cancel_tv);
        assertEquals("Not now", notNow.getText().toString());

        notNow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the rate dialog did not close", page.isFinishing());
    }
}
