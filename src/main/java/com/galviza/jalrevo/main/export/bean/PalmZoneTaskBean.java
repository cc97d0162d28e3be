/*
 * Describes one task-center task as received from the server and turns its state into UI output.
 * getFrequencyDisplayText builds the progress label from buttonType, frequencyDisplayType and the
 * two frequency counters. itemClick chooses how to open the task's target from the jump fields.
 */
package com.galviza.jalrevo.main.export.bean;

import app.text.UtilHelpers;

import app.util.IntentFactory;

import android.content.Context;
import android.text.TextUtils;

import com.galviza.jalrevo.util.ActivityUtils;

public class PalmZoneTaskBean {
    // 任务可点击
    public final static String BTN_TYPE_GO = "GO";
    // 任务不可点击（已完成，未到下次领取时间）
    public final static String BTN_TYPE_DONE = "DONE";
    // 任务不可点击（未达到任务投放时间）
    public final static String BTN_TYPE_LOCK = "LOCK";
    // 任务可领取
    public final static String BTN_TYPE_CLAIM = "CLAIM";
    // 任务角标
    public CornerMarkDTO cornerMarkDTO;
    // 子任务名称
    public String subtaskName;
    // 任务名称
    public String taskName;
    // 跳转路径
    public String taskJumpPath;
    // 跳转类型
    public String taskJumpType;
    // 	跳转参数
    public String taskJumpParam;
    // 任务图片
    public String taskPicture;
    // Dark 图标
    public String darkModeTaskPicture;
    // 任务类型
    public long taskType;
    // 当天完成次数
    public long curDayCompletionTimes;
    //	当天最多完成次数
    public long perDayMax;
    // 本周完成次数
    public long curWeekCompletionTimes;
    //	本周最多完成次数
    public long perWeekMax;

    // 任务累计总完成次数
    public long totalCompletionTimes;
    // 任务累计总完成上限
    public long totalMax;
    // 领取状态
    public long status;
    // 按钮类型，取值见 BTN_TYPE_*
    public String buttonType;
    // 用户任务编号
    public String memberTaskNo;

    // 频次展示类型：ONCE、DAILY、WEEKLY、MONTHLY、TOTAL
    public String frequencyDisplayType;
    // 任务完成次数
    public int frequencyCurrent;
    // 任务总次数
    public int frequencyMax;
    // 活动编码
    public String activityCode;

    /**
     * Checks run in order, so a LOCK button overrides any frequency type. The type strings are
     * compared case-sensitively, and equals is called on the literal, so a null type falls through
     * to the empty string. For example, DAILY with current 1 and max 3 leaves "(1/" in the builder
     * and passes 3 and " per day)" to the helper.
     */
    public String getFrequencyDisplayText() {
        // 任务未达到指定时间投放
        if (BTN_TYPE_LOCK.equals(buttonType)) {
            // Returned for every LOCK task whatever its frequency type or counters.
            return "(Tomorrow)";
        }

        // ONCE (Once)
        if ("ONCE".equals(frequencyDisplayType)) {
            return "(Once)";
        }

        //(1/1 per day)
        if ("DAILY".equals(frequencyDisplayType)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("(");
            stringBuilder.append(frequencyCurrent).append("/");
            return UtilHelpers.appendIntAndString(frequencyMax, " per day)", stringBuilder);
        }

        // These three types share one format, which differs from DAILY only in having no " per
        // day" suffix.
        if ("WEEKLY".equals(frequencyDisplayType) || "MONTHLY".equals(frequencyDisplayType) || "TOTAL".equals(
            frequencyDisplayType)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("(");
            stringBuilder.append(frequencyCurrent).append("/");
            return UtilHelpers.appendIntAndString(frequencyMax, ")", stringBuilder);
        }

        // Used for a null, unknown or differently cased frequency type.
        return "";
    }

    /**
     * Corner badge shown on a task. It holds the badge text and a numeric badge type.
     */
    public static class CornerMarkDTO {
        //展示文本
        public String displayText;
        // 角标类型
        public int itemType;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. In those cases the task opens from
     * taskJumpPath alone, and context is used only in that branch.
     */
    public void itemClick(Context context) {
        if (!TextUtils.isEmpty(taskJumpParam)) {
            // All three jump fields go to the navigator when a parameter is present.
            IntentFactory.navigate(this.taskJumpPath, this.taskJumpType, this.taskJumpParam);
        } else {
            ActivityUtils.startActivity(IntentFactory.createIntent(context, this.taskJumpPath));
        }
    }
}
