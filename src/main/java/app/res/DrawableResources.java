/*
 * Holds integer IDs for drawable images in public static int fields, which other code reads by
 * field name. The names mtn_close, mtn_quit and mtn_delete also appear in ResourceIds with
 * different values, so the class name decides which ID is used.
 */
package app.res;

public final class DrawableResources {
    /**
     * The private constructor means the class is never instantiated and serves only as a holder
     * for static fields.
     */
    private DrawableResources(){}
    public static int mtn_quit=2131755027;
    public static int mtn_delete=2131755017;
    public static int mtn_uncheck=2131755034;
    public static int mtn_checked=2131755015;
    public static int mtn_eye_close=2131755021,mtn_close=2131755016;
    public static int mtn_result_ok=2131755028,mtn_right_arrow=2131755029;
    public static int mtn_back_arrow=2131755012;
    public static int mtn_palm_pay=2131755025;

    public static int mtn_edit_eye_open=2131755020,mtn_edit_eye_close=2131755019;
    public static int mtn_edit_close=2131755018;
	public static int mtn_bank=2131755013;
	public static int mtn_oneloop=2131755024;

	public static int mtn_shield=2131755032,mtn_pin_verify_logo=2131755026,mtn_token_verify_logo=2131755033;
	public static int mtn_card_details_verify_logo=2131755014,mtn_secure_pass_verify_logo=2131755031;
	public static int mtn_lock_icon=2131755022;
	public static int mtn_mtn_logo_my_mtn=2131755023;
	public static int mtn_8_digit_token=2131755011;
	public static int mtn_6_digit_token=2131755010;
	public static int mtn_right_orientation=2131755030;
}
