/*
 * Holds integer IDs for individual views and named options, which other code looks up by field
 * name. Many lines declare several fields at once, and each field carries its own value. Some
 * names repeat across the sibling classes with different values: mtn_close, mtn_quit and
 * mtn_delete here differ from the drawable fields of the same names, so references must name the
 * class.
 */
package app.res;

public final class ResourceIds{
	/**
	 * The private constructor means nothing creates an instance.
	 */
	private ResourceIds(){}
	/**
	 * Names such as dd_MMM_yyyy and MM_yyyy are ordinary identifiers, not date patterns applied by
	 * this class, and their values are plain ints like the rest.
	 */
	public static int date=2131363587;
	public static int dd_MMM_yyyy=2131363596;
	public static int MM_yyyy=2131361816;
	public static int number=2131366107;
	public static int text=2131367438;
	public static int phone_with_area_code=2131366558;
	public static int phone=2131366547;
	public static int small=2131367255,normal=2131366083,large=2131365103;
	public static int disable=2131363655,loading=2131365533;
	public static int title_txt=2131367556,web_view=2131369200,pcd_loading=2131366511,pcd_web=2131366512;
	
	/**
	 * These fields are not final, so a reassignment anywhere changes the ID seen by every later
	 * lookup.
	 */
	public static int mtn_title_bar=2131365972,mtn_back=2131365891,mtn_title_txt=2131365973;
	public static int mtn_close=2131365898,mtn_quit=2131365950,mtn_yes_exit=2131365982,mtn_no_continue=2131365937;

	public static int mtn_content=2131365903,mtn_agree_txt=2131365889,mtn_recycler_view=2131365951;
	public static int mtn_handle_txt=2131365917,mtn_info=2131365920,mtn_img_flow=2131365919,mtn_tips=2131365970;
	public static int mtn_login_btn=2131365929,mtn_ok_data_t_c=2131365940,mtn_chk_wrapper=2131365896,mtn_chk=2131365895;
	public static int mtn_bg=2131365892,mtn_handle_btn=2131365916,mtn_account_input=2131365888;
	public static int mtn_name=2131365936,mtn_edit=2131365909;
	public static int mtn_btn=2131365893,mtn_divider=2131365908,mtn_cancel_btn=2131365894;
	public static int mtn_root=2131365961,mtn_define=2131365906;
	public static int mtn_close_btn=2131365899,mtn_confirm=2131365900;
	public static int mtn_notice=2131365938,mtn_month=2131365935;
	public static int mtn_token_logo=2131365975;
	public static int mtn_avi=2131365890;
	public static int mtn_error=2131365911,mtn_error_msg=2131365912;
	public static int mtn_continue_btn=2131365904,mtn_clear=2131365897;

	public static int password_number=2131366483;
	public static int password=2131366482;
	public static int mtn_password_input=2131365941;
	public static int mtn_eye=2131365913;

	public static int mtn_confirm_btn=2131365901,mtn_confirm_transaction_pin=2131365902,mtn_transaction_pin=2131365977;
	public static int mtn_day=2131365905,mtn_year=2131365981;
	/**
	 * mtn_pin and mtn_pinView differ only in suffix yet hold different values (2131365943 and
	 * 2131365944), so a typo silently selects a different ID rather than failing.
	 */
	public static int mtn_delete=2131365907,mtn_enter_card_pin=2131365910,mtn_pin=2131365943,mtn_pinView=2131365944,mtn_pin_card=2131365945,mtn_pin_logo=2131365946,mtn_pin_txt=2131365947;
	public static int mtn_first_6_digits=2131365914,mtn_last_4_digits=2131365922,mtn_last_6_digits_card_num=2131365923;
	/**
	 * The first, second and third input fields are separate IDs, not an indexed series, and their
	 * values are not consecutive (2131365915, 2131365962, 2131365969).
	 */
	public static int mtn_first_input=2131365915,mtn_second_input=2131365962,mtn_third_input=2131365969,mtn_input_view=2131365921;
	public static int mtn_img=2131365918,mtn_logo=2131365930,mtn_logo_container=2131365931;
	public static int mtn_left_item=2131365924,mtn_left_logo=2131365925,mtn_left_txt=2131365926;
	public static int mtn_middle_item=2131365932,mtn_middle_logo=2131365933,mtn_middle_txt=2131365934;
	public static int mtn_right_item=2131365958,mtn_right_logo=2131365959,mtn_right_txt=2131365960;
	public static int mtn_line=2131365927,mtn_line_v=2131365928;
	public static int mtn_ok_btn=2131365939,mtn_submit_btn=2131365967,mtn_resend=2131365953;
	public static int mtn_personal=2131365942,mtn_private_id=2131365948,mtn_protected_id=2131365949;
	public static int mtn_remove_device=2131365952;
	public static int mtn_result_img=2131365954,mtn_result_txt=2131365955;
	public static int mtn_retain_info=2131365956,mtn_retain_qa=2131365957;
	public static int mtn_secured=2131365963,mtn_select_bg=2131365964,mtn_select_valid_thru=2131365965,mtn_valid_thru=2131365979;
	public static int mtn_str1=2131365966,mtn_txt=2131365978,mtn_title=2131365971;
	public static int mtn_terms_privacy=2131365968;
	public static int mtn_token_card=2131365974,mtn_token_txt=2131365976;
	public static int mtn_verification_code=2131365980;
}
