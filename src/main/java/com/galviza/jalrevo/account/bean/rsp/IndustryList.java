package com.galviza.jalrevo.account.bean.rsp;

/**
 * One entry of a basic-data list the profile step picks from (industry, occupation, source of
 * funds, annual income, nationality, official position).
 */
public class IndustryList {
    public String name;
    // Shown for source-of-funds and occupation entries.
    public String title;
    // Shown for annual-income, nationality and official-position entries.
    public String uitext;
}
