package csres;

import com.galviza.jalrevo.R;

public final class CsDrawables {
    private CsDrawables() {
    }

    public static final int cs_cl_increase_dialog_rate_arrow_down = R.drawable.cs_cl_increase_dialog_rate_arrow_down;
}
