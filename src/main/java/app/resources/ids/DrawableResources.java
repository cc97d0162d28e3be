/*
 * Holds integer drawable resource IDs for ct_ drawables as public static int fields set from
 * literals. The fields are not final, so other code can read or reassign them as ordinary static
 * variables, and the private constructor keeps the class from being instantiated.
 */
package app.resources.ids;

public final class DrawableResources {
    private DrawableResources() {
    }

    /**
     * The literals rise by one per field from this entry to the last one. Each value must still
     * equal the ID the resource build gives the drawable of the same name, since nothing in the
     * code links the two.
     */
    public static int ct_add_contact2 = 2131232213;
    public static int ct_common_relationship_bg = 2131232214;
    public static int ct_contact_request = 2131232215;
    public static int ct_contact_request2 = 2131232216;
    public static int ct_contact_search_bg = 2131232217;
    public static int ct_contact_search_light_bg = 2131232218;
    public static int ct_favorite_icon = 2131232219;
    public static int ct_favorite_selector_bg = 2131232220;
    public static int ct_find_invite_friends_bg = 2131232221;
    public static int ct_free_conner_bg = 2131232222;
    public static int ct_invite_tag_bg = 2131232223;
    public static int ct_item_contact_tag_bg = 2131232224;
    public static int ct_left_triangle = 2131232225;
    public static int ct_no_favorite_icon = 2131232226;
    public static int ct_no_result_left = 2131232227;
    public static int ct_personal_info_4dp_corner_bg = 2131232228;
    public static int ct_personal_info_7dp_corner_bg = 2131232229;
    public static int ct_pp_contact_bg = 2131232230;
    public static int ct_purple_corner_bg = 2131232231;
    public static int ct_purple_corner_selector_bg = 2131232232;
    public static int ct_red_corner_bg = 2131232233;
    public static int ct_reqeust_desc_bg_arrow_down = 2131232234;
    public static int ct_request_emoji_icon = 2131232235;
    public static int ct_request_info_7dp_corner_bg = 2131232236;
    public static int ct_right_triangle = 2131232237;
    public static int ct_save_qr_code_bg = 2131232238;
    public static int ct_search_icon = 2131232239;
    public static int ct_shape_relationship_divider = 2131232240;
}
