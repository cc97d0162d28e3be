/*
 * Holds slot indexes into the MainSettingItem array of six attribute ids, one index field for each
 * slot from 0 to 5.
 */
package app.resources12;

public final class SettingItemStyleable {
    public static int MainSettingItem_android_defaultValue = 2;
    public static int MainSettingItem_android_title = 0;
    public static int MainSettingItem_st_checkStyle = 3;
    public static int MainSettingItem_st_showDot = 5;
    public static int MainSettingItem_android_summary = 1;
    /**
     * Each index field points at a position in this array, so reordering its entries without
     * updating those fields makes a lookup read the wrong attribute.
     */
    public static int[] MainSettingItem = new int[]{
            16843233, 16843241, 16843245, 2130970745, 2130970746, 2130970747,
    };
    public static int MainSettingItem_st_showDivider = 4;

    private SettingItemStyleable() {
    }
}
