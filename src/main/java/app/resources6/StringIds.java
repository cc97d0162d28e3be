/*
 * Holds integer ids for string entries as public static fields, with a private constructor so the
 * class is never instantiated. The fields are not final, so any code can reassign an id, and every
 * later reader gets the new value.
 */
package app.resources6;

public final class StringIds {
    /**
     * The first three ids run consecutively from 2132017152, one per entry.
     */
    public static int CODE_PUSH_APK_BUILD_TIME = 2132017152;
    public static int CodePushDeploymentKey = 2132017153;
    public static int CodePushServerUrl = 2132017154;
    /**
     * The ids named after Firebase and Google service settings are not consecutive with each
     * other, so none can be derived from its neighbour.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017899;
    public static int default_web_client_id = 2132020295;
    public static int firebase_database_url = 2132020323;
    public static int gcm_defaultSenderId = 2132020332;
    public static int google_api_key = 2132020336;
    public static int google_app_id = 2132020337;
    public static int google_crash_reporting_api_key = 2132020338;
    public static int google_storage_bucket = 2132020339;
    public static int pay_app_name = 2132021504;
    /**
     * project_id is 2132021532, one below the first ps_ id, so it directly precedes that run.
     */
    public static int project_id = 2132021532;
    /**
     * The ps_ entries take consecutive ids from 2132021533 to 2132021608 in declaration order, 76
     * in all, each one above the line before it.
     */
    public static int ps_all_audio = 2132021533;
    public static int ps_audio = 2132021534;
    public static int ps_audio_empty = 2132021535;
    public static int ps_audio_error = 2132021536;
    public static int ps_camera = 2132021537;
    public static int ps_camera_roll = 2132021538;
    public static int ps_camera_roll_num = 2132021539;
    public static int ps_cancel = 2132021540;
    public static int ps_choose_limit_seconds = 2132021541;
    public static int ps_choose_max_seconds = 2132021542;
    public static int ps_choose_min_seconds = 2132021543;
    public static int ps_completed = 2132021544;
    public static int ps_confirm = 2132021545;
    public static int ps_current_month = 2132021546;
    public static int ps_current_week = 2132021547;
    public static int ps_data_exception = 2132021548;
    public static int ps_data_null = 2132021549;
    public static int ps_default_original_image = 2132021550;
    public static int ps_done = 2132021551;
    public static int ps_done_front_num = 2132021552;
    public static int ps_editor = 2132021553;
    public static int ps_empty = 2132021554;
    public static int ps_empty_audio_title = 2132021555;
    public static int ps_empty_title = 2132021556;
    public static int ps_error = 2132021557;
    public static int ps_gif_tag = 2132021558;
    public static int ps_go_setting = 2132021559;
    public static int ps_jurisdiction = 2132021560;
    public static int ps_know = 2132021561;
    public static int ps_long_chart = 2132021562;
    public static int ps_message_audio_max_num = 2132021563;
    public static int ps_message_max_num = 2132021564;
    public static int ps_message_video_max_num = 2132021565;
    public static int ps_min_audio_num = 2132021566;
    public static int ps_min_img_num = 2132021567;
    public static int ps_min_video_num = 2132021568;
    public static int ps_not_crop_data = 2132021569;
    public static int ps_original_image = 2132021570;
    public static int ps_pause_audio = 2132021571;
    public static int ps_photograph = 2132021572;
    public static int ps_play_audio = 2132021573;
    public static int ps_please = 2132021574;
    public static int ps_please_select = 2132021575;
    public static int ps_preview = 2132021576;
    public static int ps_preview_image_num = 2132021577;
    public static int ps_preview_num = 2132021578;
    public static int ps_prompt = 2132021579;
    public static int ps_prompt_audio_content = 2132021580;
    public static int ps_prompt_image_content = 2132021581;
    public static int ps_prompt_video_content = 2132021582;
    public static int ps_quit_audio = 2132021583;
    public static int ps_record_video = 2132021584;
    public static int ps_rule = 2132021585;
    public static int ps_save_audio_error = 2132021586;
    public static int ps_save_image_error = 2132021587;
    public static int ps_save_success = 2132021588;
    public static int ps_save_video_error = 2132021589;
    public static int ps_select = 2132021590;
    public static int ps_select_audio_max_second = 2132021591;
    public static int ps_select_audio_min_second = 2132021592;
    public static int ps_select_max_size = 2132021593;
    public static int ps_select_min_size = 2132021594;
    public static int ps_select_no_support = 2132021595;
    public static int ps_select_video_max_second = 2132021596;
    public static int ps_select_video_min_second = 2132021597;
    public static int ps_send = 2132021598;
    public static int ps_send_num = 2132021599;
    public static int ps_stop_audio = 2132021600;
    public static int ps_take_picture = 2132021601;
    public static int ps_tape = 2132021602;
    public static int ps_use_camera = 2132021603;
    public static int ps_use_sound = 2132021604;
    public static int ps_video_error = 2132021605;
    public static int ps_video_toast = 2132021606;
    public static int ps_warning = 2132021607;
    public static int ps_webp_tag = 2132021608;
    /**
     * This id sits well above the ps_ run, so its value cannot be inferred from theirs.
     */
    public static int react_native_dev_server_ip = 2132021888;

    private StringIds() {
    }
}
