/*
 * A link string paired with an icon string, with no logic.
 */
package com.galviza.jalrevo.teller.bean.resp;

public class DataBundleHomeLinkBean {
    public String link;
    public String icon;
}
