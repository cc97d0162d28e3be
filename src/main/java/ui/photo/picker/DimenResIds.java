/*
 * Holds the fixed dimension resource id for the picker's divider spacing.
 */
package ui.photo.picker;

public final class DimenResIds {
    public static int photo_picker_divider_space;

    private DimenResIds() {
    }

    static {
        photo_picker_divider_space = 2131166429;
    }
}
