package mainres;

import com.galviza.jalrevo.R;

public final class AppStrings {
    private AppStrings() {
    }

    public static final int main_ai_creation_times_runs_out = R.string.main_ai_creation_times_runs_out;
    public static final int main_ai_creation_times_runs_out_msg = R.string.main_ai_creation_times_runs_out_msg;
    public static final int main_ai_delete_success = R.string.main_ai_delete_success;
    public static final int main_ai_delete_this_record = R.string.main_ai_delete_this_record;
    public static final int main_ai_generate_confirm_title = R.string.main_ai_generate_confirm_title;
    public static final int main_ai_photo_generated_fail_msg = R.string.main_ai_photo_generated_fail_msg;
    public static final int main_ai_photo_upload_fail_msg = R.string.main_ai_photo_upload_fail_msg;
    public static final int main_ai_photo_upload_fail_msg_tips = R.string.main_ai_photo_upload_fail_msg_tips;
    public static final int main_ai_photo_waiting_msg = R.string.main_ai_photo_waiting_msg;
    public static final int main_ai_picture_load_error = R.string.main_ai_picture_load_error;
    public static final int main_ai_picture_load_pending = R.string.main_ai_picture_load_pending;
    public static final int main_ai_regenerate = R.string.main_ai_regenerate;
    public static final int main_ai_task_list_empty = R.string.main_ai_task_list_empty;
    public static final int main_ai_unsatisfied = R.string.main_ai_unsatisfied;
    public static final int main_ai_use_original_change_template = R.string.main_ai_use_original_change_template;
    public static final int main_ai_use_original_template_content = R.string.main_ai_use_original_template_content;
    public static final int main_ai_use_original_template_title = R.string.main_ai_use_original_template_title;
    public static final int main_auto_deduct = 2132020549;
    public static final int main_cancel = 2132020586;
    public static final int main_from_jalrevo = 2132020654;
    public static final int main_merchant_id_s = 2132020705;
    public static final int main_no_auto_deduct = 2132020765;
    public static final int main_no_limited = 2132020767;
    public static final int main_orders_in_total_s = 2132020785;
    public static final int main_pattern_lock_hint = 2132020797;
    public static final int main_pattern_turned_off = 2132020800;
    public static final int main_privacy_policy = 2132020819;
    public static final int main_set_avatar_success = R.string.main_set_avatar_success;
    public static final int main_store_owner_s = 2132020891;
    public static final int main_terms_and_conditions = 2132020905;
    public static final int main_to_jalrevo = 2132020906;
    public static final int main_valid_date = 2132020937;
}
