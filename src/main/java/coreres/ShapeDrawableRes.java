package coreres;

import com.galviza.jalrevo.R;

public final class ShapeDrawableRes {
    private ShapeDrawableRes() {
    }

    public static final int core_bank_loading_icon = 2131231492;
    public static final int core_bank_loading_name_bg = 2131231493;
    public static final int core_next_btn_stroke_selector_bg = 2131231539;
    public static final int core_rect_corner_8_bg_6306b2_a_50 = R.drawable.core_rect_corner_8_bg_6306b2_a_50;
    public static final int core_rect_corner_lt_lb_8_bg_6306b2_a_50 = R.drawable.core_rect_corner_lt_lb_8_bg_6306b2_a_50;
    public static final int core_rect_corner_rt_rb_8_bg_6306b2_a_50 = R.drawable.core_rect_corner_rt_rb_8_bg_6306b2_a_50;
    public static final int core_shape_rect_corner_2_stroke_gray_width_0_5 = 2131231569;
    public static final int core_shape_rect_corner_8_stroke_c0c3c8 = R.drawable.core_shape_rect_corner_8_stroke_c0c3c8;
    public static final int core_shape_rect_corner_8_stroke_purple_bg_efe6f7 = R.drawable.core_shape_rect_corner_8_stroke_purple_bg_efe6f7;
}
