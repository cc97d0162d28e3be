/*
 * String resource ids for the photo picker's title, album label, app name, denied-permission
 * message and yes/no answers, fixed at class load.
 */
package ui.photo.picker;

public final class StringResIds {
    public static int photo_picker_title;
    public static int photograph_all_picture;
    public static int photograph_app_name;
    public static int photograph_denied_permission_photo;
    public static int photograph_no;
    public static int photograph_yes;

    private StringResIds() {
    }

    static {
        photo_picker_title = 2132021516;
        photograph_all_picture = 2132021517;
        photograph_app_name = 2132021518;
        photograph_denied_permission_photo = 2132021519;
        photograph_no = 2132021520;
        photograph_yes = 2132021521;
    }
}
