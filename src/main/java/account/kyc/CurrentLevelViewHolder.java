package account.kyc;

import android.content.Context;
import android.view.View;

import com.galviza.jalrevo.account.databinding.AcLayoutJalrevoCurrentLevelBinding;

public final class CurrentLevelViewHolder {
    public Context context;
    public View rootView;
    public AcLayoutJalrevoCurrentLevelBinding binding;

    static {
        // Loading this class constructs one KycConstants instance, which is then discarded.
        new KycConstants(null);
    }
}
