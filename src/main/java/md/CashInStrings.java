package md;

import com.galviza.jalrevo.R;

public final class CashInStrings {
    private CashInStrings() {
    }

    public static final int ci_downloaded_to_album = R.string.ci_downloaded_to_album;
}
