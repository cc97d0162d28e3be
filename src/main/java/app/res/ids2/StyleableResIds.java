package app.res.ids2;

public final class StyleableResIds {
    /**
     * Each index is a position in the AutoFitTextView array below, so reordering that array means
     * updating these indexes.
     */
    public static int AutoFitTextView_maxTextSize = 0;
    public static int AutoFitTextView_maxTextWidth = 0x1;
    public static int AutoFitTextView_minTextSize = 0x2;
    public static int OneTouchBorrowView_otb_agreement_show = 0;

    public static int[] AutoFitTextView = {
            2130970183,
            2130970184,
            2130970209
    };

    public static int[] OneTouchBorrowView = {
            2130970337
    };

    private StyleableResIds() {
    }
}
