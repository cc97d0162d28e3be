package com.galviza.jalrevo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.bill.TransHistroyDownReq;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member asks for a statement of the money that went out in the last three months: the filter page
 * hands the chosen period and direction to the download page, where the member gives the e-mail to send it to.
 */
@RunWith(HostTestRunner.class)
public class TransactionHistoryDownloadFilterActivityTest {

    @After
    public void signOut() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
    }

    @Test
    public void choosingThreeMonthsOfMoneyOutOpensTheDownloadWithThatPeriod() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-a-signed-in-member");

        Activity filter = Robolectric.buildActivity(TransactionHistoryDownloadFilterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(ViewIds.tv3Month).performClick();
        filter.findViewById(ViewIds.tvMoneyOut).performClick();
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
        Calendar threeMonthsBefore = Calendar.getInstance();
        threeMonthsBefore.setTimeInMillis(request.endTime);
        threeMonthsBefore.add(Calendar.MONTH, -3);
        assertEquals(threeMonthsBefore.getTimeInMillis(), request.beginTime);
    }
}
