/*
 * Exposes styleable attribute arrays and the position of each attribute within its array. Some are
 * forwarded from the app's R.styleable and some are written out as literals, all in reassignable
 * static fields.
 */
package app.res.ids2;

import com.galviza.jalrevo.R;

public final class StyleableResIds {
    /**
     * These are positions in the AutoFitTextView array declared below: 0, 1 and 2 pick its first,
     * second and third entries, so the array order must stay in step with these indices.
     */
    public static int AutoFitTextView_maxTextSize = 0;
    public static int AutoFitTextView_maxTextWidth = 0x1;
    public static int AutoFitTextView_minTextSize = 0x2;
    /**
     * Index 0 selects the only entry of OneTouchBorrowView.
     */
    public static int OneTouchBorrowView_otb_agreement_show = 0;
    /**
     * These copy the R.styleable values when the class is initialised and stay equal to them
     * unless reassigned.
     */
    public static int[] P2PAmountView = R.styleable.P2PAmountView;
    public static int P2PAmountView_p2p_text = R.styleable.P2PAmountView_p2p_text;
    public static int[] P2PButton = R.styleable.P2PButton;
    public static int P2PButton_p2p_btn_height = R.styleable.P2PButton_p2p_btn_height;
    public static int P2PButton_p2p_btn_name = R.styleable.P2PButton_p2p_btn_name;
    public static int P2PButton_p2p_btn_status = R.styleable.P2PButton_p2p_btn_status;
    public static int P2PButton_p2p_btn_style = R.styleable.P2PButton_p2p_btn_style;
    public static int[] P2PDashLine = R.styleable.P2PDashLine;
    public static int P2PDashLine_p2p_dash_color = R.styleable.P2PDashLine_p2p_dash_color;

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
