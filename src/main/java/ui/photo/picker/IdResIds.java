/*
 * View id constants for the photo picker, crop and viewer layouts, filled in from literal values
 * once when the class loads. Nothing can create an instance, but any code can reassign a field,
 * since none is final.
 */
package ui.photo.picker;

public final class IdResIds {
    public static int backBtn;
    public static int cancelBtn;
    public static int crop_action_layout;
    public static int doneBtn;
    public static int imageViewBack;
    public static int mask_view;
    public static int photoView;
    public static int photo_folder_check_box;
    public static int photo_folder_cover_iv;
    public static int photo_folder_name_tv;
    public static int photo_folder_num_tv;
    public static int photo_folder_rv;
    public static int photo_pick_item_iv;
    public static int photograph_crop_view;
    public static int photograph_photo_picker_rv;
    public static int photograph_select_album;
    public static int title_bar;

    private IdResIds() {
    }

    static {
        // Each literal has to equal the id the resource build gives that view; a lookup with a
        // value that no longer matches finds no view or a different one.
        backBtn = 2131362239;
        cancelBtn = 2131362572;
        crop_action_layout = 2131363236;
        doneBtn = 2131363687;
        imageViewBack = 2131364262;
        mask_view = 2131365629;
        photoView = 2131366560;
        photo_folder_check_box = 2131366561;
        photo_folder_cover_iv = 2131366562;
        photo_folder_name_tv = 2131366563;
        photo_folder_num_tv = 2131366564;
        photo_folder_rv = 2131366565;
        photo_pick_item_iv = 2131366567;
        photograph_crop_view = 2131366568;
        photograph_photo_picker_rv = 2131366569;
        photograph_select_album = 2131366570;
        title_bar = 2131367552;
    }
}
