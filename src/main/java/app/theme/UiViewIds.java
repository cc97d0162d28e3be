package app.theme;

import com.galviza.jalrevo.R;

public final class UiViewIds {
    private UiViewIds() {
    }

    public static final int ly_title = R.id.ly_title;
    public static final int tl_date_picker = R.id.tl_date_picker;
    public static final int tv_title = 2131368850;
    public static final int v_divider = 2131368973;
    public static final int v_title = R.id.v_title;
    public static final int vp_date_picker = R.id.vp_date_picker;
}
