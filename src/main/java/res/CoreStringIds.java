package res;

import com.galviza.jalrevo.R;

public final class CoreStringIds {
    private CoreStringIds() {
    }

    public static final int core_closed = 2132018053;
    public static final int core_data_error = 2132018114;
    public static final int core_hint_gh_number = R.string.core_hint_gh_number;
    public static final int core_hint_ng_number = R.string.core_hint_ng_number;
    public static final int core_hint_tz_number = R.string.core_hint_tz_number;
    public static final int core_mobile_number = 2132018303;
    public static final int core_refund = 2132018572;
    public static final int core_successful = 2132018666;
}
