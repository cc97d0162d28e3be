// Stand-in for the sy007 calendar (com.sy007.calendar): whether a picked range may span disabled days.
package com.sy007.calendar;

public enum ContinuityMode {
    /** A range may not run across a disabled day; such a pick starts a new range instead. */
    CONTINUITIES,
    /** A range may include disabled days. */
    DISCONTINUITIES
}
