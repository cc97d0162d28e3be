/*
 * Publishes nine named integer ids as public static fields of a final, non-instantiable class;
 * each literal is one above the field before it.
 */
package app.resources4;

public final class DrawableRes2 {
	public static int cash_in_amount_bg = 2131231453;

	public static int ci_add_new_bank_card = 2131231454;

	public static int ci_background_white = 2131231455;

	public static int ci_background_white_with_corner = 2131231456;

	public static int ci_default = 2131231457;

	public static int ci_ic_triangle_progress = 2131231458;

	public static int ci_receipt_dash_line = 2131231459;

	public static int ci_rect_corner_100_bg_f6f6fa = 2131231460;

	public static int ci_withdraw_amount_bg = 2131231461;

	private DrawableRes2() {
	}
}
