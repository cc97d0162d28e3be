package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class DrawableRes {
    private DrawableRes() {
    }

    public static final int ac_face_guide_1 = 2131230935;
    public static final int ac_face_guide_2 = 2131230936;
    public static final int ac_face_guide_3 = 2131230937;
    public static final int ac_quit_icon_5 = 2131230954;
    public static final int cv_arrow_back_white = R.drawable.cv_arrow_back_white;
    public static final int cv_avatar_default = R.drawable.cv_avatar_default;
    public static final int cv_empty_no_transaction_history = R.drawable.cv_empty_no_transaction_history;
    public static final int cv_face_guide_1 = R.drawable.cv_face_guide_1;
    public static final int cv_face_guide_2 = R.drawable.cv_face_guide_2;
    public static final int cv_face_guide_3 = R.drawable.cv_face_guide_3;
    public static final int cv_gray_unchecked = R.drawable.cv_gray_unchecked;
    public static final int cv_icon_failed_small = R.drawable.cv_icon_failed_small;
    public static final int cv_icon_processing_small = R.drawable.cv_icon_processing_small;
    public static final int cv_icon_success_small = R.drawable.cv_icon_success_small;
    public static final int cv_jalrevo_icon_circle_purple = R.drawable.cv_jalrevo_icon_circle_purple;
    public static final int cv_jalrevo_logo_f0ecfc = R.drawable.cv_jalrevo_logo_f0ecfc;
    public static final int cv_operator_icon = R.drawable.cv_operator_icon;
    public static final int cv_purple_checked = R.drawable.cv_purple_checked;
    public static final int cv_rect_corner_8_bg_f6f6fa_storke_purple = R.drawable.cv_rect_corner_8_bg_f6f6fa_storke_purple;
    public static final int cv_result_pending = R.drawable.cv_result_pending;
    public static final int cv_result_success = R.drawable.cv_result_success;
    public static final int cv_selected_circle_icon = R.drawable.cv_selected_circle_icon;
    public static final int cv_shape_rect_bg_ffaa0c_corner_42 = R.drawable.cv_shape_rect_bg_ffaa0c_corner_42;
    public static final int cv_shape_rect_bg_white_corner_stroke_ffaa0c_42 = R.drawable.cv_shape_rect_bg_white_corner_stroke_ffaa0c_42;
    public static final int cv_shape_rect_corner_8_bg_dark = R.drawable.cv_shape_rect_corner_8_bg_dark;
    public static final int cv_shape_rect_corner_8_bg_primary = R.drawable.cv_shape_rect_corner_8_bg_primary;
    public static final int cv_shape_rect_corner_8_bg_secondary = R.drawable.cv_shape_rect_corner_8_bg_secondary;
    public static final int cv_star_gray = R.drawable.cv_star_gray;
    public static final int cv_star_yellow = R.drawable.cv_star_yellow;
    public static final int lib_liveness_avatar_eyes_close = 2131232823;
    public static final int lib_liveness_avatar_head_down = 2131232824;
    public static final int lib_liveness_avatar_head_left = 2131232825;
    public static final int lib_liveness_avatar_head_right = 2131232826;
    public static final int lib_liveness_avatar_head_up = 2131232827;
    public static final int lib_liveness_avatar_mouth_open = 2131232828;
    public static final int lib_liveness_avatar_original = 2131232829;
    public static final int main_icon_ai_upload_fail = R.drawable.main_icon_ai_upload_fail;
    public static final int main_icon_ai_upload_generate = R.drawable.main_icon_ai_upload_generate;
    public static final int main_reward_bg_cash = 2131233000;
    public static final int main_reward_bg_coupon = 2131233001;
    public static final int main_reward_bg_points = 2131233002;
    public static final int main_reward_bg_trialcash = 2131233003;
    public static final int qt_agent_level_up_to1 = R.drawable.qt_agent_level_up_to1;
    public static final int qt_agent_level_up_to2 = R.drawable.qt_agent_level_up_to2;
    public static final int qt_agent_level_up_to3 = R.drawable.qt_agent_level_up_to3;
    public static final int qt_bg_processing = R.drawable.qt_bg_processing;
    public static final int qt_icon_default_biller_history = 2131233369;
    public static final int qt_jalrevo_agent_top_apply = R.drawable.qt_jalrevo_agent_top_apply;
    public static final int sm_ic_bluetooth_find_nearby = R.drawable.sm_ic_bluetooth_find_nearby;
    public static final int sm_ic_bluetooth_refresh = R.drawable.sm_ic_bluetooth_refresh;
    public static final int sm_ic_permission_bluetooth = R.drawable.sm_ic_permission_bluetooth;
    public static final int sm_ic_permission_location = R.drawable.sm_ic_permission_location;
}
