package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources9.CoreResourceRefs;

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

/**
 * Cancel a scheduled transfer: the schedule list opens a task's detail page by its task number; the page loads the
 * task, and turning it off (confirmed in the dialog) asks the gateway to cancel it and closes the page.
 */
@RunWith(HostTestRunner.class)
public class ScheduleTransferOrderDetailActivityTest {

    private static final String DETAIL = "/api/transfer-product/schedule/transfer/scheduleTaskDetail";
    private static final String RECORDS = "/api/transfer-product/schedule/transfer/queryScheduleDetailPageTransferRecord";
    private static final String CANCEL = "/api/transfer-product/schedule/transfer/cancelScheduleTask";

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
    public void turningOffTheTaskCancelsItAndClosesThePage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"taskNo\":\"TASK1\",\"payeeName\":\"Ada Obi\","
                        + "\"type\":1,\"payeePhone\":\"08031234567\",\"businessAmount\":500000,\"taskType\":2,"
                        + "\"taskStartDate\":1767225600000,\"taskStatus\":1}}")
                .answer(RECORDS, "{\"respCode\":\"00000000\",\"data\":{}}")
                .answer(CANCEL, "{\"respCode\":\"00000000\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        // As the schedule list opens a tapped task.
        Intent intent = new Intent(app, ScheduleTransferOrderDetailActivity.class).putExtra("orderId", "TASK1");
        ScheduleTransferOrderDetailActivity page =
                Robolectric.buildActivity(ScheduleTransferOrderDetailActivity.class, intent).setup().get();
        // The task's detail and its transfer records are asked for together.
        gateway.awaitOverTime(() -> page.orderResp != null && gateway.requests.contains(RECORDS));
        assertTrue(gateway.requests.contains(RECORDS));

        page.binding.tvTurnOff.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        View cancel = withText(confirm.getWindow().getDecorView(), page.getString(
                CoreResourceRefs.core_cancel));
        cancel.performClick();

        gateway.awaitOverTime(() -> gateway.requests.contains(CANCEL) && page.isFinishing());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
