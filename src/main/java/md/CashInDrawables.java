package md;

import com.galviza.jalrevo.R;

public final class CashInDrawables {
    private CashInDrawables() {
    }

    public static final int ci_share_default_head = R.drawable.ci_share_default_head;
}
