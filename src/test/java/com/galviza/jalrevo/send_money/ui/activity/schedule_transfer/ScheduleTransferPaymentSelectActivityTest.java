package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.resources8.ViewIds;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToBankFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A member adds a scheduled transfer: the payment choice opens on its route with the to-bank form in its container. */
@RunWith(HostTestRunner.class)
public class ScheduleTransferPaymentSelectActivityTest {

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void theToBankFormOpensInThePaymentChoice() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/sm/schedule_transfer_payment_select").navigation();
        await("the payment choice was not started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        ScheduleTransferPaymentSelectActivity page =
                Robolectric.buildActivity(ScheduleTransferPaymentSelectActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.getSupportFragmentManager().findFragmentById(ViewIds.flContainer)
                instanceof ScheduleTransferPaymentToBankFragment);
    }
}
