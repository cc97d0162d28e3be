/*
 * String event tags shared between the code that records events and the code that reads them. They
 * cover app start and exit, leaving and entering a page, and a click with its open and close
 * variants.
 */
package com.galviza.analysis.contants;

public class EventsConstants {

    /**
     * 启动的行为begin
     */
    public static final String AUTO_BEGIN = "autoBegin";
    /**
     * 退出App的行为end
     */
    public static final String AUTO_END = "autoEnd";
    /**
     * 切换前一个页面
     */
    public static final String SWITCH_BEGIN = "switchBegin";
    /**
     * 切换到下一个页面
     */
    public static final String SWITCH_END = "switchEnd";


    public static final String CLICK = "click";
    public static final String CLICK_OPEN = "open";
    public static final String CLICK_CLOSE = "close";
}
