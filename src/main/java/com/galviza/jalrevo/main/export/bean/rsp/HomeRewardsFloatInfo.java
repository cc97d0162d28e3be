/*
 * Floating-ball data: a title, light and dark icons and a link URL. HomeRewardsTabInfo holds one
 * of these.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class HomeRewardsFloatInfo {
    public String title;
    public String icon;
    public String darkIcon;
    public String androidLinkUrl;
}
