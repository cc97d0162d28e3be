/*
 * Maps dimension names to integer ids for other code to read. Four fields (dp1, dp12, dp16, dp6)
 * take their values from the imported R class when DimenRes is initialized, while the other
 * ninety-one hold fixed literals. Only the first group follows whatever that R class holds. The
 * private constructor leaves a static holder with no instances.
 */
package app.theme;

import com.galviza.jalrevo.R;

public final class DimenRes {
    /**
     * Copied once during class initialization, so the field keeps the value R.dimen.dp1 had at
     * that moment even if that field is reassigned later; dp12, dp16 and dp6 behave the same way,
     * and they are listed in text order, which is why dp6 follows dp16.
     */
    public static int dp1 = R.dimen.dp1;
    public static int dp12 = R.dimen.dp12;
    public static int dp16 = R.dimen.dp16;
    public static int dp6 = R.dimen.dp6;
    /**
     * The literals from here down rise by one per field, from 2131166430 to 2131166520, in the
     * alphabetical order of the names; nothing in this class checks that sequence or catches a
     * duplicated value.
     */
    public static int ppAmountEditTextSize = 2131166430;
    public static int ppAmountEditVerticalMargin = 2131166431;
    public static int ppButtonCornerBigRadius = 2131166432;
    public static int ppButtonCornerRadius = 2131166433;
    public static int ppButtonHeight = 2131166434;
    public static int ppButtonHorizontalPadding = 2131166435;
    public static int ppButtonLoadingSize = 2131166436;
    public static int ppButtonMinTextSize = 2131166437;
    public static int ppButtonMinWidth = 2131166438;
    public static int ppButtonStepTextSize = 2131166439;
    public static int ppButtonTextSize = 2131166440;
    public static int ppButtonVerticalPadding = 2131166441;
    public static int ppDialogBgCornerRadius = 2131166442;
    public static int ppDialogButtonHorizontalGap = 2131166443;
    public static int ppDialogCloseButtonPadding = 2131166444;
    public static int ppDialogCloseButtonSize = 2131166445;
    public static int ppDialogHeaderIconBottomMargin = 2131166446;
    public static int ppDialogHeaderIconHalfHeight = 2131166447;
    public static int ppDialogHeaderIconHeight = 2131166448;
    public static int ppDialogHorizontalMargin = 2131166449;
    public static int ppDialogHorizontalMargin2 = 2131166450;
    public static int ppDialogMessageTextSize = 2131166451;
    public static int ppDialogSecondHeaderMarginTop = 2131166452;
    public static int ppDialogTitleTextSize = 2131166453;
    public static int ppDialogTopIconSize = 2131166454;
    public static int ppDialogVerticalMargin = 2131166455;
    public static int ppDialogVerticalMargin2 = 2131166456;
    public static int ppEditTextCountryHeight = 2131166457;
    public static int ppEditTextHeight = 2131166458;
    public static int ppEditTextLabelHeight = 2131166459;
    public static int ppEditTextLabelWidth = 2131166460;
    public static int ppEditTextMarginHalfRight = 2131166461;
    public static int ppEditTextMarginIconLeft = 2131166462;
    public static int ppEditTextMarginLeft = 2131166463;
    /**
     * The number after the underscore is only part of the name: the stored value is the next
     * literal in the sequence and is not derived from 12, and the same holds for every suffixed
     * name here.
     */
    public static int ppEditTextMarginLeft_12 = 2131166464;
    public static int ppEditTextMarginRight = 2131166465;
    public static int ppEditTextMarginRight_48 = 2131166466;
    public static int ppEditTextMarginTop = 2131166467;
    /**
     * Suffixes sort as text, so values do not rise with them: _1 gets 2131166468 and _10 gets
     * 2131166469, while _2 gets 2131166473, above _18 at 2131166472.
     */
    public static int ppEditTextMarginTop_1 = 2131166468;
    public static int ppEditTextMarginTop_10 = 2131166469;
    public static int ppEditTextMarginTop_12 = 2131166470;
    public static int ppEditTextMarginTop_14 = 2131166471;
    public static int ppEditTextMarginTop_18 = 2131166472;
    public static int ppEditTextMarginTop_2 = 2131166473;
    public static int ppEditTextMarginTop_20 = 2131166474;
    public static int ppEditTextMarginTop_3 = 2131166475;
    public static int ppEditTextMarginTop_4 = 2131166476;
    public static int ppEditTextMarginTop_8 = 2131166477;
    public static int ppEditTextSize_12 = 2131166478;
    public static int ppEditTextSize_16 = 2131166479;
    public static int ppEditTextSize_18 = 2131166480;
    public static int ppLargeButtonHeight = 2131166481;
    public static int ppMediumButtonHeight = 2131166482;
    public static int ppMiniButtonHeight = 2131166483;
    public static int ppPhoneBackgroundRadius = 2131166484;
    public static int ppPickerButtonHeight = 2131166485;
    public static int ppPickerButtonMarginVertical = 2131166486;
    public static int ppPickerButtonRadius = 2131166487;
    public static int ppPickerButtonSolidHeight = 2131166488;
    public static int ppPickerButtonTextSize = 2131166489;
    public static int ppPickerButtonWidth = 2131166490;
    public static int ppPickerCloseSize = 2131166491;
    public static int ppPickerDialogLrRadius = 2131166492;
    public static int ppPickerDividerHeight = 2131166493;
    public static int ppPickerHeight = 2131166494;
    public static int ppPickerHoursHeight = 2131166495;
    public static int ppPickerMarginBottom = 2131166496;
    public static int ppPickerMarginHorizontal = 2131166497;
    public static int ppPickerMarginTop = 2131166498;
    public static int ppPickerPaddingBottom = 2131166499;
    public static int ppPickerPaddingVertical = 2131166500;
    public static int ppPickerRangeTitleHeight = 2131166501;
    public static int ppPickerTextSize = 2131166502;
    public static int ppPickerTitleHeight = 2131166503;
    public static int ppPickerTitleTextSize = 2131166504;
    public static int ppPickerWeekdaysMonthHeight = 2131166505;
    public static int ppSmallButtonHeight = 2131166506;
    public static int ppTitleBarHorizontalMargin = 2131166507;
    public static int ppTitleBarHorizontalMargin_8 = 2131166508;
    public static int ppToastBgCornerRadius = 2131166509;
    public static int ppToastBgMaxWidth = 2131166510;
    public static int ppToastBgMinWidth = 2131166511;
    public static int ppToastHorizontalMargin = 2131166512;
    public static int ppToastIconSize = 2131166513;
    public static int ppToastTextSize = 2131166514;
    public static int ppToastVerticalMargin = 2131166515;
    public static int ppTopUpDayTitleHeight = 2131166516;
    public static int ppTopUpMonthHeight = 2131166517;
    /**
     * The pp_ names come last because the underscore sorts after the upper-case letters that
     * follow pp in the other names; they close the sequence at 2131166520.
     */
    public static int pp_pick_wheel_item_height = 2131166518;
    public static int pp_pick_wheel_text_size = 2131166519;
    public static int pp_pickerview_text_size = 2131166520;

    /**
     * Private and never called here, so DimenRes is never instantiated and only its static fields
     * are used.
     */
    private DimenRes() {
    }
}
