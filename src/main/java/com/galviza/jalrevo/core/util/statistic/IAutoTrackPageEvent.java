/*
 * Lets an implementer supply a page-view event name string.
 */
package com.galviza.jalrevo.core.util.statistic;

public interface IAutoTrackPageEvent {
    String getPageViewEventName();
}
