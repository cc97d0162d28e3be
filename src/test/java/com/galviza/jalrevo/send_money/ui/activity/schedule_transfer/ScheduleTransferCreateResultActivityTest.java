package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.resources8.ViewIds;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferCreateResp;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoHomeActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Schedule a transfer: once the plan is created, the result page (routed with the created plan as a Parcelable, as
 * the create page's callback routes it) shows the plan, and Complete goes back to the send-money page it came from.
 */
@RunWith(HostTestRunner.class)
public class ScheduleTransferCreateResultActivityTest {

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
    public void createdPlanIsShownAndCompleteReturnsToSendMoney() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");
        TransferToJalreVoHomeActivity sendMoney = Robolectric.buildActivity(TransferToJalreVoHomeActivity.class).setup().get();

        ScheduleTransferCreateResp plan = new ScheduleTransferCreateResp();
        plan.setType(2);
        plan.setPayeeName("Ada Obi");
        plan.setPayeeBankName("Zenith");
        plan.setPayeeBankNo("0123456789");
        plan.setBusinessAmount(250000L);
        plan.setTaskType(4);
        plan.setTaskNo("TK1001");
        ARouter.getInstance().build("/sm/schedule_transfer_create_result").withParcelable("extra_data", plan).navigation();
        Intent opened = null;
        for (int i = 0; i < 300 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ScheduleTransferCreateResultActivity.class.getName(), opened.getComponent().getClassName());

        ScheduleTransferCreateResultActivity page =
                Robolectric.buildActivity(ScheduleTransferCreateResultActivity.class, opened).setup().get();
        assertEquals("To Ada Obi", ((TextView) page.findViewById(ViewIds.tvName)).getText().toString());
        assertEquals("Monthly Transfer", ((TextView) page.findViewById(ViewIds.tv_schedule_name)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(ViewIds.tv_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("Complete left the result page open", page.isFinishing());
        assertFalse(sendMoney.isFinishing());
    }
}
