package ne;

import com.galviza.jalrevo.R;

public final class CoreLayoutRes {
    private CoreLayoutRes() {
    }

    public static final int core_layout_ussd_error_view = R.layout.core_layout_ussd_error_view;
}
