package com.galviza.jalrevo.teller.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.resources9.CoreResourceRefs;
import app.resources9.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import share.ReminderConstants;

/**
 * A signed-in member edits a saved bill beneficiary's reminder through the repeat-period wheel dialog.
 */
@RunWith(HostTestRunner.class)
public class EditBeneficiaryActivityTest {

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    /**
     * The repeat period opens the bottom wheel dialog on the periods, the current one first; confirmed, the period is
     * handed back: the reminder's day, picked under the old period, is cleared and asked for again.
     */
    @Test
    public void aRepeatPeriodConfirmedInTheReminderDialogClearsTheDayPickedBefore() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");
        Intent open = new Intent(app, EditBeneficiaryActivity.class).putExtra("extra_type", "1");
        EditBeneficiaryActivity page = Robolectric.buildActivity(EditBeneficiaryActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView period = page.findViewById(ViewIds.cltr_remind_period_tv);
        TextView day = page.findViewById(ViewIds.cltr_remind_time_tv);
        assertEquals("Every Week", period.getText().toString());
        assertEquals(ReminderConstants.WEEK_DAYS[0], day.getText().toString());

        period.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the period dialog did not open", dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Every Week", ((TextView) dialog.findViewById(CoreResourceRefs.ViewIds.cltr_title_tv)).getText()
                .toString());
        dialog.findViewById(CoreResourceRefs.ViewIds.cdrt_confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the dialog stayed open", dialog.isShowing());
        assertEquals("Every Week", period.getText().toString());
        assertEquals("the day picked under the old period was kept", "", day.getText().toString());
        assertEquals(page.getString(CoreResourceRefs.core_day),
                ((TextView) page.findViewById(ViewIds.cltr_title2)).getText().toString());
    }
}
