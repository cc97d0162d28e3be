/*
 * Task list with a progress bar: counts, an expiry time, the bar's reward stops, a cycle id, a
 * title, tips and the PalmZoneTaskBean tasks.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean;

import java.util.List;

public class PalmZoneTasksRspV2 {
    public int progressBarNum;
    public int finishTaskNum;
    public long expireTime;
    public List<RewardsBean> progressBarRewardDTOList;
    public long rewardSpecialMemberCycleId;
    public String taskActivityTitle;
    public List<PalmZoneTaskBean> taskRespList;
    public String progressBarTips;

    /**
     * One stop on the bar: light and dark icons for the done and not-done states, its taskNum, a
     * finish flag, a display amount and a remark.
     */
    public static class RewardsBean {
        public String completedIcon;
        public String incompleteIcon;
        public int taskNum;
        public boolean finish;
        public String completedIconDark;
        public String incompleteIconDark;
        public long displayAmount;
        public String remark;
    }
}
