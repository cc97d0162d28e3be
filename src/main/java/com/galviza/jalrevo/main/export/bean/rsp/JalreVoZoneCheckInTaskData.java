package com.galviza.jalrevo.main.export.bean.rsp;

/**
 * One check-in task of the palm zone: its name, picture and what it rewards, its button type (the
 * PalmZoneTaskBean BTN_TYPE_* values) and where it leads.
 */
public class JalreVoZoneCheckInTaskData {
    public String taskName;
    public String taskPicture;
    public String rewardText;
    public String btnType;
    public String btnText;
    public String taskJumpPath;
    public String taskJumpType;
    public String taskJumpParam;
}
