package org.sufficientlysecure.htmltextview;

public final class R_2 {
    /**
     * Colour resource ids are held as plain mutable ints, not final constants.
     */
    public static final class color {
        private color() {
        }

        public static int White = 2131099648;
        public static int black = 2131099701;
    }
}
