package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferHomeFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * See scheduled transfers: the schedule page asks the gateway for the ended and the running tasks, lists the running
 * ones, and a tapped task opens its detail page by its task number.
 */
@RunWith(HostTestRunner.class)
public class ScheduleTransferHomeActivityTest {

    private static final String ENDED = "/api/transfer-product/schedule/transfer/queryEndTask";
    private static final String RUNNING = "/api/transfer-product/schedule/transfer/queryRunningTask";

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
    public void runningTaskIsListedAndOpensItsDetail() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ENDED, "{\"respCode\":\"00000000\",\"data\":[]}")
                .answer(RUNNING, "{\"respCode\":\"00000000\",\"data\":[{\"taskNo\":\"TASK7\",\"payeeName\":\"Ada Obi\","
                        + "\"type\":1,\"payeePhone\":\"08031234567\",\"businessAmount\":500000,\"taskType\":2,"
                        + "\"taskStartDate\":1767225600000,\"taskStatus\":1}]}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        ScheduleTransferHomeActivity page = Robolectric.buildActivity(ScheduleTransferHomeActivity.class).setup().get();
        // The running and the ended tasks are asked for apart.
        gateway.awaitOverTime(() -> home(page) != null && home(page).getRunningAdapter().getData().size() == 1
                && gateway.requests.contains(ENDED));
        assertTrue(gateway.requests.contains(ENDED));

        RecyclerView running = home(page).getRunningRecyclerView();
        running.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        running.layout(0, 0, 1080, running.getMeasuredHeight());
        running.findViewHolderForAdapterPosition(0).itemView.performClick();
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ScheduleTransferOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TASK7", detail.getStringExtra("orderId"));
    }

    private static ScheduleTransferHomeFragment home(ScheduleTransferHomeActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScheduleTransferHomeFragment) {
                return (ScheduleTransferHomeFragment) fragment;
            }
        }
        return null;
    }
}
