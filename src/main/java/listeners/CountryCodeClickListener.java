package listeners;

import android.view.View;

import com.galviza.jalrevo.core.util.MobileNumberRules;
import com.galviza.jalrevo.core.viewmodel.MobileNumberInputV2View;

/**
 * Tap on the country area of {@link MobileNumberInputV2View}: handed to the view's country code
 * listener, with the current maximum number length as the view's tag; nothing happens until a
 * listener is set.
 */
public final class CountryCodeClickListener implements View.OnClickListener {
    public final MobileNumberInputV2View inputView;

    public CountryCodeClickListener(MobileNumberInputV2View inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener listener = inputView.countryCodeClickListener;
        if (listener != null) {
            if (v != null) {
                v.setTag(MobileNumberRules.getMaxLength());
            }
            listener.onClick(v);
        }
    }
}
