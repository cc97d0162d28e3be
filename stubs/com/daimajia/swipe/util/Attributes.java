// Stand-in for AndroidSwipeLayout (com.daimajia.swipe): adapter-wide options.
package com.daimajia.swipe.util;

public final class Attributes {

    private Attributes() {
    }

    /** Single keeps at most one row open; Multiple lets any number stay open. */
    public enum Mode {
        Single, Multiple
    }
}
