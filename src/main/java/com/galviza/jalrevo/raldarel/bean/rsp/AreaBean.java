/*
 * Area record used by the area lookup responses; toString returns areaName so a list of areas
 * shows their names.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

public class AreaBean {
    public String countryCode;
    public String areaCode;
    public String areaName;
    public String parentAreaCode;
    public String parentAreaName;
    public int level;
    public String children;

    @Override
    public String toString() {
        // Returns null when areaName was never set.
        return areaName;
    }
}
