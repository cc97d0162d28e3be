/*
 * Lists 24 layout identifiers as public static int literals in a class that cannot be
 * instantiated. The values rise by one, from 2131559356 to 2131559379, in the order the names are
 * listed. The fields are not final, so callers read them at run time and any code may reassign
 * them. None of them can be a switch case label.
 */
package app.resources11;

public final class LayoutRes {
    private LayoutRes() { }

    /**
     * The jp_activity_*, jp_item_* and jp_layout_* groups share one consecutive run, so moving or
     * inserting a name would shift every later value.
     */
    public static int jp_activity_comment_list = 2131559356;
    public static int jp_activity_cs_history = 2131559357;
    public static int jp_activity_cs_homepage = 2131559358;
    public static int jp_activity_re_rank = 2131559359;
    public static int jp_activity_refer_earn_resolve = 2131559360;
    public static int jp_activity_referearn_reward_dialog = 2131559361;
    public static int jp_fragment_rv = 2131559362;
    public static int jp_item_cs_history = 2131559363;
    public static int jp_item_cs_invitees = 2131559364;
    public static int jp_item_re_rank = 2131559365;
    public static int jp_item_resolve = 2131559366;
    public static int jp_jara_commission_detail_activity = 2131559367;
    public static int jp_layout_cs_homepage_invite_list = 2131559368;
    public static int jp_layout_cs_homepage_progress = 2131559369;
    public static int jp_layout_cs_text_switcher_model = 2131559370;
    public static int jp_layout_footer_view = 2131559371;
    public static int jp_layout_re_oc_entry_dialog = 2131559372;
    public static int jp_layout_re_progress = 2131559373;
    public static int jp_layout_re_resolve_step_model = 2131559374;
    public static int jp_layout_rich_text_dialog = 2131559375;
    public static int jp_model_comment = 2131559376;
    public static int jp_re_comment = 2131559377;
    public static int jp_re_comments_view = 2131559378;
    public static int jp_re_tip_dialog = 2131559379;
}
