/*
 * Focus listener shared by two fragments and chosen by variant. Variant 0 casts the fragment to
 * the favorite-contacts fragment and toggles its loading view on every focus change. Any other
 * variant casts it to the airtime top-up fragment and calls onInputFocused. The fragment passed in
 * must match the variant, or onFocusChange throws ClassCastException.
 */
package jalrevo.send_money.callbacks;

import android.view.View;

import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment;
import com.galviza.jalrevo.core.base.BaseMvvmFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment;

public final class FavoriteFocusChangeListener implements View.OnFocusChangeListener {

    public final int variant;
    public final BaseMvvmFragment fragment;

    public FavoriteFocusChangeListener(BaseMvvmFragment baseMvvmFragment, int i) {
        this.variant = i;
        this.fragment = baseMvvmFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        BaseMvvmFragment baseMvvmFragment = this.fragment;
        switch (this.variant) {
            case 0:
                if (((TransferToJalreVoContactFavoriteFragment) baseMvvmFragment).getLoadingView() != null) {
                    View iconicsImageView = ((TransferToJalreVoContactFavoriteFragment) baseMvvmFragment).getLoadingView();
                    if (iconicsImageView != null) {
                        // Gaining focus hides the loading icon, and losing focus shows it again.
                        iconicsImageView.setVisibility(z ? View.GONE : View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i = TopUpAirtimeByNgFragment.unsetIndex;
                // Only gaining focus triggers the call; losing focus does nothing in this variant.
                if (z) {
                    ((TopUpAirtimeByNgFragment) baseMvvmFragment).onInputFocused();
                }
                return;
        }
    }
}
