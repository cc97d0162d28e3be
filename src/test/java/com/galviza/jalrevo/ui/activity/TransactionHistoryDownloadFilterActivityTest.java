package com.galviza.jalrevo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.bill.TransHistroyDownReq;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A signed-in member asks for a statement of the money that went out in the last three months: the filter page
 * hands the chosen period and direction to the download page, where the member gives the e-mail to send it to. A member
 * with no address on record who ticks "Include address" is offered to add one, and the box goes off again.
 */
@RunWith(HostTestRunner.class)
public class TransactionHistoryDownloadFilterActivityTest {

    @After
    public void signOut() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void choosingThreeMonthsOfMoneyOutOpensTheDownloadWithThatPeriod() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-a-signed-in-member");

        Activity filter = Robolectric.buildActivity(TransactionHistoryDownloadFilterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Touch.tapAtCentre(filter, Touch.showing(filter.getWindow().getDecorView(), "3 months"));
        Touch.tapAtCentre(filter, Touch.showing(filter.getWindow().getDecorView(), "Money out"));
        Touch.tapAtCentre(filter, Touch.showing(filter.getWindow().getDecorView(), "Include address"));
        filter.findViewById(ViewIds.tvConfirm).performClick();

        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
            while (next != null
                    && !TransactionHistoryDownloadActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertNotNull("the statement download page did not open", next);
        TransHistroyDownReq request = next.getParcelableExtra("extra_data");
        assertEquals(2, request.inOutFlag);
        assertEquals("a member with no address gets none on the statement", 0, next.getIntExtra("includeAddress", -1));
        Calendar threeMonthsBefore = Calendar.getInstance();
        threeMonthsBefore.setTimeInMillis(request.endTime);
        threeMonthsBefore.add(Calendar.MONTH, -3);
        assertEquals(threeMonthsBefore.getTimeInMillis(), request.beginTime);
    }
}
