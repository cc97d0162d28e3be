package com.galviza.jalrevo.airtime.ui;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpTaskListFragment;
import com.galviza.jalrevo.core.base.BaseApplication;

import app.resources2.ViewIds;

import java.util.Collections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A signed-in member with a scheduled top-up opens the schedule top-up home: the task manager lists the number. The
 * member deletes that last task on its own page and comes back: the list is reloaded and shows no task.
 */
@RunWith(HostTestRunner.class)
public class ScheduleTopUpHomeActivityTest {

    private static final String SCHEDULES = "/api/airtime/scheduledAirtimeTopUp/home/schedules";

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
    public void deletingTheLastTaskEmptiesTheListWhenThePageComesBack() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(SCHEDULES, "{\"respCode\":\"00000000\",\"data\":{\"paymentPhones\":[{\"id\":\"T1\","
                        + "\"phone\":\"2348021234567\",\"tagName\":\"Mum\",\"billerName\":\"MTN\",\"timeType\":1,"
                        + "\"timeValue\":1,\"rechargeAmount\":10000}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        ActivityController<ScheduleTopUpHomeActivity> controller =
                Robolectric.buildActivity(ScheduleTopUpHomeActivity.class, new Intent()).setup();
        Fragment host = controller.get().getSupportFragmentManager().findFragmentById(ViewIds.navHostFragment);
        await("the task manager did not open: " + gateway.requests, () ->
                host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ScheduleTopUpTaskListFragment);
        ScheduleTopUpTaskListFragment page =
                (ScheduleTopUpTaskListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The home's load and the list's own load on its resume.
        await(() -> Collections.frequency(gateway.requests, SCHEDULES) >= 2 && page.taskAdapter().getData().size() == 1);
        assertEquals("the tasks listed", 1, page.taskAdapter().getData().size());

        // The last task was deleted on its page; the member comes back to the list.
        gateway.answer(SCHEDULES, "{\"respCode\":\"00000000\",\"data\":{\"paymentPhones\":[]}}");
        controller.pause().resume();
        await(() -> Collections.frequency(gateway.requests, SCHEDULES) >= 3 && page.taskAdapter().getData().isEmpty());
        assertEquals("the tasks listed after the last was deleted", 0, page.taskAdapter().getData().size());
    }
}
