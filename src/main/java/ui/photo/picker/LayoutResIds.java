/*
 * Layout resource ids for the crop, picker and viewer activities and for the folder and photo list
 * items, set from fixed literals when the class loads.
 */
package ui.photo.picker;

public final class LayoutResIds {
    public static int activity_photo_crop;
    public static int activity_photo_picker;
    public static int pg_activity_photo_viewer;
    public static int photo_folder_pick_item;
    public static int photo_pick_item;

    private LayoutResIds() {
    }

    static {
        activity_photo_crop = 2131558572;
        activity_photo_picker = 2131558573;
        pg_activity_photo_viewer = 2131559950;
        photo_folder_pick_item = 2131559951;
        photo_pick_item = 2131559952;
    }
}
