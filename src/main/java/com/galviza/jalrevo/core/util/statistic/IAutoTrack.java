/*
 * Lets an implementer supply a page alias string through getPageAlias.
 */
package com.galviza.jalrevo.core.util.statistic;

public interface IAutoTrack {
    String getPageAlias();
}
