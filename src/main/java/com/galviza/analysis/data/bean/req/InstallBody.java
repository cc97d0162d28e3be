package com.galviza.analysis.data.bean.req;

/**
 * Device facts sent once per app version by the install upload.
 */
public class InstallBody {
    public String totalMemory;
    public String totalDiskSpace;
    public String resolvingPower;
    public String installTimeSelectedTimezone;
    public long installTime;
    public String language;
    public String systemModel;
    public String systemVersion;
    public String battery;
    public String operator;
}
