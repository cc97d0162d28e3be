package com.galviza.jalrevo.main.export.bean.rsp;

/**
 * Holds only the header colours. HomeRewardsTabInfo extends this class and adds the reward totals.
 */
public class BaseHomeRewardsTabInfo{
    /**
     * navigationColorV2 header area background color
     * navigationDarkColorV2
     */
    public String navigationColorV2;
    public String navigationDarkColorV2;
}
