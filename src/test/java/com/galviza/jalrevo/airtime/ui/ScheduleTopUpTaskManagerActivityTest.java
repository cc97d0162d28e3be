package com.galviza.jalrevo.airtime.ui;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;
import com.galviza.jalrevo.teller.databinding.QtActivityScheduleTopUpTaskStatusBinding;
import com.galviza.jalrevo.teller.databinding.QtFragmentAirtimeScheduleTaskAddBinding;

import app.resources2.ViewIds;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in member opens the schedule top-up task manager as the airtime home's "add number" opens it (the route
 * with no extras): the add-task page shows the billers and the chosen network's amounts; the member enters a number,
 * accepts the agreement, confirms, passes the PIN check, and the task is saved with that number, network and amount;
 * the task's status page opens and shows its biller, frequency, amount and recipient's number.
 */
@RunWith(HostTestRunner.class)
public class ScheduleTopUpTaskManagerActivityTest {

    private static final String MENU = "/api/cfront/airtime/menu/v4";
    private static final String AMOUNTS = "/api/airtime/scheduledAirtimeTopUp/edit/categoryItems";
    private static final String SAVE = "/api/airtime/scheduledAirtimeTopUp/edit/confirm/save";
    private static final String DETAIL = "/api/airtime/scheduledAirtimeTopUp/schedule/detail/v2";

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
    public void addingATaskSavesItWithTheNumberNetworkAndAmountAfterThePinCheck() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MENU, "{\"respCode\":\"00000000\",\"data\":["
                        + "{\"name\":\"MTN\",\"network\":\"MTN\",\"billerId\":\"MTN\"},"
                        + "{\"name\":\"Airtel\",\"network\":\"AIRTEL\",\"billerId\":\"AIRTEL\"}]}")
                .answer(AMOUNTS, "{\"respCode\":\"00000000\",\"data\":{\"week\":["
                        + "{\"billerId\":\"MTN\",\"billerName\":\"MTN\",\"itemId\":\"W100\",\"price\":10000}],"
                        + "\"month\":[{\"billerId\":\"MTN\",\"billerName\":\"MTN\",\"itemId\":\"M500\",\"price\":50000}]}}")
                .answer(SAVE, "{\"respCode\":\"00000000\",\"data\":{\"id\":\"T1\",\"phone\":\"2348021234567\"}}")
                .answer(DETAIL, "{\"respCode\":\"00000000\",\"data\":{\"id\":\"T1\",\"phone\":\"2348021234567\","
                        + "\"billerName\":\"MTN\",\"rechargeAmount\":10000,\"timeText\":\"Every Monday\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        ScheduleTopUpTaskManagerActivity activity =
                Robolectric.buildActivity(ScheduleTopUpTaskManagerActivity.class, new Intent()).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ViewIds.navHostFragment);
        assertNotNull("the page has no navigation host", host);
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ScheduleTopUpAddTaskFragment);
        ScheduleTopUpAddTaskFragment page = (ScheduleTopUpAddTaskFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull("the add-task page did not open", page);
        await(() -> page.selectedAmountItem != null);
        assertNotNull("no amount was offered: " + gateway.requests, page.selectedAmountItem);

        QtFragmentAirtimeScheduleTaskAddBinding binding = page.binding;
        assertEquals("one number box", 1, Touch.count(binding.getRoot(), ModelMobileWithIconInputLayout.class));
        binding.modelPhoneNumber.setPhoneNumber("08021234567");
        binding.cbAgreement.setChecked(true);
        Touch.clickPastTapGuard(binding.tvConfirm);
        ShadowActivity.IntentForResult pinCheck = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the PIN check did not open", pinCheck);
        shadowOf(app).clearNextStartedActivities();
        shadowOf(activity).receiveResult(pinCheck.intent, Activity.RESULT_OK, null);
        gateway.waitFor(SAVE);

        assertTrue("no task was saved: " + gateway.requests, gateway.requests.contains(SAVE));
        JSONObject task = new JSONObject(gateway.bodies.get(SAVE));
        assertEquals("2348021234567", task.getString("phone"));
        assertEquals("MTN", task.getString("billerId"));
        assertEquals("W100", task.getString("itemId"));
        assertEquals(10000, task.getLong("rechargeAmount"));
        await(activity::isFinishing);
        assertTrue("the page stayed open after the save", activity.isFinishing());

        // The task's status page opens and shows the saved task's details.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent statusPage = shadowOf(app).getNextStartedActivity();
        assertNotNull("the status page did not open", statusPage);
        ScheduleTopUpTaskStatusActivity status =
                Robolectric.buildActivity(ScheduleTopUpTaskStatusActivity.class, statusPage).setup().get();
        QtActivityScheduleTopUpTaskStatusBinding statusBinding =
                status.binding;
        await(() -> statusBinding.detailLayout.getChildCount() > 0);
        assertTrue("the detail was not asked for T1: " + gateway.requests, gateway.requests.contains(DETAIL));
        StringBuilder shown = new StringBuilder();
        collectTexts(statusBinding.detailLayout, shown);
        collectTexts(statusBinding.amountLayout, shown);
        assertTrue("the status page shows: " + shown, shown.toString().contains("MTN")
                && shown.toString().contains("Every Monday") && shown.toString().contains("100"));
        // The recipient is the saved number as the member knows it, the local number in groups of 3, 4 and 4.
        assertTrue("the status page shows: " + shown, shown.toString().contains("|080 2123 4567|"));
    }

    @Test
    public void confirmingTheWeekDayWithoutTurningTheWheelShowsTheDayTheWheelShows() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MENU, "{\"respCode\":\"00000000\",\"data\":[{\"name\":\"MTN\",\"network\":\"MTN\",\"billerId\":\"MTN\"}]}")
                .answer(AMOUNTS, "{\"respCode\":\"00000000\",\"data\":{\"week\":["
                        + "{\"billerId\":\"MTN\",\"billerName\":\"MTN\",\"itemId\":\"W100\",\"price\":10000}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        ScheduleTopUpTaskManagerActivity activity =
                Robolectric.buildActivity(ScheduleTopUpTaskManagerActivity.class, new Intent()).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ViewIds.navHostFragment);
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ScheduleTopUpAddTaskFragment);
        ScheduleTopUpAddTaskFragment page = (ScheduleTopUpAddTaskFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        await(() -> page.selectedAmountItem != null);
        QtFragmentAirtimeScheduleTaskAddBinding binding = page.binding;

        // The member opens the date picker, keeps it on "by week" and confirms the day the wheel shows.
        Touch.clickPastTapGuard(binding.tvDate);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("the date picker did not open", picker);
        picker.findViewById(ViewIds.cds_by_week_tv).performClick();
        picker.findViewById(ViewIds.cds_confirm_tv).performClick();
        assertEquals("the date shown after confirming the wheel's day", "Tuesday", binding.tvDate.getText().toString());
    }

    private static void collectTexts(View view, StringBuilder into) {
        if (view instanceof TextView) {
            into.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
