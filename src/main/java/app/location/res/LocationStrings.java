package app.location.res;

import com.galviza.jalrevo.R;

public final class LocationStrings {
    private LocationStrings() {
    }

    public static final int apply_permission_tips = R.string.apply_permission_tips;
}
