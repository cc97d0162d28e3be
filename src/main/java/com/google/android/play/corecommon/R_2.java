/*
 * Holds the resource id of the transparent PlayCore theme style.
 */
package com.google.android.play.corecommon;

public final class R_2 {
    public static final class style {
        public static int Theme_PlayCore_Transparent = 2132083616;

        private style() {
        }
    }

    private R_2() {
    }
}
