/*
 * Holds a context, a root view and a generated layout binding as public fields, with no behaviour.
 */
package account.kyc;

import android.content.Context;
import android.view.View;

import com.galviza.jalrevo.account.databinding.AcLayoutJalrevoCurrentLevelBinding;

public final class CurrentLevelViewHolder {
    public Context context;
    public View rootView;
    public AcLayoutJalrevoCurrentLevelBinding binding;
}
