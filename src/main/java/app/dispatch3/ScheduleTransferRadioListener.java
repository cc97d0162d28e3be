/*
 * Reacts to the period radio group on both create screens by showing the monthly, weekly, daily or
 * one-time section for the checked button and hiding the rest. Each repeating section lives in a
 * ViewStub that is inflated the first time its button is checked. The inflated views are then
 * stored on the activity, given the activity as click listener and filled from the activity's
 * current state. Later checks only toggle visibility, because the stored layout is no longer null.
 * Choosing a repeating period also records a task type on the activity.
 */
package app.dispatch3;

import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.date.DateUtils2;
import app.resources8.ViewIds;
import app.view.ViewExtensionsKt;

import com.galviza.jalrevo.core.base.BaseMvvmActivity;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateV2Activity;

import java.text.SimpleDateFormat;

/**
 * Shows the section of the chosen period and inflates it on first use; {@code type} 0 serves
 * {@link ScheduleTransferCreateActivity}, anything else {@link ScheduleTransferCreateV2Activity}.
 */
public final class ScheduleTransferRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Picks the activity class that the held activity is cast to; it must match the activity
     * actually passed, or the cast in onCheckedChanged throws ClassCastException.
     */
    public final int type;
    /**
     * Held as the common base type and cast per branch, so one listener class serves both screens.
     */
    public final BaseMvvmActivity activity;

    public ScheduleTransferRadioListener(BaseMvvmActivity baseMvvmActivity, int type) {
        this.type = type;
        this.activity = baseMvvmActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Shared by every section branch to hold the root returned by ViewStub.inflate, or null
        // when the stub cannot be found.
        View inflated;
        BaseMvvmActivity baseMvvmActivity = this.activity;
        switch (this.type) {
            case 0: {
                int monthlyId = ViewIds.rb_monthly;
                // All three section checks below run on each change, so the previously shown
                // section is hidden in the same pass that shows the new one.
                ScheduleTransferCreateActivity scheduleTransferCreateActivity = (ScheduleTransferCreateActivity) baseMvvmActivity;
                if (checkedId == monthlyId) {
                    // The stored layout doubles as the inflated flag. The monthly stub's container
                    // is kept through setWeeklyLayout and read back through getWeeklyLayout, so
                    // this check and the visibility calls below must keep using the same pair.
                    if (scheduleTransferCreateActivity.getWeeklyLayout() == null) {
                        // A ViewStub replaces itself in the hierarchy when inflated, so this
                        // lookup finds it only before first use. The null check above keeps it
                        // from being inflated twice.
                        ViewStub stub = (ViewStub) scheduleTransferCreateActivity.findViewById(ViewIds.vst_monthly);
                        if (stub != null) {
                            inflated = stub.inflate();
                        } else {
                            // If the stub is absent, every field below is set to null and the
                            // layout stays null, so the next monthly check looks for the stub
                            // again.
                            inflated = null;
                        }
                        // Child lookups go through the inflated root, not the activity, so they
                        // only search this section.
                        scheduleTransferCreateActivity.setWeeklyLayout(inflated != null ? (ConstraintLayout) inflated.findViewById(ViewIds.cl_monthly) : null);
                        scheduleTransferCreateActivity.setMonthlyTotalText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_monthly_tips) : null);
                        TextView tipsText = scheduleTransferCreateActivity.getMonthlyTotalText();
                        if (tipsText != null) {
                            // End alignment is applied here; the V2 branch leaves the tips gravity
                            // as the layout defines it.
                            tipsText.setGravity(Gravity.END);
                        }
                        scheduleTransferCreateActivity.setMonthlyEndText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_monthly_end_time) : null);
                        TextView endText = scheduleTransferCreateActivity.getMonthlyEndText();
                        if (endText != null) {
                            // The activity itself receives clicks on the end-date and day fields,
                            // which requires it to implement View.OnClickListener.
                            endText.setOnClickListener(scheduleTransferCreateActivity);
                        }
                        scheduleTransferCreateActivity.setMonthlyDayText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_monthly_day) : null);
                        TextView dayText = scheduleTransferCreateActivity.getMonthlyDayText();
                        if (dayText != null) {
                            dayText.setOnClickListener(scheduleTransferCreateActivity);
                        }
                        // Runs after the text views are stored, so any day and range chosen before
                        // inflation are drawn into the new views.
                        scheduleTransferCreateActivity.refreshMonthlyDayViews();
                        scheduleTransferCreateActivity.refreshMonthlyRangeViews();
                    }
                    // Shown on every monthly check, whether the section was inflated just now or
                    // earlier.
                    ConstraintLayout layout = scheduleTransferCreateActivity.getWeeklyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.visible(layout);
                    }
                    // Task type 4 marks monthly; the weekly and daily branches use 3 and 2.
                    scheduleTransferCreateActivity.setTaskType(4);
                } else {
                    // Stays null until the monthly section has been inflated once, in which case
                    // there is nothing to hide.
                    ConstraintLayout layout = scheduleTransferCreateActivity.getWeeklyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.gone(layout);
                    }
                }
                if (checkedId == ViewIds.rb_weekly) {
                    // Mirrors the monthly case: the weekly stub's container is kept through
                    // setMonthlyLayout and checked through getMonthlyLayout.
                    if (scheduleTransferCreateActivity.getMonthlyLayout() == null) {
                        ViewStub stub = (ViewStub) scheduleTransferCreateActivity.findViewById(ViewIds.vst_weekly);
                        if (stub != null) {
                            inflated = stub.inflate();
                        } else {
                            inflated = null;
                        }
                        // As above, children are looked up under the inflated weekly root.
                        scheduleTransferCreateActivity.setMonthlyLayout(inflated != null ? (ConstraintLayout) inflated.findViewById(ViewIds.cl_weekly) : null);
                        scheduleTransferCreateActivity.setWeeklyTotalText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_weekly_tips) : null);
                        TextView tipsText = scheduleTransferCreateActivity.getWeeklyTotalText();
                        if (tipsText != null) {
                            tipsText.setGravity(Gravity.END);
                        }
                        scheduleTransferCreateActivity.setWeeklyEndText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_weekly_end_time) : null);
                        TextView endText = scheduleTransferCreateActivity.getWeeklyEndText();
                        if (endText != null) {
                            endText.setOnClickListener(scheduleTransferCreateActivity);
                        }
                        scheduleTransferCreateActivity.setWeeklyDayText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_weekly_day) : null);
                        TextView dayText = scheduleTransferCreateActivity.getWeeklyDayText();
                        if (dayText != null) {
                            dayText.setOnClickListener(scheduleTransferCreateActivity);
                        }
                        // Fills the new weekly views from the weekday and range that the activity
                        // already holds.
                        scheduleTransferCreateActivity.refreshWeeklyViews();
                        scheduleTransferCreateActivity.refreshWeeklyRangeViews();
                    }
                    // Read through the same getter that guarded inflation, so the weekly section
                    // is the one made visible.
                    ConstraintLayout layout = scheduleTransferCreateActivity.getMonthlyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.visible(layout);
                    }
                    scheduleTransferCreateActivity.setTaskType(3);
                } else {
                    ConstraintLayout layout = scheduleTransferCreateActivity.getMonthlyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.gone(layout);
                    }
                }
                // Daily has a start date as well as an end date, so this block also wires and
                // fills the start field.
                if (checkedId == ViewIds.rb_every_day) {
                    // Inflated once; later daily checks skip straight to showing the layout.
                    if (scheduleTransferCreateActivity.getDailyLayout() == null) {
                        ViewStub stub = (ViewStub) scheduleTransferCreateActivity.findViewById(ViewIds.vst_daily);
                        if (stub != null) {
                            inflated = stub.inflate();
                        } else {
                            inflated = null;
                        }
                        scheduleTransferCreateActivity.setDailyLayout(inflated != null ? (ConstraintLayout) inflated.findViewById(ViewIds.cl_every_day) : null);
                        scheduleTransferCreateActivity.setDailyTotalText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_daily_tips) : null);
                        TextView tipsText = scheduleTransferCreateActivity.getDailyTotalText();
                        if (tipsText != null) {
                            tipsText.setGravity(Gravity.END);
                        }
                        scheduleTransferCreateActivity.setDailyStartText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_daily_start_time) : null);
                        TextView startText = scheduleTransferCreateActivity.getDailyStartText();
                        if (startText != null) {
                            startText.setOnClickListener(scheduleTransferCreateActivity);
                        }
                        scheduleTransferCreateActivity.setDailyEndText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_daily_end_time) : null);
                        TextView endText = scheduleTransferCreateActivity.getDailyEndText();
                        if (endText != null) {
                            endText.setOnClickListener(scheduleTransferCreateActivity);
                        }
                        // The start field is filled here from the activity's stored start date
                        // before the range views are refreshed. The same formatDate call writes it
                        // when a new start date is picked.
                        String startDate = DateUtils2.INSTANCE.formatDate(scheduleTransferCreateActivity.getDailyStartDate());
                        TextView startDateText = scheduleTransferCreateActivity.getDailyStartText();
                        if (startDateText != null) {
                            startDateText.setText(startDate);
                        }
                        scheduleTransferCreateActivity.refreshDailyRangeViews();
                    }
                    ConstraintLayout layout = scheduleTransferCreateActivity.getDailyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.visible(layout);
                    }
                    // Daily uses task type 2.
                    scheduleTransferCreateActivity.setTaskType(2);
                } else {
                    // Hidden only if it was ever inflated; otherwise nothing exists to hide.
                    ConstraintLayout layout = scheduleTransferCreateActivity.getDailyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.gone(layout);
                    }
                }
                // The one-time section has no stub handling in this listener; its visibility
                // follows a plain boolean, and no task type is set for it here.
                scheduleTransferCreateActivity.setOnceLayoutVisible(checkedId == ViewIds.rb_only_once);
                break;
            }
            default: {
                int monthlyId = ViewIds.rb_monthly;
                // Any type other than 0 lands here, so the activity must be the V2 screen.
                ScheduleTransferCreateV2Activity scheduleTransferCreateV2Activity = (ScheduleTransferCreateV2Activity) baseMvvmActivity;
                if (checkedId == monthlyId) {
                    // In V2 the monthly container is kept through the monthly accessors and the
                    // weekly one through the weekly accessors.
                    if (scheduleTransferCreateV2Activity.getMonthlyLayout() == null) {
                        ViewStub stub = (ViewStub) scheduleTransferCreateV2Activity.findViewById(ViewIds.vst_monthly);
                        if (stub != null) {
                            inflated = stub.inflate();
                        } else {
                            inflated = null;
                        }
                        scheduleTransferCreateV2Activity.setMonthlyLayout(inflated != null ? (ConstraintLayout) inflated.findViewById(ViewIds.cl_monthly) : null);
                        // V2 stores the tips text under its end-tips name and does not change its
                        // gravity.
                        scheduleTransferCreateV2Activity.setMonthlyEndTipsText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_monthly_tips) : null);
                        scheduleTransferCreateV2Activity.setMonthlyEndDateText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_monthly_end_time) : null);
                        TextView endText = scheduleTransferCreateV2Activity.getMonthlyEndDateText();
                        if (endText != null) {
                            // As in the other branch, the V2 activity is the click listener, so it
                            // must implement View.OnClickListener.
                            endText.setOnClickListener(scheduleTransferCreateV2Activity);
                        }
                        scheduleTransferCreateV2Activity.setMonthlyDayText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_monthly_day) : null);
                        TextView dayText = scheduleTransferCreateV2Activity.getMonthlyDayText();
                        if (dayText != null) {
                            dayText.setOnClickListener(scheduleTransferCreateV2Activity);
                        }
                        // Option first, then summary: the chosen day is drawn, then the plan
                        // summary, both from state the activity already holds.
                        scheduleTransferCreateV2Activity.updateMonthlyOption();
                        scheduleTransferCreateV2Activity.updateMonthlySummary();
                    }
                    ConstraintLayout layout = scheduleTransferCreateV2Activity.getMonthlyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.visible(layout);
                    }
                    // V2 exposes the task type as a field written directly, with the same values
                    // as the other branch: monthly 4, weekly 3, daily 2.
                    scheduleTransferCreateV2Activity.taskType = 4;
                } else {
                    // Null until first inflation, so there is nothing to hide before that.
                    ConstraintLayout layout = scheduleTransferCreateV2Activity.getMonthlyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.gone(layout);
                    }
                }
                // Same first-use inflation as monthly, applied to the weekly stub.
                if (checkedId == ViewIds.rb_weekly) {
                    if (scheduleTransferCreateV2Activity.getWeeklyLayout() == null) {
                        ViewStub stub = (ViewStub) scheduleTransferCreateV2Activity.findViewById(ViewIds.vst_weekly);
                        if (stub != null) {
                            inflated = stub.inflate();
                        } else {
                            inflated = null;
                        }
                        scheduleTransferCreateV2Activity.setWeeklyLayout(inflated != null ? (ConstraintLayout) inflated.findViewById(ViewIds.cl_weekly) : null);
                        scheduleTransferCreateV2Activity.setWeeklyEndTipsText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_weekly_tips) : null);
                        scheduleTransferCreateV2Activity.setWeeklyEndDateText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_weekly_end_time) : null);
                        TextView endText = scheduleTransferCreateV2Activity.getWeeklyEndDateText();
                        if (endText != null) {
                            endText.setOnClickListener(scheduleTransferCreateV2Activity);
                        }
                        scheduleTransferCreateV2Activity.setWeeklyDayText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_weekly_day) : null);
                        TextView dayText = scheduleTransferCreateV2Activity.getWeeklyDayText();
                        if (dayText != null) {
                            dayText.setOnClickListener(scheduleTransferCreateV2Activity);
                        }
                        // Draws any weekday and weekly plan that were picked before the section
                        // existed.
                        scheduleTransferCreateV2Activity.updateWeeklyOption();
                        scheduleTransferCreateV2Activity.updateWeeklySummary();
                    }
                    ConstraintLayout layout = scheduleTransferCreateV2Activity.getWeeklyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.visible(layout);
                    }
                    // Weekly task type is 3.
                    scheduleTransferCreateV2Activity.taskType = 3;
                } else {
                    ConstraintLayout layout = scheduleTransferCreateV2Activity.getWeeklyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.gone(layout);
                    }
                }
                // The daily branch inflates its stub once, wires the start and end fields, and
                // shows the stored start date.
                if (checkedId == ViewIds.rb_every_day) {
                    if (scheduleTransferCreateV2Activity.getDailyLayout() == null) {
                        ViewStub stub = (ViewStub) scheduleTransferCreateV2Activity.findViewById(ViewIds.vst_daily);
                        if (stub != null) {
                            inflated = stub.inflate();
                        } else {
                            inflated = null;
                        }
                        // The tips text is stored under the end-tips name, and no gravity is set
                        // on it.
                        scheduleTransferCreateV2Activity.setDailyLayout(inflated != null ? (ConstraintLayout) inflated.findViewById(ViewIds.cl_every_day) : null);
                        scheduleTransferCreateV2Activity.setDailyEndTipsText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_daily_tips) : null);
                        scheduleTransferCreateV2Activity.setDailyStartText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_daily_start_time) : null);
                        TextView startText = scheduleTransferCreateV2Activity.getDailyStartText();
                        if (startText != null) {
                            startText.setOnClickListener(scheduleTransferCreateV2Activity);
                        }
                        scheduleTransferCreateV2Activity.setDailyEndDateText(inflated != null ? (TextView) inflated.findViewById(ViewIds.tv_daily_end_time) : null);
                        TextView endText = scheduleTransferCreateV2Activity.getDailyEndDateText();
                        if (endText != null) {
                            endText.setOnClickListener(scheduleTransferCreateV2Activity);
                        }
                        // As in the other branch, the start text comes from the stored start date;
                        // only the summary is refreshed afterwards.
                        String startDate = DateUtils2.INSTANCE.formatDate(scheduleTransferCreateV2Activity.getDailyStartDate());
                        TextView startDateText = scheduleTransferCreateV2Activity.getDailyStartText();
                        if (startDateText != null) {
                            startDateText.setText(startDate);
                        }
                        // A single summary call covers the daily range views in V2.
                        scheduleTransferCreateV2Activity.updateDailySummary();
                    }
                    ConstraintLayout layout = scheduleTransferCreateV2Activity.getDailyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.visible(layout);
                    }
                    // Daily task type is 2.
                    scheduleTransferCreateV2Activity.taskType = 2;
                } else {
                    ConstraintLayout layout = scheduleTransferCreateV2Activity.getDailyLayout();
                    if (layout != null) {
                        ViewExtensionsKt.gone(layout);
                    }
                }
                // Shows the one-time section only when its button is checked and hides it for
                // every other period.
                scheduleTransferCreateV2Activity.toggleOnceSection(checkedId == ViewIds.rb_only_once);
                break;
            }
        }
    }
}
