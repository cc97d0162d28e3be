package com.galviza.jalrevo.account.bean.rsp;

import java.util.List;

/**
 * One region of a country's region tree (a state, or an LGA or area within it) with its
 * sub-regions.
 */
public class CountryRegionList {
    public String areaCode;
    public String areaName;
    public List<CountryRegionList> children;
}
