/*
 * Groups attribute ids into arrays for keyboard, keyboard view, preview state, key and row, and
 * pairs each array with int fields giving an attribute's position inside it. Code indexes an array
 * with the matching field to get an id. For example, Keyboard_keyHeight is 1, so
 * Keyboard[Keyboard_keyHeight] yields the second entry.
 */
package app.account.res;

public final class KeyboardStyleableIds {

    /**
     * The private constructor blocks instantiation, so all members are reached statically.
     */
    private KeyboardStyleableIds() {
    }

    public static int[] Keyboard = {2130969588, 2130969917, 2130969927, 2130971114};
    /**
     * With no initializer, Java sets this to 0, the first position in Keyboard.
     */
    public static int Keyboard_horizontalGap;
    public static int Keyboard_keyHeight = 1;
    public static int Keyboard_keyWidth = 2;
    public static int Keyboard_verticalGap = 3;

    /**
     * This array has twelve entries, and the index fields below cover positions 0 through 11 in
     * the same order.
     */
    public static int[] KeyboardView = {2130969915, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926,
            2130969930, 2130969938, 2130970399, 2130970583, 2130970584, 2130971113};
    public static int KeyboardView_keyBackground;
    public static int KeyboardView_keyPreviewHeight = 1;
    public static int KeyboardView_keyPreviewLayout = 2;
    public static int KeyboardView_keyPreviewOffset = 3;
    public static int KeyboardView_keyTextColor = 4;
    public static int KeyboardView_keyTextSize = 5;
    public static int KeyboardView_keyboardViewStyle = 6;
    public static int KeyboardView_labelTextSize = 7;
    public static int KeyboardView_popupLayout = 8;
    public static int KeyboardView_shadowColor = 9;
    public static int KeyboardView_shadowRadius = 10;
    public static int KeyboardView_verticalCorrection = 11;

    public static int[] KeyboardViewPreviewState = {2130970768};
    /**
     * Defaults to 0, the only valid position in its one-entry array.
     */
    public static int KeyboardViewPreviewState_state_long_pressable;

    public static int[] Keyboard_Key = {2130968953, 2130969621, 2130969868, 2130969870, 2130969871, 2130969916,
            2130969918, 2130969919, 2130969920, 2130969929, 2130970397, 2130970398};
    public static int Keyboard_Key_codes;
    public static int Keyboard_Key_iconPreview = 1;
    public static int Keyboard_Key_isModifier = 2;
    public static int Keyboard_Key_isRepeatable = 3;
    public static int Keyboard_Key_isSticky = 4;
    public static int Keyboard_Key_keyEdgeFlags = 5;
    public static int Keyboard_Key_keyIcon = 6;
    public static int Keyboard_Key_keyLabel = 7;
    public static int Keyboard_Key_keyOutputText = 8;
    public static int Keyboard_Key_keyboardMode = 9;
    public static int Keyboard_Key_popupCharacters = 10;
    public static int Keyboard_Key_popupKeyboard = 11;

    /**
     * The first id here equals Keyboard_Key's entry at index 9, so one attribute sits at different
     * positions in the two arrays.
     */
    public static int[] Keyboard_Row = {2130969929, 2130970523};
    public static int Keyboard_Row_keyboardMode;
    /**
     * Keyboard_Row[Keyboard_Row_rowEdgeFlags] selects the second and last entry.
     */
    public static int Keyboard_Row_rowEdgeFlags = 1;

}
