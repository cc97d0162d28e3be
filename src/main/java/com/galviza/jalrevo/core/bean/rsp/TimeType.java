package com.galviza.jalrevo.core.bean.rsp;

/**
 * A plan choice in the time-type picker: its code and the name shown.
 */
public class TimeType {
    private final String planCode;
    private final String planName;

    public TimeType(String planCode, String planName) {
        this.planCode = planCode;
        this.planName = planName;
    }

    public String getPlanName() {
        return planName;
    }
}
