/*
 * Maps layout names to integer IDs through public static int fields, one per layout, so screens
 * and dialogs can be referred to by field rather than by a bare number. The fields are not final,
 * so any code can reassign one at runtime, and every later reader then sees the new value.
 */
package app.res;

public final class LayoutResources{
	/**
	 * The private constructor keeps the class from being instantiated; only the static fields are
	 * meant to be used.
	 */
	private LayoutResources(){}
	public static int mtn_verification_otp_layout=2131559872;
	public static int mtn_verification_card_details_layout=2131559871;
	public static int mtn_verification_pin_layout=2131559873;
	public static int mtn_terms_privacy_agreement_layout=2131559866;
	public static int mtn_terms_privacy_activity_layout=2131559865;
	public static int mtn_privacy_item_layout=2131559860;
	public static int mtn_login_success_activity_layout=2131559858;
	public static int mtn_gate_page_layout=2131559856;
	
	/**
	 * Blank lines group related fields, and the order does not follow the numbers, so a new entry
	 * can go in any group without shifting the others.
	 */
	public static int mtn_date_picker_layout=2131559854;
	public static int mtn_wheel_item_layout=2131559874;
	
	public static int mtn_retainment_dialog_layout=2131559862;
	public static int mtn_device_item_layout=2131559855;

	public static int mtn_access_bank_bind_device_activity_layout=2131559848;
	public static int mtn_alert_dialog_layout=2131559849;
	public static int mtn_authentication_info_input_layout=2131559850;
	public static int mtn_bank_list_item_layout=2131559851;
	public static int mtn_base_login_activity_layout=2131559852;
	public static int mtn_button_layout=2131559853;
	public static int mtn_input_view_layout=2131559857;
	public static int mtn_one_element_login_layout=2131559859;
	public static int mtn_remove_device_activity_layout=2131559861;
	public static int mtn_select_bank_activity_layout=2131559863;
	public static int mtn_select_verify_type_dialog_layout=2131559864;
	public static int mtn_three_elements_login_layout=2131559867;
	public static int mtn_title_bar_layout=2131559868;
	public static int mtn_tri_select_verify_type_dialog_layout=2131559869;
	public static int mtn_two_elements_login_layout=2131559870;
}
